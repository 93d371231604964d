package app.auth

import androidx.lifecycle.LiveDataScope
import app.repository.authorize

/**
 * Emits the repository's authorization result to this LiveData.
 */
suspend fun LiveDataScope<Any?>.authorize(viewModel: AuthViewModel) =
    emit(viewModel.repository.authorize())
