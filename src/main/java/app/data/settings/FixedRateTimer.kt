package app.data.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow block of a fixed-rate clock, as Java builds it: `flow(new FixedRateTimerCoroutine(
 * initialDelay, period, null))`. After initialDelay ms it emits period, 2 * period, … one period
 * apart, until cancelled.
 */
class FixedRateTimerCoroutine(
    private val initialDelay: Long,
    private val period: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        // The emitted value is periods elapsed times period, not wall-clock time. The next delay
        // starts only after emit returns, so a collector taking 200 ms with period 1000 sees
        // values about 1200 ms apart, still rising by 1000.
        var nextTime = 0L
        // A non-positive delay returns at once.
        delay(initialDelay)
        while (true) {
            nextTime += period
            collector.emit(nextTime)
            delay(period)
        }
    }
}
