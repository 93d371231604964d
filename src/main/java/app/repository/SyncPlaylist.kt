package app.repository

import kotlinx.coroutines.coroutineScope

/**
 * Syncs the playlist and tells how much of it was stored: a run with failed steps stored part of
 * it, an errored run none.
 */
suspend fun SyncRepository.syncPlaylist(): SyncRepository.FetchStatus = coroutineScope {
    // run needs a scope. coroutineScope provides one and waits for all of its children before
    // mapping the result.
    when (SyncPlaylistCoroutine(this@syncPlaylist).run(this)) {
        SyncRepository.SyncStatus.COMPLETED -> SyncRepository.FetchStatus.ALL_INSERTED
        // Any status other than these two maps to FAILED.
        SyncRepository.SyncStatus.COMPLETED_WITH_ERROR -> SyncRepository.FetchStatus.SOME_INSERTED
        else -> SyncRepository.FetchStatus.FAILED
    }
}
