/*
 * Holds the six optional navigation arguments for the history screen and restores them from a
 * Bundle. Every field has a default, and fromBundle uses that default only when the key is absent;
 * a key that is present is read as it is. The two object-typed fields, historyOptions and
 * transferBy, may be left out, but an explicit null for either one throws
 * IllegalArgumentException.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.HistoryOptions
import java.io.Serializable

public data class HistoryFragmentArgs(
  public val walletAmount: Float = 0f,
  public val fromScreen: Int = -1,
  public val toAddAmount: Int = -1,
  public val historyOptions: HistoryOptions = HistoryOptions.WALLET,
  public val transferAmount: Float = 0f,
  public val transferBy: String = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HistoryFragmentArgs {
      bundle.setClassLoader(HistoryFragmentArgs::class.java.classLoader)
      // The fallbacks used below (0f for the amounts, -1 for fromScreen and toAddAmount) match the
      // constructor defaults, so an empty Bundle yields an object equal to HistoryFragmentArgs().
      val __walletAmount : Float
      if (bundle.containsKey("walletAmount")) {
        __walletAmount = bundle.getFloat("walletAmount")
      } else {
        __walletAmount = 0f
      }
      val __fromScreen : Int
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getInt("fromScreen")
      } else {
        __fromScreen = -1
      }
      val __toAddAmount : Int
      if (bundle.containsKey("toAddAmount")) {
        __toAddAmount = bundle.getInt("toAddAmount")
      } else {
        __toAddAmount = -1
      }
      val __historyOptions : HistoryOptions?
      if (bundle.containsKey("historyOptions")) {
        if (Parcelable::class.java.isAssignableFrom(HistoryOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
          __historyOptions = bundle.get("historyOptions") as HistoryOptions?
        } else {
          throw UnsupportedOperationException(HistoryOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Only the present-key branch checks for null; the absent branch assigns the non-null
        // WALLET default, so both paths leave a non-null value.
        if (__historyOptions == null) {
          throw IllegalArgumentException("Argument \"historyOptions\" is marked as non-null but was passed a null value.")
        }
      } else {
        __historyOptions = HistoryOptions.WALLET
      }
      val __transferAmount : Float
      if (bundle.containsKey("transferAmount")) {
        __transferAmount = bundle.getFloat("transferAmount")
      } else {
        __transferAmount = 0f
      }
      val __transferBy : String?
      if (bundle.containsKey("transferBy")) {
        // getString returns null both for a stored null and for a value of another type under this
        // key, and either case throws below.
        __transferBy = bundle.getString("transferBy")
        if (__transferBy == null) {
          throw IllegalArgumentException("Argument \"transferBy\" is marked as non-null but was passed a null value.")
        }
      } else {
        __transferBy = ""
      }
      // Example: a Bundle holding only fromScreen=3 and transferBy="bank" gives (0f, 3, -1,
      // WALLET, 0f, "bank").
      return HistoryFragmentArgs(__walletAmount, __fromScreen, __toAddAmount, __historyOptions,
          __transferAmount, __transferBy)
    }
  }
}
