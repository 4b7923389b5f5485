/*
 * Handles completion of both Play in-app review tasks and tells an action value apart: 0 marks the
 * review-info request, while any other value marks the launched review flow. A successful request
 * launches the flow and chains a new listener with action 1, so a single rate tap yields at most
 * one closing toast. Every branch checks that the fragment is still added before using its
 * activity.
 */
package app.navargs

import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.jallarel.app.view.profile.UserAccountFragment

class ReviewFlowListener<T>(private val fragment: UserAccountFragment, val action: Int): OnCompleteListener<T>{
    override fun onComplete(task: Task<T>) {
        if (action == 0) {
            if (task.isSuccessful) {
                // The cast is unchecked and relies on action 0 only being paired with the
                // requestReviewFlow task; a null result throws here.
                val reviewInfo = (task as Task<ReviewInfo?>).result!!
                if (fragment.isAdded && !fragment.isDetached) {
                    val flow = fragment.reviewManager.launchReviewFlow(
                        fragment.requireActivity(),
                        reviewInfo
                    )
                    // Action 1 routes the flow's outcome to the thank-you or failure toast below.
                    flow.addOnCompleteListener(ReviewFlowListener(fragment, 1))
                }
            } else {
                if (fragment.isAdded && !fragment.isDetached) {
                    Toast.makeText(fragment.requireActivity(), "Unable to request in-app review", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            if (task.isSuccessful) {
                if (fragment.isAdded && !fragment.isDetached) {
                    Toast.makeText(fragment.requireActivity(), "Thank you for the review!", Toast.LENGTH_SHORT).show()
                }
            } else {
                if (fragment.isAdded && !fragment.isDetached) {
                    Toast.makeText(fragment.requireActivity(), "Unable to launch in-app review", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
