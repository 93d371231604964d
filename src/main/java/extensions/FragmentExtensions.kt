/*
 * Re-exports the app.data.settings fragment helpers, and each function only forwards its
 * arguments.
 */
package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import app.data.settings.appComponent as settingsAppComponent
import app.data.settings.collectWhenStarted as settingsCollectWhenStarted
import app.data.settings.viewBinding as settingsViewBinding
import kotlinx.coroutines.flow.Flow

/*
 * The fragment helpers of app.data.settings under the package some screens import them from.
 */

val Fragment.appComponent get() = settingsAppComponent

/**
 * The scope, lifecycle and block pass straight through to the original helper, which collects this
 * same flow.
 */
fun <T> Flow<T>.collectWhenStarted(scope: LifecycleCoroutineScope, lifecycle: Lifecycle, block: suspend (T) -> Unit) =
    settingsCollectWhenStarted(scope, lifecycle, block)

/**
 * The factory turns the fragment's view into its binding, the role DialogRemovePinBinding.bind
 * plays.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) = settingsViewBinding(viewBindingFactory)
