package app.data.settings

import android.view.View
import androidx.fragment.app.Fragment
import com.welbera.androidiptv.utils.FragmentViewBindingDelegate

/**
 * Binds the fragment's view lazily on first read and again for every new view.
 */
fun <T : androidx.viewbinding.ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)
