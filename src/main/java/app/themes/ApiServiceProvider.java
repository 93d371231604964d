/*
 * Factory whose get builds one of three objects, chosen by the index fixed at construction: 0
 * makes a ThemesViewModel, 1 builds the ApiService through Retrofit, and any other index makes
 * AppDependencies. Each call asks its five providers for values in order from first to fifth. It
 * casts each value to the type the chosen branch needs, so the providers passed in must match the
 * index.
 */
package app.themes;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.api.DecryptingInterceptor;
import app.data.AesCipher;
import app.data.AppPreferences;
import app.data.AppState;
import app.data.settings.AppSettings;
import app.repository.AppDependencies;
import app.repository.AppRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineExceptionHandler;

import javax.inject.Provider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceProvider implements Factory {
    public final int index;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    @Override
    public final Object get() {
        int i = this.index;
        // The locals reverse the naming: instanceProvider5 is firstProvider and instanceProvider
        // is fifthProvider. So a branch that reads instanceProvider5 first is reading the first
        // provider first.
        Provider instanceProvider = this.fifthProvider;
        Provider instanceProvider2 = this.fourthProvider;
        Provider instanceProvider3 = this.thirdProvider;
        Provider instanceProvider4 = this.secondProvider;
        Provider instanceProvider5 = this.firstProvider;
        switch (i) {
            case 0:
                Object obj = instanceProvider5.get();
                RemoteRepository remoteRepository = (RemoteRepository) obj;
                Object obj2 = instanceProvider4.get();
                AppRepository appRepository = (AppRepository) obj2;
                Object obj3 = instanceProvider3.get();
                AppSettings s = (AppSettings) obj3;
                Object obj4 = instanceProvider2.get();
                FavoriteDaoHolder holder = (FavoriteDaoHolder) obj4;
                Object obj5 = instanceProvider.get();
                // Provider order differs from argument order here. First gives RemoteRepository,
                // second AppRepository, third AppSettings, fourth FavoriteDaoHolder and fifth the
                // exception handler. The constructor takes settings, repository, favorites, remote
                // repository, then handler.
                return new ThemesViewModel(s, appRepository, holder, remoteRepository, (CoroutineExceptionHandler) obj5);
            case 1:
                Object obj6 = instanceProvider5.get();
                HttpUrl baseUrl = (HttpUrl) obj6;
                Object obj7 = instanceProvider4.get();
                OkHttpClient client = (OkHttpClient) obj7;
                Object obj8 = instanceProvider3.get();
                DecryptingInterceptor encInterceptor = (DecryptingInterceptor) obj8;
                Object obj9 = instanceProvider2.get();
                Gson gson = (Gson) obj9;
                Object obj10 = instanceProvider.get();
                AppState appState = (AppState) obj10;
                Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(encInterceptor, "encInterceptor");
                Intrinsics.checkNotNullParameter(gson, "gson");
                // appState is only checked for null, and the branch below reads the static
                // AppState.ready flag rather than this instance.
                Intrinsics.checkNotNullParameter(appState, "d");
                Object api;
                String expression;
                // With the flag set the API uses a copy of the client plus the decrypting interceptor and Gson
                if (AppState.ready) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    List<String> pathSegments = baseUrl.pathSegments();
                    // Retrofit needs a base URL ending in a slash. A base path /api/ yields
                    // segments [api, ""], whose last entry is empty and passes, while /api yields
                    // [api] and throws.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    builder.baseUrl(baseUrl);
                    // newBuilder starts from the injected client's settings, so the decrypting
                    // interceptor added here affects only the client handed to Retrofit, not the
                    // injected one.
                    OkHttpClient.Builder clientBuilder = client.newBuilder();
                    clientBuilder.addInterceptor(encInterceptor);
                    builder.client(clientBuilder.build());
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                    builder.addConverterFactory(converterFactory);
                    api = builder.build().create(ApiService.class);
                    expression = "Builder()\n            .b\u2026 .create(Api::class.java)";
                } else {
                    api = new Retrofit.Builder().build().create(ApiService.class);
                    expression = "Builder().build().create(Api::class.java)";
                }
                // If create returned null, this throws a NullPointerException whose message is the
                // expression text set by the branch taken.
                Intrinsics.checkNotNullExpressionValue(api, expression);
                return (ApiService) api;
            default:
                Object obj11 = instanceProvider5.get();
                AppPreferences settings = (AppPreferences) obj11;
                Object obj12 = instanceProvider4.get();
                AuthInterceptor authInterceptor = (AuthInterceptor) obj12;
                Object obj13 = instanceProvider3.get();
                AesCipher aesCipher = (AesCipher) obj13;
                Object obj14 = instanceProvider2.get();
                String appId = (String) obj14;
                Object obj15 = instanceProvider.get();
                ApiService api2 = (ApiService) obj15;
                // Any index other than 0 or 1 lands here. The fourth provider must supply the
                // String app id and the fifth the ApiService.
                return new AppDependencies(settings, authInterceptor, aesCipher, appId, api2);
        }
    }

    public ApiServiceProvider(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i) {
        this.index = i;
        this.firstProvider = instanceProvider;
        this.secondProvider = instanceProvider2;
        this.thirdProvider = instanceProvider3;
        this.fourthProvider = instanceProvider4;
        this.fifthProvider = instanceProvider5;
    }
}
