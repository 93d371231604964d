/*
 * Waits initialDelay, then loops forever, emitting the running total of periods after each
 * period's delay.
 */
package app.data.settings

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FixedRateTimerCoroutine(
    initialDelay: Long,
    period: Long,
    collector: FlowCollector<Long>
) {
    var nextTime = 0L // nextTime is measured from after initial delay
    delay(initialDelay)
    while (true) {
        // For example, period 500 emits 500, 1000, 1500.
        nextTime += period
        delay(period)
        collector.emit(nextTime)
    }
}
