/*
 * Shows a movie's title, its playing, current and total time strings, and a progress seek bar, all
 * inflated from the movie_controller layout into this FrameLayout. The constructor binds the child
 * views and throws as soon as one is missing. Each setter then stores its value in a field and
 * writes it to the matching bound view, and each getter returns the stored field rather than
 * reading the view. The seek bar is enabled only when the isTV boolean resource is false; this
 * rule is applied in the constructor and again in onFinishInflate.
 */
package app.playback;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import binding.MovieControllerBinding;
import app.data.settings.IptvUtilsKt;

import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieControllerView extends FrameLayout {
    /**
     * Stays at the default 0 until setProgress is called. Unlike the string fields, the
     * constructor does not set it.
     */
    public int progress;
    @Nullable
    public String currentTime;
    /**
     * Assigned before the constructor returns, so every setter can use it. setBinding can swap it
     * for another binding later.
     */
    @NotNull
    public MovieControllerBinding binding;
    @Nullable
    public String playingTime;
    @Nullable
    public String title;
    @Nullable
    public String totalTime;

    public MovieControllerView(@NotNull Context context) {
        super(context);
        // attachToRoot is false, so the inflated root is not attached automatically; addView on
        // the next line adds it as the only child.
        View inflate = IptvUtilsKt.inflaterFor(this).inflate(R.layout.movie_controller, this, false);
        addView(inflate);
        // i2 always holds the ID currently being looked up, so on failure the message names the
        // first view found missing.
        int i2 = R.id.guideline1;
        // The two guidelines are only checked for presence and are not kept in the binding.
        Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline1);
        if (guideline1 != null) {
            i2 = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline2);
            if (guideline2 != null) {
                i2 = R.id.movie_progress;
                AppCompatSeekBar movieProgress = (AppCompatSeekBar) ViewBindings.findChildViewById(inflate, R.id.movie_progress);
                if (movieProgress != null) {
                    i2 = R.id.txt_current_time;
                    TextView txtCurrentTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_current_time);
                    if (txtCurrentTime != null) {
                        i2 = R.id.txt_playing_time;
                        TextView txtPlayingTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_playing_time);
                        if (txtPlayingTime != null) {
                            i2 = R.id.txt_title;
                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_title);
                            if (txtTitle != null) {
                                i2 = R.id.txt_total_time;
                                TextView txtTotalTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_total_time);
                                if (txtTotalTime != null) {
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    // The binding holds only the seek bar and the four text views,
                                    // in this order.
                                    MovieControllerBinding movieControllerBinding = new MovieControllerBinding(movieProgress, txtCurrentTime, txtPlayingTime, txtTitle, txtTotalTime);
                                    this.binding = movieControllerBinding;
                                    // Example: where isTV is true, true ^ true gives false, so the
                                    // seek bar cannot be dragged. On any other configuration the
                                    // bar is enabled.
                                    movieProgress.setEnabled(true ^ getContext().getResources().getBoolean(R.bool.isTV));
                                    // The strings start empty so that the getters return "" rather
                                    // than null before any setter runs.
                                    this.title = "";
                                    this.totalTime = "";
                                    this.playingTime = "";
                                    this.currentTime = "";
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if txt_title is absent, i2 is R.id.txt_title and the message ends with its full
        // resource name in the form package:id/txt_title.
        String missingId = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Applies the constructor's enabled rule again, reading the same isTV resource through the
        // binding that is already set.
        this.binding.progress.setEnabled(true ^ getContext().getResources().getBoolean(R.bool.isTV));
    }

    /**
     * The field and the view are updated together, so the getter and the shown text match unless
     * the view is changed directly through getBinding.
     */
    public final void setCurrentTime(@Nullable String str) {
        this.currentTime = str;
        this.binding.currentTime.setText(str);
    }

    public final void setPlayingTime(@Nullable String str) {
        this.playingTime = str;
        this.binding.playingTime.setText(str);
    }

    /**
     * The field keeps i exactly as given, while the seek bar clamps the value to its own range, so
     * getProgress can differ from what the bar shows.
     */
    public final void setProgress(int i) {
        this.progress = i;
        this.binding.progress.setProgress(i);
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
        this.binding.title.setText(str);
    }

    public final void setTotalTime(@Nullable String str) {
        this.totalTime = str;
        this.binding.totalTime.setText(str);
    }

    @NotNull
    public final MovieControllerBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final String getCurrentTime() {
        return this.currentTime;
    }

    @Nullable
    public final String getPlayingTime() {
        return this.playingTime;
    }

    public final int getProgress() {
        return this.progress;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getTotalTime() {
        return this.totalTime;
    }

    public final void setBinding(@NotNull MovieControllerBinding movieControllerBinding) {
        // Throws on null. The new binding's views are not given the current title, times or
        // progress, so they show those values only after the next setter calls.
        Intrinsics.checkNotNullParameter((Object) movieControllerBinding, "<set-?>");
        this.binding = movieControllerBinding;
    }
}
