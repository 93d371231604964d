package app.auth

import androidx.lifecycle.LiveDataScope
import app.repository.authorize
import kotlin.coroutines.Continuation

/**
 * Emits the repository's authorization result to this LiveData.
 */
suspend fun LiveDataScope<Any?>.authorize(viewModel: AuthViewModel) =
    emit(viewModel.repository.authorize())

/**
 * The block of the authorization LiveData: emits the result of [authorize] for [viewModel].
 * [completion] is the unused continuation slot of the block's constructor.
 */
class AuthorizeCoroutine(
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LiveDataScope<Any?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Any?>) = scope.authorize(viewModel)
}
