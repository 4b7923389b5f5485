/*
 * Handles taps on the sign-up footer's submit button, with its behaviour chosen by the step given
 * at construction. A non-zero step loads groups for the chosen categories and then rewires the
 * same button to a new step-0 listener, so the next tap checks the fragment's onBoardCount. Step 0
 * either navigates to the home destination or shows the footer prompt. All state it reads and
 * changes lives on the fragment and its view model.
 */
package app.ui.actions

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.navigation.ActionOnlyNavDirections
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.login.SignUpFragment
import layouts.FooterBinding
import navigation.NavControllerHelper
import app.catalog.ApiCallback

class SignUpClickListener(private val fragment: SignUpFragment, private val step: Int) : View.OnClickListener {
    override fun onClick(v: View) {

            when (step) {
                0 -> {
                    // An onBoardCount of 5 or more navigates home; below that the button keeps the
                    // non-click background and the footer group shows the prompt.
                    if (fragment.onBoardCount >= 5) { ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionOnlyNavDirections(R.id.action_home_default)) }
                    else{
                        ((fragment.binding.footer as FooterBinding).submitButton as TextView).background = fragment.resources.getDrawable(R.drawable.button_background_non_click)
                        ((fragment.binding.footer as FooterBinding).footerGroup as Group).visibility = View.VISIBLE
                        ((fragment.binding.footer as FooterBinding).infoText as TextView).text = "Please follow at least 5 brands"

                    }
                }

                else -> {
                    // categoryIds must be non-empty for the substring below to be valid. With
                    // nothing chosen, only the footer group is shown and the step does not
                    // advance.
                    if (fragment.categoryIds.length > 0) {
                        fragment.signUpGroups.clear()
                        fragment.signUpAdapter.notifyDataSetChanged()
                        val viewModel = fragment.socialViewModel
                        // Drop the trailing separator
                        val query = fragment.categoryIds.substring(0, fragment.categoryIds.length - 1)
                        viewModel.loadingState.postValue(true)
                        // The fetch runs on the io scheduler and delivers on the Android main
                        // thread. Results go to the ApiCallback, which is also added to the view
                        // model's disposables.
                        val request = viewModel.groupRepository.getSelectedCategoryGroups(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        val observer = ApiCallback(viewModel, viewModel.moshi, 13)
                        request.subscribe(observer)
                        viewModel.disposables.add(observer)
                        ((fragment.binding.footer as FooterBinding).submitButton as TextView).setOnClickListener(SignUpClickListener(fragment, 0))
                        ((fragment.binding.footer as FooterBinding).submitButton as TextView).text = "FINISH"
                        ((fragment.binding.footer as FooterBinding).submitButton as TextView).background = fragment.resources.getDrawable(R.drawable.button_background_non_click)
                        ((fragment.binding.footer as FooterBinding).footerGroup as Group).visibility = View.GONE
                    } else {
                        ((fragment.binding.footer as FooterBinding).footerGroup as Group).visibility = View.VISIBLE
                    }
                }
            }
    }

}
