package app.repository

import app.data.requireValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import org.joda.time.DateTime

/**
 * EPG program sync.
 *
 *  1. [SyncRepository.prepareSync] is called first.
 *  2. `startTime` is captured for the timing log.
 *  3. Program rows older than two days are deleted.
 *  4. Inside a DAO transaction every Program received from the parser is
 *     stored, counted and reported through [onProgress]; afterwards the
 *     duration, the stored count and the total row count are logged.
 */
internal class SyncProgramsCoroutine(
    private val syncRepository: SyncRepository,
    private val onProgress: (Int) -> Unit
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Runs before startTime is taken, so its work is excluded from the reported duration.
        syncRepository.prepareSync()
        var mainChannel = 0
        val startTime = System.currentTimeMillis()
        val programDao = syncRepository.database.programDao()
        // Runs outside the transaction below, so these rows stay deleted even if parsing fails.
        programDao.deleteOlderThan(DateTime.now().minusDays(2).millis)
        // The transaction block runs with the DAO as its receiver.
        syncRepository.database.programDao().runInTransaction {
            syncRepository.parser.parse(source = coroutineScope)
                .consumeEach {
                    // consumeEach cancels the channel if this block throws.
                    insertItem(it)
                    mainChannel++
                    onProgress(mainChannel)
                }
            // Whole seconds by integer division, so 2500 ms reports as 2.
            val requested = "Took ${(System.currentTimeMillis() - startTime) / 1000} seconds to parse" +
                " and save $mainChannel Program items"
            requireValid(requested)
            val requested2 = "Total Items in Database " +
                syncRepository.database.programDao().getCurrentPrograms()
            requireValid(requested2)
        }
    }
}
