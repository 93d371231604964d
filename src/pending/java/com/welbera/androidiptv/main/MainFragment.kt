/*
 * The main TV screen. It hosts a navigation pane and a data pane as child fragments, plays the
 * current channel in a preview view that can expand to fill the screen, and shows an options
 * sidebar, a clock, a logo, a backdrop and a progress overlay. Most state lives in MainViewModel
 * LiveData: onViewCreated registers observers that turn each change into layout or player calls,
 * while the key handlers and the back callback write back into the view model. The player is
 * released on pause and rebuilt from currentChannel on resume. The root view's tag carries the
 * focused view from fullscreen back to preview.
 */
package com.welbera.androidiptv.main

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.y_2
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import base.VodFragment
import coil.load
import com.welbera.androidiptv.databinding.FragmentMainBinding
import com.welbera.androidiptv.main.home.HomeFragment
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.Program
import com.welbera.dataprovider.models.UserConfig
import com.qvisiondeluxe.qd.R
import common.Backdrop
import common.MaskTransformation
import common.app
import common.isChildOf
import common.viewBinding
import controls.PlayerControllerView
import dialogs.AppDialog
import formatting.formatTime
import formatting.progress
import nav.NavFragment
import navigation.NavigationRequest
import options.OptionItem
import player.MediaConfig
import player.MediaPlayer
import screen.MainViewModel
import screen.OptionsAdapter
import screen.ProgressState
import screen.ScreenMode
import shared.ContentViewModel
import javax.inject.Inject

class MainFragment : VodFragment() {

    /**
     * Installed on childFragmentManager so that the child fragments named in NavigationRequest,
     * including any restored after recreation, are built by this factory.
     */
    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var optionsAdapter: OptionsAdapter

    @Inject
    lateinit var mediaPlayer: MediaPlayer

    /**
     * Scoped to this fragment, whereas contentViewModel below is shared with the activity. That
     * lets other screens in the activity report a channel selection through channelSelected.
     */
    private val mainViewModel: MainViewModel by viewModels { viewModelFactory }

    private val contentViewModel: ContentViewModel by activityViewModels { viewModelFactory }

    /**
     * Created on first use because it needs a Context, so it must not be touched before the
     * fragment is attached.
     */
    private val previewView by lazy { PlayerControllerView(requireContext()) }

    private val binding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)

    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate, so fragmentFactory is already set when onCreate
        // assigns it.
        app.appComponent.mainComponent().inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Playback is fully torn down whenever the fragment leaves the foreground. onResume
        // therefore has to configure the player again and cannot simply resume it.
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // With no channel chosen yet, nothing plays. Otherwise the channel is replayed through
        // playChannel, which rebuilds the whole MediaConfig.
        mainViewModel.currentChannel.value?.let {
            playChannel(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which is where saved child fragments are recreated.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        // Back is handled in priority order: close the sidebar, let the view model consume it,
        // pull focus back into the nav pane, pop a child transaction, and only then ask to exit.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            if (mainViewModel.optionsVisible.value == true) {
                mainViewModel.optionsVisible.value = false
            } else if(!mainViewModel.handleBack()) {
                // When focus is outside the nav pane, a first back press only moves focus there. A
                // later press pops or exits.
                if (!requireView().findFocus().isChildOf(binding.navContent)) {
                    binding.navContent.requestFocus()
                } else if (childFragmentManager.backStackEntryCount > 0) {
                    // The selection is cleared before popping so observers don't keep content that
                    // belonged to the popped screen.
                    mainViewModel.selectedContent.value = null
                    childFragmentManager.popBackStack()
                } else {
                    requestExit()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        y_2.D0(binding.root, null)

        // Ties the player's coroutine work to this fragment's lifecycle.
        mediaPlayer.setScope(lifecycleScope)

        binding.rvOptions.apply {
            adapter = optionsAdapter
            // The interceptor sees keys inside the sidebar list. A right press closes the sidebar.
            setOnKeyInterceptListener {
                handleRightKey(it)
            }
            D1(false, true)
            E1(false, true)
        }

        optionsAdapter.setOnItemClickListener {
            // postValue hands the value to the main thread asynchronously, so observers see it on
            // a later frame.
            mainViewModel.selectedOption.postValue(it)
        }

        mainViewModel.userConfig.observe(viewLifecycleOwner, ::loadLogo)
        mainViewModel.optionsVisible.observe(viewLifecycleOwner, ::onSidebarToggled)
        mainViewModel.exitEvent.observe(viewLifecycleOwner, ::onExitRequested)
        mainViewModel.options.observe(viewLifecycleOwner, ::onOptionsChanged)
        mainViewModel.newMessage.observe(viewLifecycleOwner, ::showNewMessageToast)

        // Each time the backdrop listener fires, the player volume is set back to 100.
        binding.backdrop.setListener {
            mediaPlayer.setVolume(100f)
        }
        // The loading overlay stays hidden until a ProgressState with isLoading arrives.
        binding.progressLayout.setVisibility(View.GONE)
        mainViewModel.navigation.observe(viewLifecycleOwner, ::onNavigationRequested)
        contentViewModel.channelSelected.observe(viewLifecycleOwner, ::onChannelSelected)
        // The tick is posted to the view so updateClock runs on the UI thread, even if the clock
        // emits from elsewhere.
        mainViewModel.clock.observe(viewLifecycleOwner) { onClockTick(view, it) }
        mainViewModel.progress.observe(viewLifecycleOwner, ::onProgressChanged)
        mainViewModel.backdrop.observe(viewLifecycleOwner, ::updateBackdrop)
        mainViewModel.volume.observe(viewLifecycleOwner, ::onVolumeChanged)
        // The loads and the clock start only after their observers are registered, so their
        // results reach the UI.
        mainViewModel.loadUserConfig()
        mainViewModel.loadOptions()
        mainViewModel.startClock()
        // The surface is attached before the currentChannel observer is registered, because that
        // observer starts playback on it.
        mediaPlayer.attachView(binding.preview)
        mainViewModel.screenMode.observe(viewLifecycleOwner, ::onScreenModeChanged)
        mainViewModel.currentChannel.observe(viewLifecycleOwner, ::playChannel)
        mainViewModel.currentProgram.observe(viewLifecycleOwner, ::showProgramInfo)
        binding.preview.setOnKeyListener(::onPreviewKey)
        // Only when the view model has no request yet; on later view creations the stored request
        // is delivered to the observer instead.
        if (mainViewModel.navigation.value == null) {
            // false keeps the home screen out of the back stack. With nothing stacked, back falls
            // through to the exit dialog.
            mainViewModel.navigation.value = NavigationRequest(NavFragment::class.java to null, HomeFragment::class.java to null, false)
        }
        // Initial layout is always the preview, whatever screen mode the view model holds; a
        // FULLSCREEN value is then applied by its observer.
        updateChannelBackground()
        showPreviewLayout()
    }

    //region Player
    private fun onVolumeChanged(volume: Float?) {
        // A null volume is ignored and the current level is kept.
        volume?.let {
            mediaPlayer.setVolume(it)
        }
    }

    private fun onScreenModeChanged(mode: ScreenMode?) {
        // A null mode is treated like PREVIEW.
        when(mode) {
            ScreenMode.PREVIEW -> showPreviewLayout()
            ScreenMode.FULLSCREEN -> {
                enterFullscreenLayout()
                // The sidebar is closed on fullscreen so it cannot stay open over the video.
                mainViewModel.optionsVisible.value = false
            }
            else -> showPreviewLayout()
        }
    }

    // Handled keys are still passed on to other listeners
    private fun onPreviewKey(@Suppress("UNUSED_PARAMETER") v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events act, so holding or releasing a key does not toggle twice. Returning
        // false leaves the event to the view's other handlers.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause()
                        previewView.setPlayingState(PlayerControllerView.PlayingState.PAUSED)
                    } else {
                        mediaPlayer.play()
                        previewView.setPlayingState(PlayerControllerView.PlayingState.PLAYING)
                    }
                }
                // Both the D-pad and the remote's channel keys zap channels, but only while the
                // preview view has focus.
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_CHANNEL_UP -> {
                    mainViewModel.channelUp()
                }
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                    mainViewModel.channelDown()
                }
            }
        }
        return false
    }
    //endregion

    //region View Model Observers
    private fun loadLogo(config: UserConfig?) = with(binding) {
        // Loads into a 150 by 100 target; a null config passes a null source to load.
        imgLogo.load(config?.logo) {
            size(150, 100)
        }
    }

    private fun onSidebarToggled(enabled: Boolean?) {
        if (enabled == true) {
            showOptionsPanel()
        } else {
            hideOptionsPanel()
        }
    }

    private fun onExitRequested(@Suppress("UNUSED_PARAMETER") ignored: Unit) = requestExit()

    private fun onOptionsChanged(options: List<OptionItem>) {
        optionsAdapter.submitList(options)
    }

    private fun showNewMessageToast(@Suppress("UNUSED_PARAMETER") ignored: Unit) {
        Toast.makeText(requireContext(), "You have received a new message", Toast.LENGTH_SHORT).show()
    }

    private fun playChannel(channel: Channel) {
        // The backdrop is cleared first, so it is gone even when the guards below return early.
        binding.backdrop.setBackdrop(null)
        // Without both a user and a server no stream URL can be built, and the channel is silently
        // not played.
        mainViewModel.user?:return
        mainViewModel.server?:return
        mediaPlayer.apply {
            setConfig(MediaConfig().apply {
                url = channel.streamUrl(mainViewModel.user!!, mainViewModel.server!!)
                // A live stream that retries on errors and reconnects, with the app name sent as
                // the user agent.
                retryOnError = true
                retryDelay = 3000
                reconnect = true
                reconnectDelay = 4000
                isLive = true
                autoPlay = true
                userAgent = getString(R.string.app_name)
            })
            play()
            // Each channel change resets volume to 100, overriding any earlier value from the
            // volume observer.
            setVolume(100f)
        }
        previewView.apply {
            setChannelName(channel.name)
            setChannelNumber(channel.number.toString())
            setChannelLogo(channel.logo)
            setPlayingState(PlayerControllerView.PlayingState.PLAYING)
        }
    }

    private fun showProgramInfo(program: Program?) {
        previewView.apply {
            if (program != null) {
                setProgramTitle(program.title)
                setProgramDescription(program.description)
                setProgramProgress(program.progress())
                // Times use a 12-hour pattern with an AM/PM marker, for example 09:30PM.
                setProgramStartTime(program.start.formatTime("hh:mma"))
                setProgramEndTime(program.end.formatTime("hh:mma"))
            } else {
                // With no program, the controller shows a placeholder title with empty times and
                // zero progress.
                setProgramTitle("No Program Information")
                setProgramDescription("")
                setProgramProgress(0)
                setProgramStartTime("")
                setProgramEndTime("")
            }
        }
    }

    private fun onNavigationRequested(screens: NavigationRequest?) {
        screens?.let { q ->
            mainViewModel.backdrop.value = null
            childFragmentManager.commit {
                val primary = q.navFragment
                // A null class in either pair leaves that pane untouched. Both replacements are
                // one transaction, so a single pop restores both panes.
                if (primary.first != null) {
                    replace(R.id.nav_content, primary.first!!, primary.second)
                }
                val secondary = q.dataFragment
                if (secondary.first != null) {
                    replace(R.id.data_content, secondary.first!!, secondary.second)
                }
                if (q.addToBackStack) {
                    addToBackStack(null)
                }
            }
        }
    }

    /**
     * Picking a channel anywhere in the activity switches to it and goes fullscreen.
     */
    private fun onChannelSelected(channelId: Int) {
        mainViewModel.selectChannel(channelId)
        mainViewModel.setScreenMode(ScreenMode.FULLSCREEN)
    }

    private fun onClockTick(view: View, time: Long) = view.post {
        updateClock(time)
    }

    /**
     * A loading state shows the overlay with its message. A finished state hides the overlay and
     * shows the message as a long toast. Null is ignored.
     */
    private fun onProgressChanged(progress: ProgressState?) {
        progress?.run {
            if (isLoading) {
                binding.txtProgress.setText(message)
                binding.progressLayout.setVisibility(View.VISIBLE)
            } else {
                binding.progressLayout.setVisibility(View.GONE)
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
    }
    //endregion

    //region Helpers
    private fun requestExit() {
        // Shown through parentFragmentManager. Cancel only dismisses the dialog, while Exit
        // finishes the whole activity.
        val dialog = AppDialog.Builder(parentFragmentManager)
            .setCancelable(true)
            .setTitle("Exit")
            .setMessage("Are you sure, do you want to exit?")
            .setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface?.dismiss() }
            .setPositiveButton("Exit") { _, _ ->requireActivity().finish()}
        dialog.show()
    }

    private fun updateChannelBackground() {
        // The flag only records whether a backdrop is currently set. It is passed to
        // MaskTransformation along with the mask asset.
        val hasUser = mainViewModel.backdrop.value != null
        binding.imgBackground.load(R.drawable.main_background) {
            size(800, 488)
            crossfade(true)
            transformations(MaskTransformation(requireContext(), "mask.webp", hasUser))
        }
    }

    private fun updateBackdrop(backdrop: Backdrop?) {
        // In fullscreen a non-null backdrop is ignored, so it cannot cover the video. A null
        // backdrop is applied in every mode.
        if (mainViewModel.screenMode.value != ScreenMode.FULLSCREEN || backdrop == null) {
            updateChannelBackground()
            binding.backdrop.setBackdrop(backdrop)
        }
    }

    private fun updateClock(time: Long) {
        // The controller label adds a day-of-week prefix to the view model's time format. The
        // top-bar clock uses the format alone.
        previewView.setCurrentTime(time.formatTime("EEEEE, ${mainViewModel.timeFormat}"))
        binding.txtTime.text = time.formatTime(mainViewModel.timeFormat)
    }

    private fun enterFullscreenLayout() {
        // If nothing is playing, the layout stays as it is, even though the view model may already
        // report FULLSCREEN.
        if (!mediaPlayer.isPlaying()) {
            return
        }
        mainViewModel.backdrop.value = null
        binding.apply {
            // Remember the focused view so it can be restored when leaving fullscreen
            root.tag = root.findFocus()
            // Raised above its siblings so the stretched player covers the other panes.
            preview.bringToFront()

            // All four edges of the preview are pinned to the parent. The change is animated by
            // the delayed transition started just before applyTo.
            ConstraintSet().apply {
                connect(R.id.preview, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(R.id.preview, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.preview, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.preview, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                TransitionManager.beginDelayedTransition(container)
                applyTo(container)
            }
            // The controller is attached only in fullscreen. showPreviewLayout hides it again.
            preview.setController(previewView)
            previewView.setPlayingState(PlayerControllerView.PlayingState.PLAYING)
            // The preview takes focus so onPreviewKey receives the remote's keys.
            preview.isFocusable = true
            preview.isFocusableInTouchMode = true
            preview.requestFocus()
        }
    }

    /**
     * Pins the preview to preview_anchor and makes it unfocusable, so D-pad navigation skips the
     * small player.
     */
    private fun showPreviewLayout() = with(binding) {
        ConstraintSet().apply {
            connect(R.id.preview, ConstraintSet.END, R.id.preview_anchor, ConstraintSet.END)
            connect(R.id.preview, ConstraintSet.START, R.id.preview_anchor, ConstraintSet.START)
            connect(R.id.preview, ConstraintSet.TOP, R.id.preview_anchor, ConstraintSet.TOP)
            connect(R.id.preview, ConstraintSet.BOTTOM, R.id.preview_anchor, ConstraintSet.BOTTOM)
            TransitionManager.beginDelayedTransition(container)
            preview.isFocusable = false
            preview.isFocusableInTouchMode = false
            applyTo(container)
            preview.hideController()
            val focus = root.tag
            if (focus is View) {
                // A view inside the options list may be hidden by now, so focus goes to the nav
                // pane instead.
                if (focus.isChildOf(rvOptions))
                    navContent.requestFocus()
                else
                    focus.requestFocus()
            }
        }
    }

    private fun hideOptionsPanel() = with(binding) {
        ConstraintSet().apply {
            // Cloning keeps every other constraint of the container. Only the sidebar's width,
            // visibility and the background's start edge change.
            clone(container)
            constrainWidth(R.id.rv_options, 0)
            // Collapsed: the list gets width 0 and GONE, and the sidebar background moves to the
            // parent's start with a small margin.
            connect(R.id.img_sidebar_bg, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, resources.getDimensionPixelSize(R.dimen._8sdp))
            setVisibility(R.id.rv_options, View.GONE)
            TransitionManager.beginDelayedTransition(container)
            applyTo(container)
        }
    }

    private fun showOptionsPanel() = with(binding) {
        ConstraintSet().apply {
            clone(container)
            // Expanded: the list gets a fixed width, and the background starts at the list's end
            // edge.
            constrainWidth(R.id.rv_options, resources.getDimensionPixelSize(R.dimen._34sdp))
            connect(R.id.img_sidebar_bg, ConstraintSet.START, R.id.rv_options, ConstraintSet.END, 0)
            setVisibility(R.id.rv_options, View.VISIBLE)
            TransitionManager.beginDelayedTransition(container)
            applyTo(container)
        }
    }

    private fun handleRightKey(keyEvent: KeyEvent): Boolean {
        return when (keyEvent.keyCode) {
            // Returning true consumes the right key so it does not also move focus.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                mainViewModel.optionsVisible.value = false
                true
            }
            else -> false
        }
    }
    //endregion

}
