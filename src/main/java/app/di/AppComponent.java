/*
 * Declares the app-wide injection graph: injectors that fill fields of the start activity, main
 * activity and application, plus accessors that hand out feature factory objects and player screen
 * components. The two default inject overloads pick the injector by argument type.
 */
package app.di;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.androidiptv.start.StartActivity;

import org.jetbrains.annotations.NotNull;

public interface AppComponent {
    void injectStartActivity(@NotNull StartActivity activity);

    void injectMainActivity(@NotNull MainActivity activity);

    @NotNull
    ChannelFactoryImpl channelFactory();

    void injectApplication(@NotNull IPTVApplication application);

    @NotNull
    EpgFactoryImpl epgFactory();

    @NotNull
    ProfileFactoryImpl profileFactory();

    @NotNull
    PlayerFactoryImpl playerFactory();

    @NotNull
    VodFactoryImpl vodFactory();

    @NotNull
    SeriesFactoryImpl seriesFactory();

    @NotNull
    FavoritesFactoryImpl favoritesFactory();

    /**
     * Returns the same type as playerFactory, so callers tell the two apart only by which accessor
     * they call.
     */
    @NotNull
    PlayerFactoryImpl dvrPlayerFactory();

    @NotNull
    SettingsFactoryImpl settingsFactory();

    /**
     * The movie, catchup and local accessors share one return type; the variant is chosen only by
     * the accessor name.
     */
    @NotNull
    PlayerScreenComponent moviePlayerComponent();

    @NotNull
    PlayerScreenComponent catchupPlayerComponent();

    @NotNull
    PlayerScreenComponent localPlayerComponent();

    /** The main screen's graph: its child screens, their view models and the preview player. */
    @NotNull
    MainComponent mainComponent();

    /** Same as injectApplication. */
    default void inject(@NotNull IPTVApplication application) {
        injectApplication(application);
    }

    /** Same as injectMainActivity. */
    default void inject(@NotNull MainActivity activity) {
        injectMainActivity(activity);
    }
}
