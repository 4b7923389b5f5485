package bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.res.ViewIds

/**
 * The order-flow steps bar (include stepsLayout, layout order_flow_steps) above the address form:
 * the first step's number, the line after it, its label, and the second and third steps.
 */
class AppBarBinding(
    private val rootView: View,
    val stepNumber: View,
    val stepLine: View,
    val stepDivider: View,
    val secondStep: View,
    val thirdStep: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AppBarBinding {
            val ids = intArrayOf(ViewIds.stepOne, ViewIds.stepTwo, ViewIds.stepOneText, ViewIds.stepThree, ViewIds.stepFour)
            val views = ids.map {
                ViewBindings.findChildViewById<View>(rootView, it) ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(it))
            }
            return AppBarBinding(rootView, views[0], views[1], views[2], views[3], views[4])
        }
    }
}
