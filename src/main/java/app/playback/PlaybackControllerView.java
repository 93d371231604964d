/*
 * Live TV overlay that inflates the live_controller layout and switches between a playing panel
 * and a paused panel with a seek bar. The constructor resolves every required child view up front
 * and fails fast, naming the first one absent; the resolved views are kept in three binding
 * objects. Each property setter stores its value and then writes it to whichever panel shows it,
 * some to both, so the getters return the last value set rather than reading the views.
 * setPlayingState picks which panel the ViewSwitcher displays.
 */
package app.playback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding.MainBinding;
import app.binding.PlayingBinding;
import app.binding.SeekBarBinding;
import app.data.settings.IptvUtilsKt;

import com.welbera.androidiptv.views.IconView;
import com.qvisiondeluxe.qd.R;

import coil.Coil;
import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import coil.request.ImageRequest;

import androidx.viewbinding.ViewBindings;

public final class PlaybackControllerView extends FrameLayout {
    /**
     * Defaults to 0, unlike the string fields, which the constructor sets to empty strings; it
     * changes only through setProgramProgress.
     */
    public int programProgress;

    /**
     * Root binding over the whole layout; setters use its switcher and current-time text directly.
     */
    @NotNull
    public final MainBinding viewBinding;

    /**
     * Views of the playing panel, used by the channel, description, logo, progress, start time and
     * title setters.
     */
    @NotNull
    public final PlayingBinding playingViewBinding;

    /**
     * Views of the paused panel: a seek bar plus start time, end time and title texts.
     */
    @NotNull
    public final SeekBarBinding pausedBinding;

    /**
     * The playing panel's down-arrow icon; playForward below is the same panel's up-arrow icon.
     */
    @NotNull
    public final IconView playBackward;

    @NotNull
    public final IconView playForward;

    @Nullable
    public String channelName;

    @Nullable
    public String channelNumber;

    @Nullable
    public String channelLogo;

    /**
     * Start time, end time and current time are non-null and their setters take non-null strings,
     * while the channel and program text fields accept null.
     */
    @NotNull
    public String programStartTime;

    @Nullable
    public String programTitle;

    @Nullable
    public String programDescription;

    @NotNull
    public String programEndTime;

    @NotNull
    public String currentTime;

    /**
     * Starts as PLAYING without touching the switcher; a ViewSwitcher shows child 0 by default,
     * the same child setPlayingState picks for PLAYING.
     */
    @NotNull
    public PlayingState playingState;

    public enum PlayingState {
        PLAYING,
        PAUSED
    }

    public PlaybackControllerView(@NotNull Context context) {
        super(context);

        // Inflates with this view as parent but without attaching, so layout params come from this
        // FrameLayout; the root is then added explicitly.
        LayoutInflater inflaterFor = IptvUtilsKt.inflaterFor(this);
        int layoutId = R.layout.live_controller;
        View rootView = inflaterFor.inflate(layoutId, this, false);
        addView(rootView);
        // id of the first required view that could not be found, reported in the exception below
        int missingId = R.id.guideline1;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
        // Labelled block: each failed root-level lookup records the id it tried and breaks out to
        // the single throw after the block, while a fully successful pass returns from inside it.
        lookup:
        {
            if (guideline != null) {
                View pausedView = ViewBindings.findChildViewById(rootView, R.id.pausedView);
                if (pausedView != null) {
                    // Paused-panel lookups track their own id, updated just before each lookup, so
                    // the exception below names the first missing child of pausedView.
                    int pausedMissingId = R.id.guideline_paused_end;
                    // The guidelines only have to exist; they are not kept in any binding.
                    if (ViewBindings.findChildViewById(pausedView, R.id.guideline_paused_end) != null) {
                        pausedMissingId = R.id.guideline_paused_start;
                        if (ViewBindings.findChildViewById(pausedView, R.id.guideline_paused_start) != null) {
                            pausedMissingId = R.id.program_progress;
                            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(pausedView, R.id.program_progress);
                            if (appCompatSeekBar != null) {
                                pausedMissingId = R.id.txt_program_end_time;
                                TextView endTimeView = (TextView) ViewBindings.findChildViewById(pausedView, R.id.txt_program_end_time);
                                if (endTimeView != null) {
                                    pausedMissingId = R.id.txt_program_start_time;
                                    TextView pausedStartTimeView = (TextView) ViewBindings.findChildViewById(pausedView, R.id.txt_program_start_time);
                                    if (pausedStartTimeView != null) {
                                        pausedMissingId = R.id.txt_program_title;
                                        TextView pausedTitleView = (TextView) ViewBindings.findChildViewById(pausedView, R.id.txt_program_title);
                                        if (pausedTitleView != null) {
                                            ConstraintLayout pausedLayout = (ConstraintLayout) pausedView;
                                            SeekBarBinding seekBarBinding = new SeekBarBinding(appCompatSeekBar, endTimeView, pausedStartTimeView, pausedTitleView);

                                            // The playing panel is checked only after the whole
                                            // paused panel resolved, so a layout missing views in
                                            // both panels reports only the paused one.
                                            View playingView = ViewBindings.findChildViewById(rootView, R.id.playingView);
                                            if (playingView != null) {
                                                int playingMissingId = R.id.guideline1;
                                                // Same guideline id as the root lookup, but this
                                                // search is scoped to playingView.
                                                if (ViewBindings.findChildViewById(playingView, R.id.guideline1) != null) {
                                                    playingMissingId = R.id.img_arrow_down;
                                                    IconView arrowDownView = (IconView) ViewBindings.findChildViewById(playingView, R.id.img_arrow_down);
                                                    if (arrowDownView != null) {
                                                        playingMissingId = R.id.img_arrow_up;
                                                        IconView arrowUpView = (IconView) ViewBindings.findChildViewById(playingView, R.id.img_arrow_up);
                                                        if (arrowUpView != null) {
                                                            playingMissingId = R.id.img_channel_logo;
                                                            ImageView channelLogoView = (ImageView) ViewBindings.findChildViewById(playingView, R.id.img_channel_logo);
                                                            if (channelLogoView != null) {
                                                                // program_progress, txt_program_start_time and
                                                                // txt_program_title exist in both panels; each
                                                                // lookup is scoped to its own panel, so the two
                                                                // panels get separate views.
                                                                playingMissingId = R.id.program_progress;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(playingView, R.id.program_progress);
                                                                if (progressBar != null) {
                                                                    playingMissingId = R.id.txt_channel_name;
                                                                    TextView channelNameView = (TextView) ViewBindings.findChildViewById(playingView, R.id.txt_channel_name);
                                                                    if (channelNameView != null) {
                                                                        playingMissingId = R.id.txt_channel_num;
                                                                        TextView channelNumView = (TextView) ViewBindings.findChildViewById(playingView, R.id.txt_channel_num);
                                                                        if (channelNumView != null) {
                                                                            playingMissingId = R.id.txt_program_desc;
                                                                            TextView descriptionView = (TextView) ViewBindings.findChildViewById(playingView, R.id.txt_program_desc);
                                                                            if (descriptionView != null) {
                                                                                playingMissingId = R.id.txt_program_start_time;
                                                                                TextView startTimeView = (TextView) ViewBindings.findChildViewById(playingView, R.id.txt_program_start_time);
                                                                                if (startTimeView != null) {
                                                                                    playingMissingId = R.id.txt_program_title;
                                                                                    TextView titleView = (TextView) ViewBindings.findChildViewById(playingView, R.id.txt_program_title);
                                                                                    if (titleView != null) {
                                                                                        ConstraintLayout playingLayout = (ConstraintLayout) playingView;
                                                                                        PlayingBinding playingBinding = new PlayingBinding(arrowDownView, arrowUpView, channelLogoView, progressBar, channelNameView, channelNumView, descriptionView, startTimeView, titleView);

                                                                                        // Switcher and current-time text are looked up in
                                                                                        // the root after both panels, and a miss here goes
                                                                                        // to the root-level throw.
                                                                                        ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, R.id.switcher);
                                                                                        if (viewSwitcher != null) {
                                                                                            TextView currentTimeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_current_time);
                                                                                            if (currentTimeView != null) {
                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                                // Only this fully resolved path assigns the final
                                                                                                // fields; every other path throws before the
                                                                                                // constructor ends.
                                                                                                this.viewBinding = new MainBinding(rootLayout, guideline, seekBarBinding, playingBinding, viewSwitcher, currentTimeView);
                                                                                                this.playingViewBinding = playingBinding;
                                                                                                this.pausedBinding = seekBarBinding;
                                                                                                this.playBackward = arrowDownView;
                                                                                                this.playForward = arrowUpView;
                                                                                                // All text fields start empty, e.g. getChannelName()
                                                                                                // returns "" until a setter runs; no view text is
                                                                                                // changed here.
                                                                                                this.channelName = "";
                                                                                                this.channelNumber = "";
                                                                                                this.channelLogo = "";
                                                                                                this.programStartTime = "";
                                                                                                this.programTitle = "";
                                                                                                this.programDescription = "";
                                                                                                this.programEndTime = "";
                                                                                                this.currentTime = "";
                                                                                                this.playingState = PlayingState.PLAYING;
                                                                                                return;
                                                                                            }
                                                                                            // Reached when the switcher was found but the
                                                                                            // current-time text was not.
                                                                                            missingId = R.id.txt_current_time;
                                                                                            break lookup;
                                                                                        }
                                                                                        missingId = R.id.switcher;
                                                                                        break lookup;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Any failed playing-panel lookup ends here;
                                                // getResourceName turns the recorded id into its
                                                // package:type/name form for the message.
                                                throw new NullPointerException("Missing required view with ID: ".concat(playingView.getResources().getResourceName(playingMissingId)));
                                            }
                                            missingId = R.id.playingView;
                                            break lookup;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Any failed paused-panel lookup ends here, naming the id recorded last.
                    throw new NullPointerException("Missing required view with ID: ".concat(pausedView.getResources().getResourceName(pausedMissingId)));
                }
                missingId = R.id.pausedView;
            }
        }
        // Root-level failure: guideline1 when the first lookup fails, otherwise the id set just
        // before the break.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Like the other getters, returns the stored value, not what the view currently displays.
     */
    @Nullable
    public final String getChannelLogo() {
        return this.channelLogo;
    }

    @Nullable
    public final String getChannelName() {
        return this.channelName;
    }

    @Nullable
    public final String getChannelNumber() {
        return this.channelNumber;
    }

    @NotNull
    public final String getCurrentTime() {
        return this.currentTime;
    }

    @NotNull
    public final IconView getPlayBackward() {
        return this.playBackward;
    }

    @NotNull
    public final IconView getPlayForward() {
        return this.playForward;
    }

    @NotNull
    public final PlayingState getPlayingState() {
        return this.playingState;
    }

    @Nullable
    public final String getProgramDescription() {
        return this.programDescription;
    }

    @NotNull
    public final String getProgramEndTime() {
        return this.programEndTime;
    }

    public final int getProgramProgress() {
        return this.programProgress;
    }

    @NotNull
    public final String getProgramStartTime() {
        return this.programStartTime;
    }

    @Nullable
    public final String getProgramTitle() {
        return this.programTitle;
    }

    /**
     * Stores the URL immediately and enqueues an asynchronous Coil request that loads it into the
     * logo view at 150 by 150, so the image appears later.
     */
    public final void setChannelLogo(@Nullable String str) {
        this.channelLogo = str;
        ImageView imgChannelLogo = this.playingViewBinding.imgChannelLogo;
        Context loaderContext = imgChannelLogo.getContext();
        ImageLoader imageLoader = Coil.imageLoader(loaderContext);
        Context context = imgChannelLogo.getContext();
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(str);
        builder.target(imgChannelLogo);
        builder.size(150, 150);
        imageLoader.enqueue(builder.build());
    }

    /**
     * Channel name, number, description and logo have views only on the playing panel.
     */
    public final void setChannelName(@Nullable String str) {
        this.channelName = str;
        this.playingViewBinding.txtChannelName.setText(str);
    }

    public final void setChannelNumber(@Nullable String str) {
        this.channelNumber = str;
        this.playingViewBinding.txtChannelNum.setText(str);
    }

    public final void setCurrentTime(@NotNull String str) {
        this.currentTime = str;
        this.viewBinding.txtCurrentTime.setText(str);
    }

    /**
     * PLAYING shows switcher child 0 and PAUSED shows child 1; the layout decides which panel sits
     * at each index.
     */
    public final void setPlayingState(@NotNull PlayingState state) {
        this.playingState = state;
        if (state == PlayingState.PLAYING) {
            ((ViewSwitcher) this.viewBinding.switcher).setDisplayedChild(0);
        } else {
            ((ViewSwitcher) this.viewBinding.switcher).setDisplayedChild(1);
        }
    }

    public final void setProgramDescription(@Nullable String str) {
        this.programDescription = str;
        this.playingViewBinding.txtProgramDesc.setText(str);
    }

    /**
     * End time is shown only on the paused panel.
     */
    public final void setProgramEndTime(@NotNull String str) {
        this.programEndTime = str;
        this.pausedBinding.txtProgramEndTime.setText(str);
    }

    /**
     * Writes the same value to the playing progress bar and the paused seek bar; nothing here
     * clamps it, and each ProgressBar limits it to its own min..max range.
     */
    public final void setProgramProgress(int progress) {
        this.programProgress = progress;
        this.playingViewBinding.programProgress.setProgress(progress);
        this.pausedBinding.programProgress.setProgress(progress);
    }

    /**
     * Start time and title, like progress, are mirrored on both panels so either state shows them.
     */
    public final void setProgramStartTime(@NotNull String str) {
        this.programStartTime = str;
        this.playingViewBinding.txtProgramStartTime.setText(str);
        this.pausedBinding.txtProgramStartTime.setText(str);
    }

    public final void setProgramTitle(@Nullable String str) {
        this.programTitle = str;
        this.playingViewBinding.txtProgramTitle.setText(str);
        this.pausedBinding.txtProgramTitle.setText(str);
    }
}
