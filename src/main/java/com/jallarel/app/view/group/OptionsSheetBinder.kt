/*
 * Fills and shows a bottom sheet of actions for one group. invoke casts the data argument to
 * NewGroup and shows the connected-member options only to non-visitors. It then sets the title and
 * attaches one click handler per action: profile, rating, dealership, coupons, removal, calling,
 * copying the description and two placeholders. Most handlers close the sheet after acting. The
 * removal handler opens a confirmation dialog that removes the group through the view model and
 * then observes the refreshed group list. show() runs last.
 */
package com.jallarel.app.view.group

import com.google.android.material.bottomsheet.BottomSheetDialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import org.apache.commons.text.StringEscapeUtils

class OptionsSheetBinder(private val fragment: CommonSearchFragment)
    : (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(dialog: BottomSheetDialog, data: Any?){
        with(dialog){
            with(fragment) {
                findViewById<ImageView>(R.id.dismiss)?.setOnClickListener { dismiss() }
                val group = data as NewGroup
                // The converted value is used only by the visit-profile handler; every other
                // handler takes the NewGroup itself.
                val groupAE = myGroupToGroup(group)
                // Visitors see only the common actions; the connected options group is hidden for
                // them.
                if (!group.isVisitor) {
                    findViewById<Group>(R.id.groupConnectedOptions)?.visibility = View.VISIBLE
                }else{
                    findViewById<Group>(R.id.groupConnectedOptions)?.visibility = View.GONE
                }
                // unescapeJava turns Java escape sequences stored in the name back into characters
                // before display.
                findViewById<TextView>(R.id.tittle)?.text =
                    StringEscapeUtils.unescapeJava(group.groupName)

                // Placeholder: shows a toast and closes the sheet; downloadImages below behaves
                // the same way.
                findViewById<TextView>(R.id.tipsSharing)?.setOnClickListener {
                    Toast.shortCenter(requireContext(), "Coming soon")
                    dismiss()
                }

                findViewById<TextView>(R.id.visitProfile)?.setOnClickListener {
                    Disposables.openInGroupDetail(
                        requireContext(),
                        this@with, groupAE
                    )
                    dismiss()
                }

                findViewById<TextView>(R.id.downloadImages)?.setOnClickListener {
                    Toast.shortCenter(requireContext(), "Coming soon")
                    dismiss()
                }

                findViewById<TextView>(R.id.copyDesc)?.setOnClickListener {
                    // The safe cast leaves clipboard null when the service is not a
                    // ClipboardManager, and then nothing is copied; the toast shows either way. A
                    // null catalog passes null as the text.
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    clipboard?.text = group.catalog?.sharableDescription
                    Toast.shortCenter(requireContext(), "Copied Successfully!!")
                    dismiss()
                }



                findViewById<TextView>(R.id.rate)?.setOnClickListener {
                    // Visitors are sent to login. Members reach rate pricing only when
                    // premiumDialog() returns false, otherwise a toast asks for membership
                    // verification. Only the visitor path closes the sheet.
                    if (group.isVisitor) {
                        GeneralUtils.openLoginDialog(requireContext())
                        dismiss()
                    } else {
                        if (premiumDialog().not()) {
                            Disposables.openRatePricing(
                                requireActivity(),
                                group
                            )
                        } else {
                            Toast.shortCenter(
                                context,
                                "Complete your membership verification to access this feature"
                            )
                        }
                    }
                }

                findViewById<TextView>(R.id.dealership)?.setOnClickListener {
                    // Visitors get the login dialog and members the dealership screen; the sheet
                    // closes after either path.
                    if (group.isVisitor) {
                        GeneralUtils.openLoginDialog(requireContext())
                    } else {
                        Disposables.openDealership(
                            requireActivity(),
                            group
                        )
                    }
                    dismiss()
                }

                findViewById<TextView>(R.id.coupons)?.setOnClickListener {
                    Disposables.openGroupToBuyCoupons(
                        this@with,
                        requireActivity(),
                        group
                    )
                    dismiss()
                }

                findViewById<TextView>(R.id.remove)?.setOnClickListener {
                    // leftSelect performs the removal and rightSelect only closes the confirmation
                    // dialog.
                    viewModel.showToBottomCustomDialog(
                        requireActivity(),
                        "Do you want to remove ${group.groupName} from My Groups?",
                        "Remove Group", "PLEASE CONFIRM",
                        "Remove Now", R.color.imageBack,
                        "Not Now", R.color.buttonColor,
                        object : ConfirmDialogOptionListener {
                            override fun leftSelect(dialog: Dialog) {
                                // Removal is requested first, then bindGroupList() is observed
                                // with viewLifecycleOwner; a null result skips observing. On
                                // success the dialog closes and the item types reset to an empty
                                // list. On failure the message is shown and the dialog stays open.
                                viewModel.removeFromMyGroup(group.id)
                                viewModel.bindGroupList()?.observe(viewLifecycleOwner) {
                                    if (it.success) {
                                        Toast.longCenter(
                                            requireActivity(),
                                            "${group.groupName} group removed from your group list"
                                        )
                                        dialog.dismiss()
                                        viewModel.setItemTypes(emptyList())
                                    } else {
                                        Toast.longCenter(
                                            requireActivity(),
                                            it.message.toString()
                                        )
                                    }
                                }
                            }

                            override fun rightSelect(dialog: Dialog) {
                                dialog.dismiss()
                            }

                        })
                    // The sheet closes as soon as the confirmation dialog is opened, while that
                    // dialog stays up on its own.
                    dismiss()
                }

                findViewById<TextView>(R.id.call)?.setOnClickListener {
                    // A null or empty phone shows a toast instead of calling; the sheet closes
                    // either way.
                    if(group.phone.isNullOrEmpty().not()) {
                        callPhoneNumber(group.phone)
                    }else{
                        Toast.longCenter(requireContext(), "This user has not added there phone number")
                    }
                    dismiss()
                }

                // Displayed only after every handler is attached.
                show()
            }
        }
    }
}
