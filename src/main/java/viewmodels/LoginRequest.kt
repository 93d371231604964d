package viewmodels

import androidx.lifecycle.LiveDataScope
import app.data.AuthResult
import app.repository.login
import kotlin.coroutines.Continuation

/**
 * The block of the login LiveData: signs in with the captured username and password and emits
 * the result. [completion] is the unused continuation slot of the block's constructor.
 */
class LoginRequest(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LiveDataScope<AuthResult>) -> Unit {

    /**
     * The credentials were captured when the block was built, so every run sends the same ones.
     */
    override suspend fun invoke(scope: LiveDataScope<AuthResult>) {
        scope.emit(login(viewModel.repository, username, password))
    }
}
