package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** Binding of fragment_collection_step2b: the image list with prices, back and next. */
class CollectionStep2bBinding(
    private val rootView: ConstraintLayout,
    val collectionImages: RecyclerView,
    val prev: ImageView,
    val submitButton: MaterialButton
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
