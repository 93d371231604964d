/*
 * Shows a paged program guide for one channel category and turns guide clicks into playback or a
 * context menu. updateMenu builds a Pager for the category and feeds its PagingData into the
 * guide, and guideJob holds that collection so the next category can cancel it. The channels
 * LiveData can also replace the guide's data. A program click reaches the menu LiveData, whose
 * observer builds a ContextMenuDialog from favourite and recording state. Events from the
 * MainViewModel shared with the parent fragment move the guide's selection or give it focus.
 */
package app.guide

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import app.binding.FragmentGuideBinding
import app.data.PlayerPresets
import app.data.settings.collectWithLifecycle
import app.data.settings.handlePermissionResult
import app.data.settings.runWhenStarted
import app.data.settings.viewBinding
import app.dialog.ContextMenuDialog
import app.guide.GuideViewModel.MenuArgs
import app.main.MainViewModel
import app.main.PlayerMode
import app.main.SkipDirection
import app.menu.model.ContextMenu
import app.util.textSizeOf
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.Program
import com.welbera.epg.EPGViewer
import com.qvisiondeluxe.qd.R

import app.di.ViewModelFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuideFragment(
    factory: ViewModelFactory
) : Fragment(), EPGViewer.EPGClickListener {

    val binding: FragmentGuideBinding by viewBinding(FragmentGuideBinding::bind)

    val guideViewModel by viewModels<GuideViewModel> { factory }

    /**
     * Scoped to the parent fragment rather than this one, so the same MainViewModel instance is
     * shared with the parent; requireParentFragment throws IllegalStateException if this fragment
     * is not nested.
     */
    val channelViewModel by viewModels<MainViewModel>({ requireParentFragment() }) { factory }

    var categoryIndex = -1

    /**
     * Only one category collection should feed the guide at a time, so updateMenu cancels this job
     * before storing the new one; otherwise a slower earlier flow could overwrite the newer
     * category's data.
     */
    private var guideJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // temporary binding here only sets the guide background before the view is returned.
        return inflater.inflate(
            R.layout.fragment_guide,
            container,
            false
        ).apply {
            FragmentGuideBinding.bind(this).programGuide.setMainBackground(
                R.drawable.main_background
            )
        }
    }

    override fun onDestroyView() {
        // Removes the observers registered in onViewCreated from the view owner before the base
        // class tears the view down.
        channelViewModel.channelSwitchEvents.removeObservers(viewLifecycleOwner)
        channelViewModel.refreshSignal.removeObservers(viewLifecycleOwner)
        guideViewModel.channels.removeObservers(viewLifecycleOwner)
        guideViewModel.menu.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        binding.apply {

            // The signal is read by onRefreshSignal: 1 moves the selection down, 2 moves it up,
            // and any other value, or a value that is not an Int, does nothing.
            channelViewModel.refreshSignal.observe(
                viewLifecycleOwner,
                ::onRefreshSignal
            )

            channelViewModel.channelSwitchEvents.observe(
                viewLifecycleOwner,
                Observer {
                    when (it) {
                        SkipDirection.SKIP_DIRECTION_UP -> programGuide.moveUp(true)
                        SkipDirection.SKIP_DIRECTION_DOWN -> programGuide.moveDown(true)
                        else -> Unit
                    }
                }
            )

            // The font setting is mapped to an sp size and converted to whole pixels, e.g. 14 sp
            // at a scaled density of 1.5 gives 21.0, so 21 px; toInt truncates any fraction.
            programGuide.setEventLayoutTextSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSizeOf(guideViewModel.settings.epgFontSize()).toFloat(),
                    requireContext().resources.displayMetrics
                ).toInt()
            )

            programGuide.setEPGClickListener(
                this@GuideFragment
            )

            guideViewModel.menu.observe(
                viewLifecycleOwner,
                Observer {
                    // Components come in constructor order: channel, program, recording; program
                    // and recording are null when a channel without a program was clicked.
                    val (channel, program, recording) = it
                    val contextMenuDialog = ContextMenuDialog().apply {
                        title = it.channel.name.orEmpty()
                        onMenuSelected = ChannelMenuAction(
                            this@GuideFragment,
                            channel,
                            program,
                            recording,
                            this
                        )
                    }

                    // Items appear in this order: fullscreen, the Open With submenu, the favourite
                    // toggle, at most one recording item, then Set Reminder and Report. The ids
                    // pair each label with the action handled by ChannelMenuAction.
                    val menuItems = buildList<ContextMenu> {

                        add(
                            ContextMenu(
                                8,
                                "Go to fullscreen"
                            )
                        )

                        add(
                            ContextMenu(
                                11,
                                "Open With",
                                buildList {
                                    // A player item with id 3 appears as 103, which keeps it apart
                                    // from the fixed ids 2 to 11 used in this menu.
                                    guideViewModel
                                        .playerItems
                                        .forEachIndexed { _, item ->
                                            // player item ids are offset by 100
                                            add(
                                                ContextMenu(
                                                    item.id + 100,
                                                    item.name
                                                )
                                            )
                                        }
                                }
                            )
                        )

                        // Only false offers adding (id 2); every other value gives the removal
                        // item (id 3).
                        add(
                            when (channel.isFavorite) {
                                false -> ContextMenu(
                                    2,
                                    "Add to Favourites"
                                )
                                else -> ContextMenu(
                                    3,
                                    "Remove Favourite"
                                )
                            }
                        )

                        if (program != null) {
                            // With no recording, recording is offered only for a program that is
                            // running or yet to start and has a positive id. Example: a program
                            // from 10:00 to 11:00 qualifies at 10:30 or 09:00 but not at 11:05.
                            if (recording == null) {
                                val now = System.currentTimeMillis()
                                val timeInMillis = System.currentTimeMillis()
                                val isInProgress = timeInMillis >= program.startTimestamp
                                        && timeInMillis <= program.stopTimestamp
                                if ((isInProgress || program.startTimestamp > now)
                                        && program.id > 0) {
                                    add(
                                        ContextMenu(
                                            4,
                                            "Schedule Recording"
                                        )
                                    )
                                }
                            } else {
                                // Statuses other than these two add no recording item.
                                when (recording.status) {
                                    "scheduled" -> add(
                                        ContextMenu(
                                            5,
                                            "Cancel Recording"
                                        )
                                    )
                                    "completed" -> add(
                                        ContextMenu(
                                            6,
                                            "Watch Program"
                                        )
                                    )
                                }
                            }
                        }

                        add(ContextMenu(9, "Set Reminder"))
                        add(ContextMenu(10, "Report"))
                    }

                    contextMenuDialog.submitMenuItems(menuItems)
                    contextMenuDialog.show(childFragmentManager, null)
                }
            )

            guideViewModel.channels.observe(
                viewLifecycleOwner,
                Observer {
                    // Selection and scroll are reset to the first channel before new data arrives,
                    // so the old position is not kept against a different list.
                    programGuide.selectedChannel = 0
                    programGuide.selectedProgram = 0
                    programGuide.scrollToChannel(0)
                    this@GuideFragment.lifecycleScope.launchWhenCreated {
                        programGuide.submitData(it)
                    }
                }
            )

            channelViewModel.navigationEvents.observe(
                viewLifecycleOwner,
                Observer {
                    // Other player modes leave focus where it is.
                    if (it == PlayerMode.PREVIEW) {
                        programGuide.requestGuideFocus()
                    }
                }
            )

        }

        // Values that are not an Int are ignored.
        channelViewModel.categoryLiveData.observe(viewLifecycleOwner) { (it as? Int)?.let(::updateMenu) }
        // Bundle.getInt returns 0 when the key is absent, so arguments without a category load
        // category 0. If both this call and the LiveData fire, the later updateMenu cancels the
        // earlier job.
        arguments?.run {
            updateMenu(
                getInt("category")
            )
        }
    }

    override fun onProgramClick(
        channel: ChannelResult?,
        program: Program?
    ) {
        // A null channel is ignored. A null program skips the program lookup and posts the menu
        // with only the channel; postValue delivers it on the main thread.
        channel ?: return
        guideViewModel.run {
            if (program == null) {
                menu.postValue(
                    MenuArgs(
                        channel,
                        null,
                        null
                    )
                )
                return@run
            }

            // showProgramMenu runs in the view model's scope, so it is not cancelled when this
            // fragment's lifecycle ends.
            viewModelScope.launch {
                showProgramMenu(program, channel)
            }
        }
    }

    override fun onChannelClick(
        channel: ChannelResult?
    ) {
        channel ?: return
        val player = PlayerPresets.defaultPlayer
        // lifecycleScope is cancelled when the fragment is destroyed, which stops a pending
        // playChannel call. The long click below behaves the same way.
        lifecycleScope.launch {
            playChannel(player, channel)
        }
    }

    override fun onChannelLongClick(
        channel: ChannelResult?
    ) {
        channel ?: return
        val player = PlayerPresets.defaultPlayer
        lifecycleScope.launch {
            playChannel(player, channel)
        }
    }

    override fun onProgramLongClick(
        channel: ChannelResult?,
        program: Program?
    ) {
        // Routes to the short-click handling on the UI thread; if the fragment has no activity,
        // nothing happens.
        activity?.runOnUiThread {
            onProgramClick(
                channel,
                program
            )
        }
    }

    /**
     * Non-Int values fall back to 0, which the Int overload ignores.
     */
    private fun onRefreshSignal(direction: Any?) = onRefreshSignal(direction as? Int ?: 0)

    private fun onRefreshSignal(direction: Int) {
        when (direction) {
            1 -> binding.programGuide.moveDown(true)
            2 -> binding.programGuide.moveUp(true)
            else -> {}
        }
    }

    fun updateMenu(category: Int) {
        binding.apply {
            viewLifecycleOwner.runWhenStarted {
                // The old category's rows are cleared at once, so they are not shown while the new
                // Pager loads.
                programGuide.submitData(PagingData.empty())
            }
            guideViewModel.apply {
                selectedIndex = category
                guideJob?.cancel()
                guideJob = LoadChannelsFlow(
                    Pager(
                        PagingConfig(
                            pageSize = 15,
                            prefetchDistance = 45,
                            enablePlaceholders = true,
                            initialLoadSize = 45
                        ),
                        pagingSourceFactory = ChannelPagingSourceFactory(this, category)
                    ).flow,
                    this
                ).collectWithLifecycle(
                    this@GuideFragment.lifecycleScope,
                    this@GuideFragment.lifecycle,
                    Lifecycle.State.STARTED,
                    Dispatchers.Default
                ) {
                    // Collection runs on Dispatchers.Default, so the selection reset is switched
                    // to the main thread before each PagingData is submitted.
                    withContext(Dispatchers.Main) {
                        programGuide.selectedChannel = 0
                        programGuide.selectedProgram = 0
                        programGuide.scrollToChannel(0)
                    }
                    programGuide.submitData(it)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Passes an empty block, so this fragment takes no action of its own after
        // handlePermissionResult.
        handlePermissionResult(
            requestCode,
            grantResults
        ) {}
    }

    companion object {
        /** Index 0 is the view binding property, as the shared observer reads it. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(GuideFragment::binding)
    }
}
