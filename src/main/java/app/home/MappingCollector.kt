package app.home

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

// Pairs each PagingData with the key of the given pair before passing it on.
class MappingCollector<T : Any>(
  private val upstream: FlowCollector<Pair<Int, PagingData<T>>>,
  private val keyedPair: Pair<Int, *>,
) : FlowCollector<PagingData<T>> {
  /**
   * Only the key of keyedPair is used. Its second value is ignored, so every emitted page carries
   * the same key.
   */
  override suspend fun emit(value: PagingData<T>) {
    upstream.emit(Pair(keyedPair.first, value))
  }
}
