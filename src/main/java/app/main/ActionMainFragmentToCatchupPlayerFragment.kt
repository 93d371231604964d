/*
 * Defines the navigation action from the main fragment to the catchup player. It bundles a catchup
 * and a channel number as arguments under the action id resolved from R.
 */
package app.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welbera.dataprovider.models.Catchup
import com.qvisiondeluxe.qd.R
import java.io.Serializable

public data class ActionMainFragmentToCatchupPlayerFragment(
  public val catchup: Catchup,
  public val channel: Int,
) : NavDirections {
  public override val actionId: Int = R.id.action_mainFragment_to_catchupPlayerFragment

  public override val arguments: Bundle
    get() {
      // Each access to arguments creates a new Bundle holding both values.
      val result = Bundle()
      // Parcelable wins over Serializable when Catchup implements both; implementing neither makes
      // this getter throw.
      if (Parcelable::class.java.isAssignableFrom(Catchup::class.java)) {
        result.putParcelable("catchup", this.catchup as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Catchup::class.java)) {
        result.putSerializable("catchup", this.catchup as Serializable)
      } else {
        throw UnsupportedOperationException(Catchup::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("channel", this.channel)
      return result
    }
}
