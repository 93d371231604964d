package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the themes, all tables and the settings on the IO dispatcher; see [ClearDataCoroutine]. */
suspend fun AppRepository.clearData() {
    // Runs the coroutine body directly on IO with no completion. The caller resumes once the body
    // returns.
    withContext(Dispatchers.IO) {
        ClearDataCoroutine(this@clearData, null).invokeSuspend(Unit)
    }
}

/** Drops the stored credentials, the settings and all tables on the IO dispatcher; see [LogoutCoroutine]. */
suspend fun AppRepository.logout() {
    withContext(Dispatchers.IO) {
        // Same pattern as clearData: the body runs inline on IO and the caller waits for it.
        LogoutCoroutine(this@logout, null).invokeSuspend(Unit)
    }
}
