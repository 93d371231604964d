package app.multiscreen

import androidx.lifecycle.ViewModel
import app.data.settings.AppSettings
import app.repository.CategoryRepository
import app.repository.ChannelRepository
import com.welbera.dataprovider.models.Category
import com.welbera.dataprovider.models.ChannelResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the two-screen view: the categories to pick from, the channels of the picked category
 * (each list emitted once, which opens the channel picker), and which screen the pick is for.
 */
class MultiscreenViewModel(
    val categoryRepository: CategoryRepository,
    val channelRepository: ChannelRepository,
    val settings: AppSettings
) : ViewModel() {

    /** 1 for the first screen, anything else for the second. */
    var selectedCategoryIndex = 1

    /**
     * Starts empty. A StateFlow hands the latest list to each new collector.
     */
    val categories = MutableStateFlow<List<Category>>(emptyList())

    /** Where loadChannels puts each loaded list. */
    val channelsInserter = MutableSharedFlow<List<ChannelResult>>(extraBufferCapacity = 1)

    /**
     * A read-only view of the inserter. With no replay, a list emitted while nobody collects is
     * dropped, and a new collector never gets an old list, so the picker does not reopen on it.
     */
    val channels: Flow<List<ChannelResult>> = channelsInserter
}

/*
 * The members the multiscreen coroutines read, under the names they use.
 */

/** The parental lock is on once a PIN is set. */
val AppSettings.isParentalEnabled: Boolean get() = hasParentalPin()

/**
 * The cast is unchecked. A wrong element type fails only where an item of the list is used.
 */
@Suppress("UNCHECKED_CAST")
fun ChannelRepository.channelsByCategory(categoryId: Int): Flow<List<ChannelResult>> =
    dao.observeByCategory(categoryId) as Flow<List<ChannelResult>>

@Suppress("UNCHECKED_CAST")
fun ChannelRepository.allChannels(): Flow<List<ChannelResult>> = dao.observeAll() as Flow<List<ChannelResult>>

suspend fun ChannelRepository.channel(channelId: Int): ChannelResult? = channelWithId(channelId)
