package app.repository

import android.annotation.SuppressLint
import app.dao.ChannelDao
import app.dao.ProgramDao
import com.welbera.dataprovider.models.ChannelResult
import androidx.paging.PagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelRepository(@JvmField val dao: ChannelDao, programDao: ProgramDao) {

    /**
     * The query runs on the IO dispatcher.
     */
    suspend fun channelWithId(channelId: Int): ChannelResult? =
        withContext(Dispatchers.IO) {dao.findResultById(channelId) }

    /**
     * The channel with [channelId], under the names the main and home screens use.
     */
    suspend fun getChannelResult(channelId: Int): ChannelResult? = channelWithId(channelId)

    suspend fun getChannel(channelId: Int): ChannelResult? = channelWithId(channelId)

    /**
     * The stream ids of the channels in [categoryId].
     */
    suspend fun channelIds(categoryId: Int): List<Int> = dao.findIdsByCategory(categoryId)

    /** The guide's name for [pagedChannels]. */
    fun getChannels(categoryId: Int): PagingSource<Int, ChannelResult> = pagedChannels(categoryId)

    @SuppressLint("RestrictedApi")
    fun pagedChannels(categoryId: Int): PagingSource<Int, ChannelResult> {
        // Positive ids query that category, -1 uses getChannelDao, and 0 or any other negative
        // falls back to getRecordDao.
        return when {
            categoryId > 0 -> {
                dao.getRecordDaoById(categoryId)
            }
            categoryId == -1 -> {
                dao.getChannelDao()
            }
            else -> {
                dao.getRecordDao()
            }
        }
    }

    /** The catch-up grid's channels, those with a TV archive: of one category, all (-1), or the favourites. */
    fun catchupChannels(categoryId: Int): PagingSource<Int, ChannelResult> = when {
        categoryId > 0 -> dao.getCategoryDao(categoryId)
        categoryId == -1 -> dao.getStreamDao()
        else -> dao.getEpgDao()
    }
}
