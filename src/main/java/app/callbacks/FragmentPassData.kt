/*
 * Pairs a Parcelable payload with a PassDataType value.
 */
package app.callbacks

import android.os.Parcelable
import com.jallarel.app.viewmodel.PassDataType

data class FragmentPassData(
    val data: Parcelable, val passDataType: PassDataType
)
