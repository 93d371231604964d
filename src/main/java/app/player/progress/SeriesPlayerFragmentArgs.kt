/*
 * Rebuilds the series player's navigation arguments from a Bundle. The episode array is required,
 * and a missing key or a null array throws IllegalArgumentException. The start index defaults to
 * 0, and the resume flag defaults to true when its key is absent.
 */
package app.player.progress

import android.os.Bundle
import androidx.navigation.NavArgs
import com.welbera.dataprovider.models.Episode

data class SeriesPlayerFragmentArgs(
    val episodes: Array<Episode>,
    val index: Int, // default = 0
    val resume: Boolean // default = true
) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SeriesPlayerFragmentArgs {
            bundle.classLoader = SeriesPlayerFragmentArgs::class.java.classLoader
            if (bundle.containsKey("episodes")) {
                val episodes = (bundle.getParcelableArray("episodes")?.map { it as Episode })
                requireNotNull(episodes) { "Argument \"episodes\" is marked as non-null but was passed a null value." }
                val index = bundle.getInt("index", 0)
                // getBoolean alone would return false for a missing key, so the containsKey check
                // is what makes an absent flag read as true.
                val resume = if (bundle.containsKey("resume")) bundle.getBoolean("resume") else true
                return SeriesPlayerFragmentArgs(episodes.toTypedArray(), index, resume)
            } else {
                throw IllegalArgumentException("Required argument \"episodes\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
