package app.menu2

import app.repository.AppRepository
import app.repository.clearData
import app.repository.logout

/*
 * The repository jobs under the names the settings coroutines use.
 */

suspend fun AppRepository.ClearDataCoroutine() = clearData()

suspend fun AppRepository.logoutCoroutine() = logout()
