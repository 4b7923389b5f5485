/*
 * Shows the image at the url argument full screen in a transparent dialog, with a cancel button
 * and a download button. onCreate reads url from the arguments, and onViewCreated then loads it
 * with Glide and wires the buttons, passing this fragment to DownloadClickListener for downloads.
 * compositeDisposable is created in onViewCreated and disposed in onPause, so it exists only from
 * view creation onward.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.chat.screen.messagelist.DownloadClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable

class ZoomImageDialog : DialogFragment() {
    lateinit var downloader: RxPermissions
    lateinit var compositeDisposable: CompositeDisposable
    var url: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing arguments bundle or url key leaves url empty.
            url = getString("url", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(LayoutIds.zoom_image_view, container, false)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Work still held by the composite is cancelled when the dialog pauses; a fresh composite
        // is only made when the view is created again.
        compositeDisposable.dispose()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        compositeDisposable = CompositeDisposable()

        val imageView = view.findViewById<ImageView>(ViewIds.image)
        val cancelView = view.findViewById<ImageView>(ViewIds.cancel)
        val downloadView = view.findViewById<ImageView>(ViewIds.download)
        downloader = RxPermissions(this)
        // Glide requests the image at 500 dp square converted to pixels, showing the placeholder
        // drawable until it loads.
        Glide.with(requireActivity())
            .load(url).placeholder(DrawableResources.ic_defaulf_image)
            .override(ViewUtils.dpToPx(500), ViewUtils.dpToPx(500)).into(imageView)
        cancelView.setOnClickListener {
            dismiss()
        }

        downloadView.setOnClickListener(DownloadClickListener(this))
    }
}
