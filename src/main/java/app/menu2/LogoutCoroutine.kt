/*
 * Logs out through the repository, then sets the loading flag to true.
 */
package app.menu2

suspend fun SettingsViewModel.LogoutCoroutine(){
    appRepository.logoutCoroutine()
    isLoading.value = true
}
