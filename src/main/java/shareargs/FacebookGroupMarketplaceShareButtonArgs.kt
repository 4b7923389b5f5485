/*
 * Rebuilds the Facebook group/Marketplace share sheet's arguments from a navigation bundle; a
 * missing catalog or group fails, while position and isFbGroup fall back to defaults.
 */
package shareargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * Navigation arguments of the Facebook group/Marketplace share sheet, as
 * ActionOpenFacebookGroupMarketShare writes them: isFbGroup is true for a group share.
 */
data class FacebookGroupMarketplaceShareButtonArgs(
  val catalog: Catalog,
  val group: Group,
  val position: Int = -1,
  val isFbGroup: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FacebookGroupMarketplaceShareButtonArgs {
      // Lets the parcelled catalog and group be read back with the app's classes.
      bundle.classLoader = FacebookGroupMarketplaceShareButtonArgs::class.java.classLoader
      // A missing key and a stored null both throw IllegalArgumentException; a value of another
      // type fails the cast instead.
      @Suppress("DEPRECATION")
      val catalog = bundle.get("catalog") as Catalog?
        ?: throw IllegalArgumentException("Required argument \"catalog\" is missing or null")
      @Suppress("DEPRECATION")
      val group = bundle.get("group") as Group?
        ?: throw IllegalArgumentException("Required argument \"group\" is missing or null")
      // Absent keys give -1 and false, the constructor's own defaults.
      return FacebookGroupMarketplaceShareButtonArgs(catalog, group, bundle.getInt("position", -1), bundle.getBoolean("isFbGroup", false))
    }
  }
}
