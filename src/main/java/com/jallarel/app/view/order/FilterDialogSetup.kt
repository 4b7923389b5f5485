/*
 * Prepares the order filter dialog from a FilterCriteria payload. It ticks the checkboxes whose
 * codes appear in the payload's three criteria lists, then gives each of the ten checkboxes a
 * FilterClickListener bound to the fragment, the list that box belongs to and a distinct integer.
 * The list objects read here are the same ones handed to the listeners, so anything those
 * listeners change ends up in the payload's lists. A payload of any other type leaves the dialog
 * untouched.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog
import app.nav.args.FilterClickListener
import app.res.ViewIds
import com.google.android.material.checkbox.MaterialCheckBox
import com.jallarel.app.model.source.local.entity.order.Criteria
import com.jallarel.app.model.source.local.entity.order.FilterCriteria

internal class FilterDialogSetup(private val receiver:OrderFragment):(AlertDialog,Any?)->Unit{
    override fun invoke(p1: AlertDialog, p2: Any?) {
        if(p2 is FilterCriteria){
            // Unchecked casts of the payload's lists: paymentMode drives the two payment boxes,
            // orderStatus the six status boxes and punchedBy the two order-type boxes.
            val selectedPaymentModes =
                p2.paymentMode as MutableList<Criteria>
            val selectedStatus =
                p2.orderStatus as MutableList<Criteria>
            val selectedOrderTypes =
                p2.punchedBy as MutableList<Criteria>

            // Each lookup uses !!, so the dialog layout must contain all ten ids, or this throws a
            // NullPointerException before any box is set.
            val chkResellers = p1.findViewById<MaterialCheckBox>(ViewIds.order_resellers)!!
            val chkSelf = p1.findViewById<MaterialCheckBox>(ViewIds.order_self)!!
            val chkPrepaid = p1.findViewById<MaterialCheckBox>(ViewIds.order_prepaid)!!
            val chkCOD = p1.findViewById<MaterialCheckBox>(ViewIds.order_cod)!!
            val chkReadyToPickup = p1.findViewById<MaterialCheckBox>(ViewIds.order_to_mark_ready)!!
            val chkPickupRequested = p1.findViewById<MaterialCheckBox>(ViewIds.order_to_pick_up)!!
            val chkSelfDispatch = p1.findViewById<MaterialCheckBox>(ViewIds.order_to_self_dispatch)!!
            val chkDelivered = p1.findViewById<MaterialCheckBox>(ViewIds.order_delivered)!!
            val chkInTransitRTO = p1.findViewById<MaterialCheckBox>(ViewIds.order_in_transit_rto)!!
            val chkInTransitReturns =
                p1.findViewById<MaterialCheckBox>(ViewIds.order_in_transit_returns)!!


            // The loop variable shadows the list name and holds one Criteria. Codes must match
            // exactly as strings. Unknown codes are skipped, a duplicate just ticks the same box
            // again, and no box is unticked here, so unmatched boxes keep the state the layout
            // gave them.
            for(selectedStatus in selectedStatus) {
                when(selectedStatus.criterion){
                    "310"->{
                        chkReadyToPickup.isChecked = true
                    }
                    "323"->{
                        chkPickupRequested.isChecked = true
                    }
                    "390"->{
                        chkSelfDispatch.isChecked = true
                    }
                    "315"->{
                        chkDelivered.isChecked = true
                    }
                    "314"->{
                        chkInTransitRTO.isChecked = true
                    }
                    "326"->{
                        chkInTransitReturns.isChecked = true
                    }
                }
            }

            // The same matching applies to payment modes: only the two listed codes tick a box.
            for(selectedPaymentModes in selectedPaymentModes) {
                when(selectedPaymentModes.criterion){
                    "302"->{
                        chkCOD.isChecked = true
                    }
                    "300"->{
                        chkPrepaid.isChecked = true
                    }
                }
            }

            // Order types match the literal strings "self" and "reseller", and the match is
            // case-sensitive.
            for(selectedOrderTypes in selectedOrderTypes) {
                when(selectedOrderTypes.criterion){
                    "self"->{
                        chkSelf.isChecked = true
                    }
                    "reseller"->{
                        chkResellers.isChecked = true
                    }
                }

            }

            // The payment boxes share selectedPaymentModes and take the integers 8 and 9. The
            // order-type boxes take 0 and 1, and the status boxes take 2 to 7, so every box gets a
            // different number.
            chkPrepaid.setOnClickListener(
                FilterClickListener(
                    receiver, selectedPaymentModes, chkPrepaid, 8
                )
            )

            chkCOD.setOnClickListener(
                FilterClickListener(
                    receiver, selectedPaymentModes, chkCOD, 9
                )
            )

            chkResellers.setOnClickListener(
                FilterClickListener(
                    receiver, selectedOrderTypes, chkResellers, 0
                )
            )

            chkSelf.setOnClickListener(
                FilterClickListener(
                    receiver, selectedOrderTypes, chkSelf, 1
                )
            )

            chkReadyToPickup.setOnClickListener(
                FilterClickListener(
                    receiver, selectedStatus, chkReadyToPickup, 2
                )
            )

            chkPickupRequested.setOnClickListener(
                FilterClickListener(
                    receiver, selectedStatus, chkPickupRequested, 3
                )
            )

            chkSelfDispatch.setOnClickListener(
                FilterClickListener(
                    receiver, selectedStatus, chkSelfDispatch, 4
                )
            )

            chkDelivered.setOnClickListener(
                FilterClickListener(
                    receiver, selectedStatus, chkDelivered, 5
                )
            )


            chkInTransitRTO.setOnClickListener(
                FilterClickListener(
                    receiver, selectedStatus, chkInTransitRTO, 6
                )
            )

            chkInTransitReturns.setOnClickListener(
                FilterClickListener(
                    receiver, selectedStatus, chkInTransitReturns, 7
                )
            )

        }
    }
}
