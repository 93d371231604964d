package app.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import app.auth.ObserverAdapter
import app.data.DataUtilsKt.formatDate
import app.data.settings.DismissDialogAction
import app.data.settings.appComponent
import app.data.settings.viewBinding
import app.di.ViewModelFactory
import app.dialog.AlertDialogFragment
import app.home.menu.HomeMenuFragment
import app.media.Player
import app.menu.model.Option
import app.navigation.NavigationEvent
import app.playback.PlaybackControllerView
import bindings.MainBinding
import com.qvisiondeluxe.qd.R
import com.welbera.androidiptv.main.home.HomeFragment
import com.welbera.dataprovider.models.Program
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * The main screen: the options bar, the navigation pane, the content pane and the live preview.
 * [com.welbera.androidiptv.main.MainFragmentTV] and
 * [com.welbera.androidiptv.main.MainFragmentMobile] extend it; child screens are built by
 * [fragmentFactory] and share [viewModel] through this fragment's store.
 */
open class MainFragment : Fragment(R.layout.fragment_main) {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var mediaPlayer: Player

    /**
     * Resolved through viewModelStore below, which is the activity's store, so this is the
     * instance the child screens get.
     */
    val viewModel: MainViewModel by viewModels { viewModelFactory }

    val mainViewModel: MainViewModel
        get() = viewModel

    /** The activity's view model, whose channel selector carries a reminder's "Go to". */
    private val reminders: app.reminder.MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Live controls shown over the video: channel, program, clock and the playing state.
     */
    val playerView by lazy { PlaybackControllerView(requireContext()) }

    val binding3: MainBinding by viewBinding(MainBinding::bind)

    private val optionsAdapter = OptionsAdapter()

    /**
     * The main screen keeps its view models in the activity's store, so the menus (which use
     * their parent's store), the content screens (which use the activity's) and this screen share
     * one [MainViewModel].
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.mainComponent().inject(this)
        // Set before super.onCreate, which already restores child screens through the factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back leaves fullscreen first, then pops a child screen, and only then asks to exit.
                if (viewModel.playerMode.value == PlayerMode.FULLSCREEN) {
                    viewModel.playerMode.value = PlayerMode.PREVIEW
                } else if (childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStack()
                } else {
                    showExitDialog()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding3
        view.viewTreeObserver.addOnGlobalFocusChangeListener(FocusChangeListener(binding, this))
        binding.videoView.setOnKeyListener(RemoteKeyListener(this))
        binding.videoView.setOnClickListener(PlayerControlClickListener(this, 0))
        binding.videoView.setController(playerView)
        playerView.playForward.setOnClickListener(PlayerControlClickListener(this, 1))
        // The player gets the view's lifecycle scope, so coroutines launched there end with the
        // view, not the fragment.
        mediaPlayer.attachScope(viewLifecycleOwner.lifecycleScope)
        mediaPlayer.attachView(binding.videoView)

        binding.rvOptions.adapter = optionsAdapter
        optionsAdapter.itemClickListener = { viewModel.selectedChannel.value = it }

        // Each observer is bound to viewLifecycleOwner, so a recreated view adds fresh ones and
        // the old ones go with the old view.
        viewModel.channels.observe(viewLifecycleOwner, ObserverAdapter(1) {
            @Suppress("UNCHECKED_CAST")
            optionsAdapter.submitList(it as List<Option>?)
        })
        viewModel.resultEvents.observe(viewLifecycleOwner, ObserverAdapter(2) { navigate(it as NavigationEvent?) })
        viewModel.playerMode.observe(viewLifecycleOwner, ObserverAdapter(3) { onPlayerModeChanged(it as PlayerMode?) })
        viewModel.playbackQueue.observe(viewLifecycleOwner, ObserverAdapter(4) {
            // Each queue change starts a new play coroutine in the view's scope; it is cancelled
            // if the view is destroyed mid-play.
            viewLifecycleOwner.lifecycleScope.launch { PlayMediaCoroutine(this@MainFragment)() }
        })
        viewModel.statusMessage.observe(viewLifecycleOwner, ObserverAdapter(5) { onProgress(it as ProgressEvent?) })
        viewModel.currentProgram.observe(viewLifecycleOwner, ObserverAdapter(6) { showProgram(it as Program?) })
        viewModel.currentTime.observe(viewLifecycleOwner, ObserverAdapter(7) { showTime(it as Long) })
        viewModel.playerEvents.observe(viewLifecycleOwner) { binding.backdrop.setBackdrop(it) }
        // A reminder's "Go to" plays that one channel alone, from index 0.
        reminders.channelSelector.selectedChannel.observe(viewLifecycleOwner) { viewModel.play(listOf(it), 0) }

        // Seeds the home menu and home content only once; the view model keeps the current
        // screens across view recreation.
        if (savedInstanceState == null && childFragmentManager.fragments.isEmpty()) {
            // Neither pane goes on the back stack, so back on the home screen reaches the exit
            // dialog.
            navigate(NavigationEvent(Pair<Class<out Fragment>, Bundle?>(HomeMenuFragment::class.java, null), Pair<Class<out Fragment>, Bundle?>(HomeFragment::class.java, null), false))
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops each time the fragment pauses, including when the user leaves for another
        // activity.
        mediaPlayer.stop()
    }

    fun togglePlayPause() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            playerView.setPlayingState(PlaybackControllerView.PlayingState.PAUSED)
        } else {
            mediaPlayer.resume()
            playerView.setPlayingState(PlaybackControllerView.PlayingState.PLAYING)
        }
    }

    fun showOptions() {
        binding3.rvOptions.visibility = View.VISIBLE
    }

    fun hideOptions() {
        binding3.rvOptions.visibility = View.GONE
    }

    private fun navigate(event: NavigationEvent?) {
        event ?: return
        // The home menu posts an event with no screens for entries without a second pane; it
        // changes nothing, so it adds no back stack entry for back or Exit to spend.
        if (event.navigationFragment.first == null && event.contentFragment.first == null) return
        // Both panes change in one transaction with one back stack entry, so a single popBackStack
        // restores both.
        childFragmentManager.commit {
            event.navigationFragment.first?.let { replace(R.id.nav_content, it, event.navigationFragment.second) }
            event.contentFragment.first?.let { replace(R.id.data_content, it, event.contentFragment.second) }
            if (event.addToBackStack) {
                addToBackStack(null)
            }
        }
    }

    /**
     * Fullscreen pins the video to the screen edges; preview pins it back to its anchor.
     */
    private fun onPlayerModeChanged(mode: PlayerMode?) {
        val binding = binding3
        val anchor = if (mode == PlayerMode.FULLSCREEN) ConstraintSet.PARENT_ID else R.id.preview_anchor
        ConstraintSet().apply {
            // clone copies the current constraints of every child, so only the preview's four
            // edges change.
            clone(binding.root)
            connect(R.id.preview, ConstraintSet.START, anchor, ConstraintSet.START)
            connect(R.id.preview, ConstraintSet.END, anchor, ConstraintSet.END)
            connect(R.id.preview, ConstraintSet.TOP, anchor, ConstraintSet.TOP)
            connect(R.id.preview, ConstraintSet.BOTTOM, anchor, ConstraintSet.BOTTOM)
            // Must come before applyTo so the constraint change is animated instead of jumping.
            TransitionManager.beginDelayedTransition(binding.root)
            applyTo(binding.root)
        }
        if (mode == PlayerMode.FULLSCREEN) {
            // bringToFront draws the preview above its siblings; focus moves to the video so its
            // key listener gets the remote's keys.
            binding.preview.bringToFront()
            binding.videoView.requestFocus()
        }
    }

    private fun onProgress(event: ProgressEvent?) {
        event ?: return
        val binding = binding3
        // show keeps the progress pane up with the message; the closing event hides it and repeats
        // its message as a long toast.
        if (event.show) {
            binding.txtProgress.text = event.message
            binding.progressLayout.visibility = View.VISIBLE
        } else {
            binding.progressLayout.visibility = View.GONE
            Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun showProgram(program: Program?) {
        // Without a program the controls show a placeholder title, empty description and times,
        // and progress 0.
        playerView.setProgramTitle(program?.title ?: "No Program Information")
        playerView.setProgramDescription(program?.description ?: "")
        playerView.setProgramStartTime(program?.let { formatDate(it.startTimestamp, viewModel.serverUrl) } ?: "")
        playerView.setProgramEndTime(program?.let { formatDate(it.stopTimestamp, viewModel.serverUrl) } ?: "")
        // Percent elapsed: start 1000, stop 5000, now 3000 gives 2000 * 100 / 4000 = 50. A zero
        // length divides by 1; before start or after stop the value falls below 0 or above 100.
        playerView.setProgramProgress(program?.let {
            ((System.currentTimeMillis() - it.startTimestamp) * 100 / (it.stopTimestamp - it.startTimestamp).coerceAtLeast(1)).toInt()
        } ?: 0)
    }

    /** The clock of the live controls and the main screen, in the time format of the settings. */
    private fun showTime(time: Long) {
        // Both clocks format the same time with serverUrl, so they match.
        playerView.setCurrentTime(formatDate(time, viewModel.serverUrl))
        binding3.txtTime.text = formatDate(time, viewModel.serverUrl)
    }

    @Suppress("UNCHECKED_CAST")
    private fun showExitDialog() {
        AlertDialogFragment().also {
            it.fragmentManager = parentFragmentManager
            it.title = "Exit"
            it.message = "Are you sure, do you want to exit?"
            it.button1Text = "Exit"
            it.onButton1Listener = { _: DialogInterface?, _: Int? -> requireActivity().finish() }
            it.button2Text = "Cancel"
            it.onButton2Listener = DismissDialogAction.INSTANCE as (DialogInterface?, Int?) -> Unit
        }.show(parentFragmentManager, null)
    }

    companion object {
        @JvmField
        val delegates: Array<KProperty<Any?>> = arrayOf(MainFragment::binding3)
    }
}
