/*
 * Lets androidx ViewModelProvider build ViewModels from a map of injected providers. create finds
 * a Provider for the requested class and returns that provider's instance, typed as the requested
 * class.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider

public final class ViewModelFactory(
    val creators: Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Falls back to the first registered class that is a subtype of the requested one
        val creator = creators[modelClass] ?: creators.entries.firstOrNull {
            // When several keys are subtypes, map iteration order decides which entry wins;
            // requesting ViewModel itself matches the first entry.
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("Unknown model class: " + modelClass)
        return try {
            creator.get() as T
        } catch (e: Exception) {
            // Any exception from the provider is rethrown wrapped, with the original as its cause.
            throw RuntimeException(e)
        }
    }

    /**
     * Ignores extras, so nothing passed through CreationExtras reaches the creators.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
