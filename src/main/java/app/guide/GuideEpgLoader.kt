/*
 * Hands one PagingData of channel results to an EPGViewer; load suspends inside submitData, so it
 * must run in a coroutine.
 */
package app.guide

import androidx.paging.PagingData

import com.welbera.dataprovider.models.ChannelResult
import com.welbera.epg.EPGViewer

class GuideEpgLoader(
    private val viewer: EPGViewer,
    private val resource: PagingData<ChannelResult>
) {
    suspend fun load() {
        viewer.submitData(resource)
    }
}
