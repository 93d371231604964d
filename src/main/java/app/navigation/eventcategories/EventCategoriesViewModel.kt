/*
 * Loads event categories from the remote repository into the inherited menus value, running each
 * load in order through an actor on the main dispatcher.
 */
package app.navigation.eventcategories

import androidx.lifecycle.viewModelScope
import app.navigation.MenuViewModel
import app.repository.RemoteRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

class EventCategoriesViewModel(
    private val remoteRepository: RemoteRepository,
    private val handler: CoroutineExceptionHandler
) : MenuViewModel() {

    /**
     * The conflated channel keeps one pending signal at most, and the actor stops with
     * viewModelScope.
     */
    private val categoriesActor = viewModelScope.actor<Unit>(Dispatchers.Main, Channel.CONFLATED) {
        for (event in channel) {
            try {
                menus.value = remoteRepository.eventCategories()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the actor can stop; other failures go to the
                // injected handler and the loop waits for the next request.
                throw e
            } catch (e: Exception) {
                handler.handleException(coroutineContext, e)
            }
        }
    }

    /**
     * Asks for the categories again; a request made while one loads is folded into one reload.
     */
    fun loadCategories() {
        categoriesActor.trySend(Unit)
    }


}
