/*
 * Binds fragment_edit_group_policy, where a group's COD and return policies are set on separate
 * tabs. inflate builds the layout detached and adds it to parent only when asked. It then passes
 * sixteen looked-up views to the private constructor, each typed by its parameter.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/**
 * Binding of fragment_edit_group_policy: the COD and return policy tabs, their options and
 * submit buttons.
 */
class FragmentEditGroupPolicyBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val textTop: TextView,
    val codPolicyTab: TextView,
    val returnPolicyTab: TextView,
    val codOptions: RadioGroup,
    val anyone: RadioButton,
    val restricted: RadioButton,
    val chargeCod: RadioButton,
    val submitCodPolicy: Button,
    val returnOptions: RadioGroup,
    val anyoneReturn: RadioButton,
    val restrictedReturn: RadioButton,
    val considerHighValue: CheckBox,
    val allowResellme: CheckBox,
    val submitReturnPolicy: Button,
    val progressBar: ProgressBar,
) : ViewBinding {
    /**
     * Returns the inflated view, not the parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditGroupPolicyBinding {
            // attach is false, so root is the fragment's own view.
            val root = inflater.inflate(R.layout.fragment_edit_group_policy, parent, false)
            // A null parent skips the add.
            if (attachToParent) parent?.addView(root)
            // Arguments are positional: the COD part runs from cod_options to submit_cod_policy,
            // and the return part from return_options to submit_return_policy. Same-typed
            // neighbours such as anyone and restricted, or the two CheckBoxes, compile in either
            // order, so a swap binds the wrong view silently.
            return FragmentEditGroupPolicyBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.text_top),
                root.findViewById(R.id.cod_policy_tab),
                root.findViewById(R.id.return_policy_tab),
                root.findViewById(R.id.cod_options),
                root.findViewById(R.id.anyone),
                root.findViewById(R.id.restricted),
                root.findViewById(R.id.charge_cod),
                root.findViewById(R.id.submit_cod_policy),
                root.findViewById(R.id.return_options),
                root.findViewById(R.id.anyone_return),
                root.findViewById(R.id.restricted_return),
                root.findViewById(R.id.consider_high_value),
                root.findViewById(R.id.allow_resellme),
                root.findViewById(R.id.submit_return_policy),
                root.findViewById(R.id.progress_bar),
            )
        }
    }
}
