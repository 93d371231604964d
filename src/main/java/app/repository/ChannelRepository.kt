package app.repository

import android.annotation.SuppressLint
import app.dao.ChannelDao
import app.dao.ProgramDao
import com.welbera.dataprovider.models.ChannelResult
import androidx.paging.PagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelRepository(val dao: ChannelDao, programDao: ProgramDao) {

    /**
     * The query runs on the IO dispatcher.
     */
    suspend fun channelWithId(channelId: Int): ChannelResult? =
        withContext(Dispatchers.IO) {dao.findResultById(channelId) }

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
}
