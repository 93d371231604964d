/*
 * Base fragment for a video screen: it inflates the player layout, wires a Player to the video
 * view and a controller view, and refreshes the controller's times and progress on each emission
 * of the session state flow. Relative seeks are summed in an actor and applied 500 ms after input
 * stops. On non-television devices, seek-bar drags set an absolute target that a one-shot timer
 * applies. Subclasses supply the session state and must set mediaPlayer before onViewCreated,
 * because the wiring and both seek paths read it.
 */
package app.player

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util.findNavController
import app.base.BaseFragment
import app.binding.FragmentPlayerBinding
import app.binding.ivPlayMedia
import app.binding.txtInfo
import app.data.formatDate
import app.data.formatDurationHm
import app.data.requireValid
import app.data.settings.collectWhenStarted
import app.data.settings.isTelevision
import app.data.settings.viewBinding
import app.media.Player
import app.playback.MovieControllerView
import app.reminder.MainViewModel
import com.qvisiondeluxe.qd.R
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

abstract class PlayerFragment : BaseFragment() {

    companion object {
        /** The delegated properties of this screen, as the Java key listener reads them. */
        @JvmField
        val bindingDelegates: Array<kotlin.reflect.KProperty<Any?>> =
            arrayOf(PlayerFragment::binding)
    }

    // 使用 ViewBinding 管理视图绑定
    private val binding by viewBinding(FragmentPlayerBinding::bind)

    // 视频控制控件
    val controls by lazy {
        MovieControllerView(requireContext())
    }
    private val viewModel by activityViewModels<MainViewModel> { viewModelFactory }

    // 播放状态
    abstract val playbackState: SessionViewModel

    /** The session state under the name the series player overrides; [playbackState] by default. */
    open val sessionViewModel: SessionViewModel
        get() = playbackState

    // 视频播放器封装类
    lateinit var mediaPlayer: Player

    // 定时器用于处理 seek 操作
    private var seekTimer: Timer? = null

    // 累计的待处理 seek 值
    @Volatile
    @JvmField var pendingSeek: Long = 0

    // 累加相对 seek 值，停止输入 500ms 后一次性执行
    private val seekActor = lifecycleScope.actor<Long> {
        // Each relative step is added only if the resulting position stays within 0..length; at
        // 5000 of 60000 ms with pendingSeek -3000, a -4000 step would give -2000 and is dropped.
        consumeAsFlow().map {
            // The lock on the fragment keeps the read-modify-write of pendingSeek whole across
            // threads.
            synchronized(this@PlayerFragment) {
                val duration = mediaPlayer.length
                val timePosition = mediaPlayer.currentPosition + pendingSeek + it
                if (timePosition in 0..duration)
                    pendingSeek += it
            }
        }.debounce(500).collectLatest {
            withContext(Dispatchers.Main) {
                // pendingSeek is applied as one relative jump, then reset so the next burst starts
                // from zero.
                mediaPlayer.seekBy(pendingSeek)
                binding.txtInfo.isVisible = false
                pendingSeek = 0
            }
        }
    }

    /** The seek queue, as the Java key listener sends relative seeks to it. */
    @JvmField
    val seekChannel: kotlinx.coroutines.channels.SendChannel<Long> = seekActor

    /**
     * Final, so every subclass shows the same layout that the binding delegate later binds.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentPlayerBinding.bind(inflater.inflate(R.layout.fragment_player, container, false)).root
    }

    /**
     * The navigate-up observer and any pending seek-bar timer go before the view does, so neither
     * acts on a destroyed view.
     */
    override fun onDestroyView() {
        viewModel.navigateUpEvent.removeObservers(viewLifecycleOwner)
        seekTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Final, so leaving the screen always stops the player and marks it released.
     */
    final override fun onStop() {
        super.onStop()
        seekTimer?.cancel()
        mediaPlayer.stop()
        mediaPlayer.setState(Player.PlayerState.RELEASED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emission rereads the player's position and length rather than trusting values
        // carried by the flow.
        playbackState.flow.collectWhenStarted(lifecycleScope, viewLifecycleOwner) {
            withContext(Dispatchers.Main) {
                // 1. 获取当前播放的时间和总时长
                val currentPosition = mediaPlayer.currentPosition
                val totalDuration = mediaPlayer.length
                // 2. 控制器隐藏时同时隐藏播放图标
                if (!binding.videoView.controllerContainer.isVisible)
                    binding.ivPlayMedia.isVisible = false
                // 3. 更新其他信息
                playbackState.timestamp = currentPosition
                controls.playingTime = currentPosition.formatDurationHm
                controls.totalTime = totalDuration.formatDurationHm
                // Percent of length played: 30000 of 120000 ms gives 0.25 times 100, so 25; a zero
                // length or position gives 0 and avoids dividing by zero.
                controls.progress =
                    if (totalDuration == 0L || currentPosition == 0L) 0 else (currentPosition / totalDuration.toDouble()).toFloat()
                        .times(100).toInt()
                controls.currentTime = System.currentTimeMillis().formatDate("EEEEE, hh:mma")
            }
        }

        // The player gets the lifecycle scope, and the video view only after the controller is
        // installed on it.
        mediaPlayer.attachScope(lifecycleScope)
        binding.videoView.setController(controls)
        mediaPlayer.attachView(binding.videoView)

        binding.videoView.isFocusable = true
        binding.videoView.isFocusableInTouchMode = true

        // 单击视频视图显示控制栏
        binding.videoView.setOnClickListener {
            // A click only shows the controller and never hides it.
            if (!binding.videoView.controllerContainer.isVisible)
                binding.videoView.controllerContainer.visibility = View.VISIBLE
        }

        binding.videoView.controllerContainer.setOnTouchListener(PlayerTouchListener(binding, binding, this))

        viewModel.navigateUpEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // The touch seek bar is wired only off television.
        if (!isTelevision) {
            controls.binding.seekBar.max = 100
            controls.binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Percent becomes an absolute target, dividing first: length 90050 at 40 gives
                    // 900 times 40, so 36000 ms. A progress of 0 leaves pendingSeek unchanged.
                    if (progress > 0) pendingSeek = mediaPlayer.length / 100 * progress
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekTimer?.cancel()
                    // The timer fires once, 500 ms after the touch ends, and seeks to whatever
                    // pendingSeek holds at that moment. Any earlier timer is cancelled first, so
                    // only the latest touch seeks.
                    seekTimer = Timer()
                    seekTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                // The timer fires on its own thread, so the seek is launched in
                                // the lifecycle scope rather than run there.
                                lifecycleScope.launch {
                                    mediaPlayer.seekTo(pendingSeek)
                                    pendingSeek = 0
                                }
                            } catch (e: Exception) {
                                Log.d("seekbar", e.localizedMessage!!)
                            }
                        }
                    }, 500)
                }

                // Cancelling here stops an earlier release's timer from seeking in the middle of a
                // new drag.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    seekTimer?.cancel()
                    Log.d("seekbar", "onStartTrackingTouch")
                }
            })
        }

        binding.videoView.setOnKeyListener(PlayerKeyListener(this, binding))

        // The binding is checked before focus is requested, so key presses reach the key listener.
        binding.requireValid("requestFocus : PlayerFragment.videoView.requestFocus()")
        binding.videoView.requestFocus()
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDetach() {
        super.onDetach()
    }

}
