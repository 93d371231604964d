/*
 * Shows a list of recordings with a detail panel for the focused one, and sends taps and long
 * presses either to playback or to a menu of actions that depends on the recording's status. The
 * injected adapter reports click, long-click and focus events. Focus writes the recording into the
 * view model's selectedRecording, and the channelProgram observer fills the channel and program
 * fields. When a new recordings list arrives, its first entry becomes selected. Playback reads the
 * stored player choice: an empty package name opens the in-app player with the file path, and any
 * other package gets an ACTION_VIEW intent with a FileProvider URI.
 */
package app.recordings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.util.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.data.PlayerPresets
import app.data.formatDate
import app.data.formatProgramDuration
import app.data.settings.isTelevision
import app.data.settings.viewBinding
import app.di.ViewModelFactory
import app.dialog.ContextMenuDialog
import app.main.MainViewModel
import app.main.getUser
import app.repository.store
import app.menu.model.ContextMenu
import app.recordings2.RecordingAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.welbera.androidiptv.databinding.FragmentRecordingsBinding
import com.welbera.androidiptv.databinding.imgChannelLogo
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.recording.db.Recording
import com.qvisiondeluxe.qd.R
import java.io.File
import java.util.Locale

/**
 * Both dependencies arrive through the constructor, so the system can only recreate this fragment
 * through a fragment factory that supplies them.
 */
class RecordingsFragment(
    private val factory: ViewModelFactory,
    private val adapter: RecordingAdapter,
): Fragment() {

    private val binding by viewBinding(FragmentRecordingsBinding::bind)
    val recordingsViewModel: RecordingsViewModel by viewModels { factory }
    /**
     * Owned by the parent fragment, so this instance is shared with that parent;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    val settingsViewModel: MainViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    ) { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is not attached to the container here, because the fragment manager
        // attaches the returned root itself.
        val binding = FragmentRecordingsBinding.bind(
            inflater.inflate(
                R.layout.fragment_recordings,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Only the exact status "completed" plays. Any other value, including one this code does
        // not list, shows a toast instead.
        adapter.onItemClickListener = {recording ->
            if (recording.status != "completed") {
                Toast.makeText(requireContext(), "Recording can't be played right now", Toast.LENGTH_SHORT).show()
            } else {
                playRecording(this, recording)
            }
        }

        adapter.onItemLongClickListener = { recording ->
            val ctxMenuDialog = ContextMenuDialog().apply {
                title = recording.title
                // Inside apply, this refers to the dialog, so the handler receives the dialog
                // rather than the fragment.
                onMenuSelected = RecordingActionsHandler(this)
            }
            val delete = DeleteRecordingAction(this@RecordingsFragment, recording)
            val menuItems = buildList<ContextMenu> {
                // Item ids are 1 Watch, 2 Delete, 3 Cancel or Stop And Delete, and 4 Stop And
                // Save. A status not matched here gives an empty menu, and that menu is still
                // shown.
                when(recording.status) {
                    "completed" -> {
                        add(
                            ContextMenu(
                                itemId = 1,
                                itemTitle = "Watch",
                                clickAction = WatchAction(this@RecordingsFragment, recording),
                            )
                        )
                        add(
                            ContextMenu(
                                itemId = 2,
                                itemTitle = "Delete",
                                clickAction = delete,
                            )
                        )
                    }
                    "scheduled" -> {
                        add(
                            ContextMenu(
                                itemId = 3,
                                itemTitle = "Cancel",
                                clickAction = CancelAction(this@RecordingsFragment, recording),
                            )
                        )
                    }
                    "canceled" -> {
                        add(
                            ContextMenu(
                                itemId = 2,
                                itemTitle = "Delete",
                                clickAction = delete,
                            )
                        )
                    }
                    "running" -> {
                        add(
                            ContextMenu(
                                itemId = 3,
                                itemTitle = "Stop And Delete",
                                clickAction = StopAndDeleteAction(this@RecordingsFragment, recording),
                            )
                        )
                        add(
                            ContextMenu(
                                itemId = 4,
                                itemTitle = "Stop And Save",
                                clickAction = StopAndSaveAction(this@RecordingsFragment, recording),
                            )
                        )
                    }
                }
            }
            ctxMenuDialog.submitMenuItems(menuItems)
            ctxMenuDialog.show(childFragmentManager, null)
        }

        // Focus, not click, drives the selection and the status label. For example, "running" is
        // shown as "Running" under the default locale.
        adapter.onItemFocusListener = {recording ->
            recordingsViewModel.selectedRecording.value = recording
            val redText = binding.status
            redText.visibility = View.VISIBLE
            redText.text = recording.status.capitalize(Locale.getDefault())
        }
        // Either half of the pair may be null. The name, title and description then become empty
        // text, and the duration becomes an empty string.
        recordingsViewModel.channelProgram.observe(viewLifecycleOwner, Observer {pair ->
            val (channel, program) = pair
            binding.channelName.text = channel?.name.orEmpty()
            // The date is formatted using the user held by the parent-scoped view model.
            binding.startTime.text = "Starts at : ${program?.let { it.startTimestamp.formatDate(settingsViewModel.getUser()) }}"
            binding.totalTime.text = program?.formatProgramDuration() ?: ""
            binding.programTitle.text = program?.title.orEmpty()
            binding.programDesc.text = program?.description.orEmpty()

            binding.imgChannelLogo.apply {
                val url = channel?.streamIcon
                // Loads the channel logo into this ImageView at 200 by 140 pixels. The request is
                // queued even when the URL is null.
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(url)
                        .target(this)
                        .size(200, 140)
                        .build()
                )
            }
        })
        val recyclerView = binding.recordingsView as RecyclerView
        recyclerView.adapter = adapter
        // The adapter belongs to the fragment, while the RecyclerView belongs to the view.
        // Clearing the adapter when the view lifecycle ends unhooks it from a view that is being
        // destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
        recordingsViewModel.recordings.observe(
            viewLifecycleOwner,
            Observer {
                adapter.submitList(it)
                // An empty list leaves the previous selection unchanged.
                it.getOrNull(0)?.let { recording ->
                        recordingsViewModel.selectedRecording.value = recording
                    }
            },
        )
    }

    companion object {
        /** Index 0 is the view binding property, as the shared observer reads it. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(RecordingsFragment::binding)

        /**
         * Called from the item click listener and usable by the menu actions. It opens the
         * recording's file path in whichever player is stored.
         */
        fun playRecording(
            fragment: RecordingsFragment,
            selectedRecording: Recording,
        ) {
            val file = selectedRecording.path
            // A missing or null stored player falls back to the default preset.
            val player =
                fragment.settingsViewModel.preferences.store.get("recording_player")
                    .getObject(PlayerItem::class) as PlayerItem?
                    ?: PlayerPresets.defaultPlayer
            val packageName = player.packageName

            if (packageName == "") {
                // Television and mobile layouts are reached through different navigation actions.
                // Both pass the file path under the key "path".
                if (fragment.isTelevision()) {
                    fragment.findNavController().navigate(
                        R.id.action_mainFragment_to_localPlayerFragment,
                        Bundle().apply {
                            putString("path", file)
                        }
                    )
                } else {
                    fragment.findNavController().navigate(
                        R.id.action_mainFragmentMobile_to_localPlayerFragment,
                        Bundle().apply {
                            putString("path", file)
                        }
                    )
                }
            } else {
                val appContext = fragment.requireContext()
                val pref = fragment.requireContext()
                // The authority is the app's package name plus ".provider". getUriForFile throws
                // unless a FileProvider with that authority covers the file's directory. That call
                // sits outside runCatching, so its error is not turned into the toast.
                val authority = "${fragment.requireContext().packageName}.provider"
                val uri = FileProvider.getUriForFile(pref, authority, File(file))

                val player =
                    fragment.settingsViewModel.preferences.store.get("recording_player")
                        .getObject(PlayerItem::class) as PlayerItem?
                        ?: PlayerPresets.defaultPlayer
                val packageName = player.packageName

                // Any exception from starting the activity, such as no activity in the chosen
                // package handling the intent, shows "App not installed".
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, "video/*")
                        // The read grant lets the external player open the content URI without
                        // file access of its own.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Limiting the intent to one package means only the chosen player can
                        // handle it, so no app chooser is shown.
                        setPackage(packageName)
                    }
                    appContext.startActivity(intent)
                }.onFailure {
                    Toast.makeText(appContext, "App not installed", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
