/*
 * Shows a sports guide as rows of events in a RecyclerView, with a detail panel that follows the
 * focused event. A click plays the event's channel, and a long click stores the event in the
 * fragment's own view model. That view model supplies the rows, the events for each row and the
 * channel menus. The view model shared with the parent fragment supplies the timezone, player
 * settings, user, server and playback navigation. Observers are registered in onViewCreated, and
 * the adapter's callbacks are wired there too.
 */
package sports

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSportsBinding
import app.binding.imgChannelLogo
import app.binding.imgTeamA
import app.binding.imgTeamB
import app.binding.txtDesc
import app.binding.txtTitle
import app.data.formatDate
import app.data.formatEventDuration
import app.data.requireValid
import app.di.ViewModelFactory
import app.dialog.ContextMenuDialog
import app.main.MainViewModel
import app.main.PlayerMode
import app.main.settings
import app.navigation.sports.GuideRowAdapter
import app.navigation.sports.SportsEventNavigationAdapterBinder
import app.utils.openInPlayer
import app.utils.setHtmlText
import app.utils.viewBinding
import coil.load
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.SportsEvent
import com.qvisiondeluxe.qd.R

class SportsFragment(
    factory: ViewModelFactory,
    private val adapter: SportsEventNavigationAdapterBinder
) : Fragment() {


    private val binding by viewBinding(FragmentSportsBinding::bind)
    private val sportsViewModel by viewModels<SportsViewModel> { factory }
    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is not
     * nested, and siblings using the same owner see the same instance.
     */
    private val sharedViewModel by viewModels<MainViewModel>(ownerProducer = {
        requireParentFragment()
    }) { factory }

    /**
     * Used as the focus handler, so the detail panel shows the event in focus; any failure while
     * binding is printed and the rest of the panel stays unchanged.
     */
    private val bindItem: (Int, SportsEvent) -> Unit = { _, item ->
        try {
            binding.apply {
                imgTeamA.load(item.teamA.backdrop)
                imgTeamB.load(item.teamB.backdrop)
                txtTitle.setHtmlText(("${item.teamA.name} vs ${item.teamB.name}"))
                txtDesc.setHtmlText(item.description)
                startTime.text =
                    "Starts at : ${item.startTimestamp.time.formatDate(sharedViewModel.timezone)}"
                totalTime.text = item.formatEventDuration()
                imgChannelLogo.load(item.channel?.streamIcon)
                channelName.text = item.channel?.name
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Events without a channel are ignored on click.
     */
    private val channelClick: (Int, SportsEvent) -> Unit = { _, item ->
        item.channel?.let {
            playChannel(it)
        }

    }
    private val eventSelect: (Int, SportsEvent) -> Unit = { _, item ->
        sportsViewModel.selectedEvent.value = item
    }

    /** Last channel lookup already shown as a menu; kept across view recreation. */
    private var handledChannelIds: Any? = null

    /**
     * The first click on a channel starts it through the shared view model and remembers it. A
     * second click on a channel with the same streamId, for example 5 then 5 again, opens it in
     * fullscreen or the configured player instead of restarting it.
     */
    private fun playChannel(channel: Channel) {
        if (sportsViewModel.selectedChannel?.streamId == channel.streamId) {
            // No external player configured: switch to fullscreen
            if (sharedViewModel.settings.playerMode == "") {
                sharedViewModel.navigationEvents.value = PlayerMode.FULLSCREEN
            } else {
                sportsViewModel.selectedChannel?.let {
                    // The !! calls throw if the shared view model has no user or server, and a
                    // null URL quietly skips opening the player.
                    val url =
                        it.buildTsUrl(sharedViewModel.user!!, sharedViewModel.server!!, "ts")
                            ?: return@let
                    requireValid("$url ${sharedViewModel.settings.playerMode}")
                    requireActivity().openInPlayer(
                        url,
                        sharedViewModel.settings.playerMode
                    )
                }
            }
        } else {
            sharedViewModel.playChannel(channel)
            sportsViewModel.selectedChannel = channel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local binding is used only to return the root. The binding property is obtained
        // separately through its delegate.
        val binding = FragmentSportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Registered observers are detached before super tears the view down.
        sportsViewModel.selected.removeObservers(viewLifecycleOwner)
        sportsViewModel.events.removeObservers(viewLifecycleOwner)
        sportsViewModel.channelIds.removeObservers(viewLifecycleOwner)
        sharedViewModel.resultEvents.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        // The adapter is injected and outlives the view, so its callbacks are assigned again each
        // time a view is created.
        adapter.onItemClick = channelClick
        adapter.onItemFocus = bindItem
        adapter.onItemLongClick = eventSelect
        binding.instructionsText.text =
            getString(R.string.sports_guide_instructions)
        (binding.contentView as RecyclerView).adapter = adapter

        sportsViewModel.selected.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        sportsViewModel.events.observe(viewLifecycleOwner) { it1 ->
            it1.forEach {
                // Each map key selects a row adapter. Only GuideRowAdapter rows receive their
                // events, and other rows are skipped.
                val rowAdapter = adapter.getRowAdapter(it.key)
                if (rowAdapter is GuideRowAdapter) {
                    rowAdapter.apply {
                        submit(it.value)
                        notifyDataSetChanged()
                    }

                }

            }
            // The outer adapter is fully refreshed once, after all rows have been updated.
            adapter.notifyDataSetChanged()

        }

        // This empty observer only keeps resultEvents active while the view exists.
        sharedViewModel.resultEvents.observe(viewLifecycleOwner) {
        }
        // Values that are not Int are dropped. trySend never suspends, and its result is ignored,
        // so a value the actor cannot take is lost.
        sharedViewModel.categoryLiveData.observe(viewLifecycleOwner) { (it as? Int)?.let(sportsViewModel.updateActor::trySend) }

        // The selection position is reset to -1 on every view creation.
        sportsViewModel.selectedPosition.value = -1


        // Each new emission opens a new context menu built from the second element of the pair.
        sportsViewModel.channelIds.observe(viewLifecycleOwner) {
            // The comparison is by identity with the last value shown, and that value is held in
            // the fragment, not the view. When the view is recreated, the same LiveData value is
            // delivered again, fails this check and does not reopen the menu.
            if (it === handledChannelIds) return@observe
            handledChannelIds = it
            ContextMenuDialog().apply {
                onMenuSelected = { menuEvent ->
                    it.second.firstOrNull { channel -> channel.menuId == menuEvent.menuId }?.let(::playChannel)
                }
                setMenuItems(ArrayList(it.second.toList()))
            }.show(childFragmentManager, null)
        }
    }

    companion object {
        /** Index 0 is the view binding property, as the shared observer reads it. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(SportsFragment::binding)
    }
}
