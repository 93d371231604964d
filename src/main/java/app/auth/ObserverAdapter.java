/*
 * Adapts a Kotlin one-argument function to an androidx Observer, so that LiveData can push each
 * new value into it. One class serves many screens: the constructor fixes an integer kind, and
 * onChanged switches on it. Every branch, including default, checks the handler for null and then
 * invokes it with the value unchanged. The value's type is never checked here, so the handler has
 * to accept whatever its LiveData emits; AuthStateHandler, for example, casts it to AuthResult.
 */
package app.auth;

// Forwards each observed value to the wrapped handler; kind tells which screen registered it.
public final class ObserverAdapter implements androidx.lifecycle.Observer {
    /**
     * Set at construction and never changed. Values 0 to 28 have their own branches, and any other
     * value, negative ones included, goes to default.
     */
    public final int kind;
    /**
     * Any Function1 can serve here, and onChanged discards its return value.
     */
    public final kotlin.jvm.functions.Function1 handler;

    /**
     * Neither argument is checked at construction, so a null handler is caught only on the first
     * delivery, not here.
     */
    public ObserverAdapter(int kind, kotlin.jvm.functions.Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object value) {
        // The branches differ only in which screen class's static member they read before
        // forwarding. The call made with the value is the same in all of them, so no two kinds
        // treat one value differently.
        switch (kind) {
            // Kind 0 reads from AuthFragment.
            case 0: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = com.welbera.androidiptv.auth.AuthFragment.bindingProperties;
                // Throws, naming the parameter "$tmp0" in its message, if the handler is null; in
                // that case the value never reaches a handler.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                // The value is forwarded as it arrived, null included, and the handler's result is
                // dropped.
                handler.invoke(value);
                return;
            }
            // Kinds 1 through 6 all read MainFragment.delegates, so any of these numbers gives an
            // observer the same behavior.
            case 1: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.main.MainFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 2: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.main.MainFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 3: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.main.MainFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 4: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.main.MainFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.main.MainFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 6: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.main.MainFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 7 reads from ChatFragment.
            case 7: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.chat.ChatFragment.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 8 reads an int from AppListFragment instead of a property array, and its
            // forwarding is unchanged.
            case 8: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int DEFAULT_FLAGS = app.ui.list.AppListFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kinds 9 to 11 all read HomeConstants.DEFAULT_POSITION.
            case 9: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int DEFAULT_POSITION = app.ui.home.HomeConstants.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 10: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int DEFAULT_POSITION = app.ui.home.HomeConstants.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 11: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int DEFAULT_POSITION = app.ui.home.HomeConstants.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kinds 12 and 13 both read GuideFragment.propertyDelegates.
            case 12: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.guide.GuideFragment.propertyDelegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 13: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.guide.GuideFragment.propertyDelegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kinds 14 to 16 all read HomeFragment.SECTION_INDEX.
            case 14: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int SECTION_INDEX = com.welbera.androidiptv.main.home.HomeFragment.SECTION_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 15: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int SECTION_INDEX = com.welbera.androidiptv.main.home.HomeFragment.SECTION_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 16: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int SECTION_INDEX = com.welbera.androidiptv.main.home.HomeFragment.SECTION_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 17 reads MediaConstants.START_POSITION.
            case 17: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int START_POSITION = app.media.MediaConstants.START_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 18 reads BaseMenuFragment.menuProperties.
            case 18: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.navigation.BaseMenuFragment.menuProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 19 reads from RecordingsFragment.
            case 19: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.recordings.RecordingsFragment.bindingProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kinds 20 and 21 both read SearchFragment.delegates.
            case 20: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.ui.search.SearchFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 21: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.ui.search.SearchFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 22 reads SeriesFragment.ZERO_VALUE from the top-level series package.
            case 22: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int ZERO_VALUE = series.SeriesFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 23 reads from EpisodesFragment.
            case 23: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int defaultCount = app.series.episodes.EpisodesFragment.defaultCount;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 24 reads SettingsFragment.NO_INDEX.
            case 24: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int NO_INDEX = app.menu2.SettingsFragment.NO_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kinds 25 and 26 both read SpeedTestFragment.delegates.
            case 25: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.speedtest.SpeedTestFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 26: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.speedtest.SpeedTestFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 27 reads from SportsFragment in the top-level sports package.
            case 27: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = sports.SportsFragment.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Kind 28 is the last numbered branch, and it reads from PlayerFragment.
            case 28: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.reflect.KProperty<Object>[] KProperty = app.player.PlayerFragment.bindingDelegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            // Every other kind lands here, for example 29 or -1, and reads
            // MoviePlayerFragment.UNSET_VALUE. A number outside 0 to 28 therefore still forwards
            // values without needing a new case.
            default: {
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                int UNSET_VALUE = com.welbera.androidiptv.player.movies.MoviePlayerFragment.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
        }
    }
}
