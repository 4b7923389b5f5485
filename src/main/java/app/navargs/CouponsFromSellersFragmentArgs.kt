/*
 * Rebuilds the two required navigation arguments, an integer group id and a non-null group name,
 * from a Bundle and wraps them in an immutable data class. fromBundle supplies no defaults: it
 * throws IllegalArgumentException when either argument is absent.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class CouponsFromSellersFragmentArgs(
    val groupId: Int,
    val groupName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponsFromSellersFragmentArgs {
            // The class loader is set before any value is read, so the bundle unpacks its contents
            // with this class's loader.
            bundle.classLoader = CouponsFromSellersFragmentArgs::class.java.classLoader
            val __groupId : Int
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getInt("groupId")
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __groupName : String?
            if (bundle.containsKey("groupName")) {
                __groupName = bundle.getString("groupName")
                // A key that is present but holds null is rejected separately from a missing key,
                // so the constructor never receives a null name.
                if (__groupName == null) {
                    throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue")
            }
            return CouponsFromSellersFragmentArgs(__groupId, __groupName)
        }
    }
}
