/*
 * Rebuilds the COD payment screen's three arguments from a navigation Bundle. fromBundle checks
 * amountToCollect first, then codPOption, then orderData. It throws on the first one that is
 * missing, null, or whose class is neither Parcelable nor Serializable, and it returns an instance
 * only when all three pass.
 */
package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.COD
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails

data class CODPaymentFragmentArgs(
    val amountToCollect: Float,
    val codPOption: COD,
    val orderData: OrderCreatedDataWOtherDetails
) : NavArgs {




    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): CODPaymentFragmentArgs{
            // The class loader is set before any value is read, so that Parcelable values of app
            // classes can be unmarshalled from the bundle.
            bundle.setClassLoader(CODPaymentFragmentArgs::class.java.classLoader)
            val amountToCollect: Float
            if (bundle.containsKey("amountToCollect")) {
                // The key was checked just above, so getFloat's 0f fallback is never used here.
                amountToCollect = bundle.getFloat("amountToCollect")
                if (!bundle.containsKey("codPOption")) {
                    throw IllegalArgumentException("Required argument \"codPOption\" is missing and does not have an android:defaultValue")
                } else if (!java.io.Serializable::class.java.isAssignableFrom(COD::class.java) && !Parcelable::class.java.isAssignableFrom(COD::class.java)) {
                    throw UnsupportedOperationException(COD::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The value is read untyped and cast to a nullable COD. A value of another
                    // type throws ClassCastException here, while null is left for the next check.
                    val codPOption = bundle["codPOption"] as COD?
                    if(codPOption ==null ){
                        throw IllegalArgumentException("Argument \"codPOption\" is marked as non-null but was passed a null value.")
                    }else{
                        if (!bundle.containsKey("orderData")) {
                            throw IllegalArgumentException("Required argument \"orderData\" is missing and does not have an android:defaultValue")
                        } else if (!java.io.Serializable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java) && !Parcelable::class.java.isAssignableFrom(
                                OrderCreatedDataWOtherDetails::class.java)) {
                            throw UnsupportedOperationException(OrderCreatedDataWOtherDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        } else {
                            // orderData stays untyped until the constructor call, where it is cast
                            // to OrderCreatedDataWOtherDetails.
                            val orderData = bundle["orderData"]
                            if(orderData==null){
                                throw IllegalArgumentException("Argument \"orderData\" is marked as non-null but was passed a null value.")
                            }else
                                return CODPaymentFragmentArgs(amountToCollect, codPOption, orderData as OrderCreatedDataWOtherDetails)
                        }
                    }
                }
            } else {
                // The amount check encloses all the others, so a missing amountToCollect is
                // reported before any problem with the other two keys.
                throw IllegalArgumentException("Required argument \"amountToCollect\" is missing and does not have an android:defaultValue")
            }
        }


    }
}
