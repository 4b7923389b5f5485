/*
 * Click listener with two modes chosen by its constructor. Mode 0 holds a reason dialog: it sends
 * the checked reason through the view model, shows the calling warning and closes the dialog. Mode
 * 1 holds a URL string and downloads it asynchronously with OkHttp into a
 * MultiSelectionFileDownloader that reports to an InitializePlayerCallback.
 */
package com.jallarel.app.view.chat

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.download.MultiSelectionFileDownloader
import app.res.AppResources.LayoutIds
import app.res.AppResources.ViewIds
import com.jallarel.app.view.ViewUtils
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The primary constructor is private so that type always matches what data holds. This keeps the
 * casts in onClick valid.
 */
class SingleChatClickHandler private constructor(private val data: Any, private val type: Int, private val fragment: SingleChatFragment) :
    View.OnClickListener {


    constructor(fragment: SingleChatFragment, data: String) : this(data, 1, fragment)
    constructor(data: AlertDialog, fragment: SingleChatFragment) : this(data, 0, fragment)

    override fun onClick(view: View?) {
        when(type){
            0 -> {
                val dialog = data as AlertDialog
                val radioGroup = dialog.findViewById<RadioGroup>(ViewIds.radioGroup)
                // If the group is not found this is null, which is not -1. The branch then runs
                // and the message becomes the text "null".
                val checkedRadioButtonId = radioGroup?.checkedRadioButtonId
                if (checkedRadioButtonId != -1) {
                    val radioButton = checkedRadioButtonId?.let { dialog.findViewById<RadioButton>(it) };
                    val message = radioButton?.text.toString()
                    val user = fragment.navArgs.chat
                    // Throws if the nav args have no chat, or NumberFormatException if the uid is
                    // not numeric.
                    fragment.groupCommunicationViewModel.reasonToCall(user!!.uid.toInt(),message)
                }else{
                    Toast.makeText(fragment.requireContext(), "Please select one reason", Toast.LENGTH_SHORT ).show()
                    // Returns before dismiss, so the dialog stays open for the user to pick a
                    // reason.
                    return

                }
                // The calling warning follows a reason dialog only once a reason is selected
                ViewUtils.showAlertDialog(
                    null,
                    LayoutIds.pop_up_caliing_warning,
                    "",
                    "",
                    "",
                    "",
                    fragment.requireContext(),
                    { _, _ -> },
                    fragment::showCallingWarning
                )
                // The reason dialog is closed only after the warning dialog has been requested.
                dialog.dismiss()

            }
            else -> {
                val context = fragment.requireContext()
                // The file name is the current epoch time in milliseconds as a digit string.
                val fileName = System.currentTimeMillis().toString()
                val builder =
                    MultiSelectionFileDownloader(InitializePlayerCallback(fragment), fileName, context, 29, false)

                val request = Request.Builder()
                    .url(data as String)
                    .build();

                // A new client is created on each click.
                var client = OkHttpClient();

                // enqueue returns at once; the downloader receives the response or failure on an
                // OkHttp worker thread.
                client.newCall(request).enqueue(builder)
            }
        }

    }

}
