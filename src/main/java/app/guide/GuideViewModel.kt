/*
 * Holds the guide screen's settings, repositories and LiveData, and builds the paged channel list.
 * Init starts a conflated actor on the main dispatcher; each Int it receives starts a new Pager
 * whose source factory gets the view model and that Int. collectLatest cancels the running load
 * when a newer Int arrives. The pages are mapped by LoadChannelsInternalFlow and handed to
 * ChannelsCollectAction.
 */
package app.guide

import app.repository.RemoteRepository
import app.repository.ChannelRepository
import app.repository.FavoriteDaoHolder
import app.repository.LiveDaoHolder

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Program
import com.welbera.recording.RecordingRepository
import com.welbera.recording.db.Recording

import app.data.settings.AppSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach

class GuideViewModel(
    app: Application,
    @JvmField val settings: AppSettings,
    @JvmField val repository: ChannelRepository,
    val favoriteRepository: FavoriteDaoHolder,
    val recordingRepository: RecordingRepository,
    val reminderRepository: LiveDaoHolder,
    val remoteRepository: RemoteRepository
) : AndroidViewModel(app) {

    /**
     * Starts at -1; GuidePlayCoroutine passes it to selectChannel when it previews a channel.
     */
    var selectedIndex: Int = -1

    @JvmField val channels = MutableLiveData<PagingData<ChannelResult>>()
    val menu           = MutableLiveData<ChannelMenu>()

    init {
        ChannelActorCoroutine(this).start()
    }

    /**
     * Marks the player chosen in the settings as the default one.
     */
    fun getPlayerItems(): List<PlayerItem> = settings.getPlayers().map {
        // apply sets isDefault on the items getPlayers returns, not on copies; every item whose
        // package name equals the chosen player's gets true, all others false.
        it.apply {
            isDefault = settings.getPlayerItem().packageName == it.packageName
        }
    }

    data class ChannelMenu(
        val channel: ChannelResult,
        val event: Program?,
        val recording: Recording?
    )

    /** The name GuideFragment builds the menu of a channel under: `MenuArgs(channel, program, recording)`. */
    object MenuArgs {
        operator fun invoke(channel: ChannelResult, event: Program?, recording: Recording?) =
            ChannelMenu(channel, event, recording)
    }

    class ChannelActorCoroutine(private val viewModel: GuideViewModel) {
        fun start() {
            // CONFLATED keeps only the newest unread Int, so several quick requests collapse into
            // the last one.
            viewModel.viewModelScope.actor<Int>(Dispatchers.Main, Channel.CONFLATED) {
                // collectLatest cancels the running load as soon as a newer value is taken, so each
                // request replaces the previous one.
                consumeAsFlow().collectLatest(LoadChannelsRef(this@ChannelActorCoroutine)::invoke)
            }
        }

        /**
         * Lets the actor reach the private loader through a method reference bound to this actor's
         * view model.
         */
        class LoadChannelsRef(private val receiver: ChannelActorCoroutine) {
            suspend operator fun invoke(current: Int) {
                receiver.viewModel.loadChannelsInternal(current)
            }
        }
    }

    private suspend fun loadChannelsInternal(current: Int) {
        // Pages hold 15 channels each, and loading ahead starts when 45 unloaded items, three
        // pages, remain past the visible edge.
        val pagingFlow = Pager(
            PagingConfig(pageSize = 15, prefetchDistance = 45),
            pagingSourceFactory = ChannelPagingSourceFactory(this, current)
        ).flow
        // A newer PagingData from the Pager cancels the handling of the previous one.
        LoadChannelsInternalFlow(pagingFlow, this).collectLatest(ChannelsCollectAction(this))
    }
}
