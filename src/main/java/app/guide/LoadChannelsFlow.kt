/*
 * Wraps an upstream Flow of channel pages and maps every channel of each PagingData through a
 * LoadChannelsContinuation built with the view model before emitting it downstream. Collecting it
 * collects upstream once, and the mapping runs lazily as pages load.
 */
package app.guide

import androidx.paging.PagingData
import androidx.paging.map

import com.welbera.dataprovider.models.ChannelResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadChannelsFlow(
    private val upstream: Flow<PagingData<ChannelResult>>,
    private val viewModel: GuideViewModel
) : Flow<PagingData<ChannelResult>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ChannelResult>>) {
        upstream.collect(LoadChannelsFlowCollector(collector, viewModel))
    }
    class LoadChannelsFlowCollector(
        private val downstream: FlowCollector<PagingData<ChannelResult>>,
        private val viewModel: GuideViewModel
    ) : FlowCollector<PagingData<ChannelResult>> {
        override suspend fun emit(value: PagingData<ChannelResult>) {
            downstream.emit(value.map(LoadChannelsContinuation(viewModel)))
        }
    }
}
