/*
 * Wraps the Pager's flow in GuideViewModel.loadChannelsInternal, mapping every channel of each
 * PagingData through a LoadChannelsInternalContinuation built with the view model before passing
 * it on. Each upstream emission yields exactly one downstream emission, and the mapping runs
 * lazily as pages load.
 */
package app.guide

import androidx.paging.PagingData
import androidx.paging.map

import com.welbera.dataprovider.models.ChannelResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadChannelsInternalFlow(
    private val upstream: Flow<PagingData<ChannelResult>>,
    private val viewModel: GuideViewModel
) : Flow<PagingData<ChannelResult>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ChannelResult>>) {
        upstream.collect(LoadChannelsInternalFlowCollector(collector, viewModel))
    }
    class LoadChannelsInternalFlowCollector(
        private val downstream: FlowCollector<PagingData<ChannelResult>>,
        private val viewModel: GuideViewModel
    ) : FlowCollector<PagingData<ChannelResult>> {
        override suspend fun emit(value: PagingData<ChannelResult>) {
            downstream.emit(value.map(LoadChannelsInternalContinuation(viewModel)))
        }
    }
}
