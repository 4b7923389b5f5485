/*
 * Shows one intro page. The fragment is injected on attach, reads its IntroScreenData from the
 * arguments on create, builds the view binding by hand while inflating, and fills in the title and
 * image once the view exists. The binding is assigned in onCreateView and read in onViewCreated,
 * so that call order is required.
 */
package app.ui.actions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.databinding.ImageTextBinding
import dagger.android.support.AndroidSupportInjection
import app.res.AppResources
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.login.IntroScreenData

class IntroScreenFragment : Fragment() {

    lateinit var _binding: ImageTextBinding
    private var introData: IntroScreenData? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, introData stays null and onViewCreated leaves the inflated views as
        // they are.
        arguments?.let {
            introData = it.getParcelable("introData")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            AppResources.LayoutIds.fragment_intro_screen_content,
            container,
            false)
        // Looks up the binding's views one by one; the id of the first missing one is reported
        var missingId = AppResources.ViewIds.image
        val imageView = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
        if (imageView != null) {
            missingId = AppResources.ViewIds.text2
            val textView = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
            if (textView != null) {
                _binding = ImageTextBinding(view as ConstraintLayout, imageView, textView)
                (activity as MainActivity)?.logScreen(this)
                return _binding.root
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        introData?.let {
            // The title text comes from bottomView, and the image comes from the drawable resource
            // id held in image.
            _binding.titleView.text = it.bottomView
            val drawable = resources.getDrawable(it.image)
            _binding.imageView.setImageDrawable(drawable)
        }
    }
}
