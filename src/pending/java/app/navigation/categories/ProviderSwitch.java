/*
 * Factory whose get builds one of three objects, chosen by the index given at construction: 0
 * makes a CategoriesNavigationViewModel, 1 a ProgramRepository and anything else a
 * SeriesRepository. Each call reads the first, second and third providers in that order and casts
 * their values, so the providers must match the index.
 */
package app.navigation.categories;

import app.api.AuthInterceptor;
import app.dao.ProgramDao;
import app.dao.SeriesDao;
import app.data.AppPreferences;
import app.data.settings.AppSettings;
import app.repository.CategoryRepository;
import app.repository.ProgramRepository;
import app.repository.SeriesRepository;

import fe.e0_2;

import gb.a_2;

import qa.c_2;

public final class ProviderSwitch implements c_2 {
    public final int index;
    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;

    @Override
    public final Object get() {
        int i = this.index;
        a_2 instanceProvider = this.thirdProvider;
        a_2 instanceProvider2 = this.secondProvider;
        a_2 instanceProvider3 = this.firstProvider;
        switch (i) {
            case 0:
                Object obj = instanceProvider3.get();
                CategoryRepository cr = (CategoryRepository) obj;
                Object obj2 = instanceProvider2.get();
                AppSettings s = (AppSettings) obj2;
                Object obj3 = instanceProvider.get();
                return new CategoriesNavigationViewModel(cr, s, (e0_2) obj3);
            case 1:
                Object obj4 = instanceProvider3.get();
                Object obj5 = instanceProvider2.get();
                Object obj6 = instanceProvider.get();
                // Takes the same first two inputs, preferences and auth interceptor, as the series
                // branch, and only the DAO type differs.
                return new ProgramRepository((AppPreferences) obj4, (AuthInterceptor) obj5, (ProgramDao) obj6);
            // Any index besides 0 and 1, including a negative one, builds a SeriesRepository. The
            // third provider must then yield a SeriesDao, or the cast throws ClassCastException.
            default:
                Object obj7 = instanceProvider3.get();
                Object obj8 = instanceProvider2.get();
                Object obj9 = instanceProvider.get();
                return new SeriesRepository((AppPreferences) obj7, (AuthInterceptor) obj8, (SeriesDao) obj9);
        }
    }

    public ProviderSwitch(a_2 instanceProvider, a_2 instanceProvider2, a_2 instanceProvider3, int i) {
        this.index = i;
        this.firstProvider = instanceProvider;
        this.secondProvider = instanceProvider2;
        this.thirdProvider = instanceProvider3;
    }
}
