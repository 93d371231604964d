package testing;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentImpl;
import app.main.MainFragment;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.start.StartActivity;
import com.welbera.dataprovider.local.DPDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import workers.WorkersTest;

/** Reaches the main screen from the start as a user does: the test's own activation, then the login screen. */
public final class MainScreen {
    /** Signs in as "demo" and returns the main screen once its home rows show. */
    public static MainFragment signIn() {
        Backend.get().activate("demo");
        Host.launch(StartActivity.class);
        ((EditText) Host.top().findViewById(R.id.etUsername)).setText("demo");
        ((EditText) Host.top().findViewById(R.id.etPassword)).setText("demo1234");
        Host.find("Login").performClick();
        // Login is done once a home row's "Featured" text can be found.
        Host.until(() -> Host.find("Featured") != null);
        // Lets pending work run out so the fragments read below are in place.
        Host.settle();
        // The activity's primary navigation fragment is the navigation host, and the main screen
        // is the host's own primary one. The cast fails if anything else is shown.
        Fragment host = ((FragmentActivity) Host.top()).getSupportFragmentManager().getPrimaryNavigationFragment();
        return (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main screen's Update option to its end. */
    public static MainFragment update(MainFragment main) {
        RecyclerView options = main.requireView().findViewById(R.id.rv_options);
        // Position 0 is taken as the Update option. If the list is not yet laid out, there is no
        // view holder there and this throws.
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.until(() -> ShadowToast.showedToast("Data updated successfully"));
        return main;
    }

    /** The fragment the main screen shows in this container. */
    public static Fragment pane(MainFragment main, int id) {
        return main.getChildFragmentManager().findFragmentById(id);
    }

    /** Focuses the menu entry showing this text and returns the pane it opens. */
    public static Fragment open(MainFragment main, String entry) {
        ((View) Host.find(entry).getParent()).requestFocus();
        // Lets the focus change open its pane before the container is read.
        Host.settle();
        // Null while the container holds no fragment.
        return pane(main, R.id.data_content);
    }

    /** The screen the activity's navigation host shows: the main screen or a player. */
    public static Fragment screen() {
        Fragment navHost = ((FragmentActivity) Host.top()).getSupportFragmentManager().getPrimaryNavigationFragment();
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The app's database. */
    public static DPDatabase db() {
        return ((AppComponentImpl) ((IPTVApplication) RuntimeEnvironment.getApplication()).getAppComponent()).database.get();
    }

    /** The query's rows in the app's database, as WorkersTest.rows gives them. */
    public static String rows(String sql) {
        return WorkersTest.rows(db(), sql);
    }
}
