/*
 * Bottom sheet fragment that shares one catalog's images and a generated description to messaging
 * apps, downloads the images, or copies the description. Companion helpers are driven from dialog
 * callbacks: setupMarginSheet fills a margin picker stored as bottomDialog, prepareShareDialog
 * swaps it for a progress dialog stored as alertDialogShare and starts the image request for
 * shareTarget, and shareBySource builds text and hands off by intent or navigation. LiveData
 * observers registered in onViewCreated receive image URIs and launch share intents. onResume
 * copies a pending description or closes the stored dialog and the sheet.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bridge.FragmentBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.shareFilesOnWhatsApp
import com.jallarel.app.view.shareWithPackage
import com.jallarel.app.view.toDisplayText
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import app.databinding.GroupFragmentBinding
import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.group.ui.DownloadProgressListener
import app.group.ui.MarginSeekBarListener
import org.apache.commons.text.StringEscapeUtils
import app.dispatch.CallbackRunner
import share.AccountScreen
import app.facebook.share.BottomSheetShareClickListener
import app.facebook.share.DismissDialogClickListener
import share.ShareFacebookDirections
import share.ShareOtherDirections
import app.facebook.share.ShareSheetClickListener2
import app.listeners.CheckedChangeDispatcher
import dagger.android.support.AndroidSupportInjection
import util.NumberUtils

class ShareAllBottomSheet : BottomSheetDialogFragment() {

    /**
     * True shares every product of the catalog; false shares only the product at selectedIndex, in
     * each image and download path.
     */
    var shareAllItems: Boolean = true
    /**
     * Index into navArgs.catalog.products; onViewCreated takes navArgs.selectedPosition only when
     * it lies strictly between 0 and the product count, so otherwise it stays 0.
     */
    var selectedIndex = 0
    lateinit var _binding: GroupFragmentBinding
    /**
     * Carries the catalog and group that every builder here reads; products must be non-empty
     * because onViewCreated loads products[0].
     */
    val navArgs: AccountScreen by navArgs()
    /**
     * Compared with "telegram", "orca", "facebook" and "whatsapp" to pick the download type, hint
     * text and whether text is sent or copied; also passed as-is to shareWithPackage.
     */
    var shareTarget: String = ""
    /**
     * Set by prepareShareDialog; dismissed after text sharing and on resume, where its presence
     * also decides whether the sheet closes.
     */
    var alertDialogShare: AlertDialog? = null
    /**
     * Added to both the quoted price and the struck-out MRP in the price line; it cancels out of
     * the percent-off numerator.
     */
    var priceOffset: Int = 0
    /**
     * Set by setupMarginSheet to the rounded starting price minus firstOrder minus
     * prepaidDiscount, and used as the base price in generated descriptions.
     */
    var marginValue: Int = 0
    /**
     * When true at the next onResume, the description is copied once and the flag cleared; the
     * final branch of shareBySource also clears it.
     */
    var pendingDescription = false

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var loginRepository: LoginRepository

    lateinit var catalogViewModel: CatalogViewModel
    lateinit var facebookShareViewModel: FacebookShareViewModel
    /**
     * The margin sheet last shown by setupMarginSheet, kept so prepareShareDialog can dismiss it
     * when the progress dialog takes over.
     */
    var bottomDialog: BottomSheetDialog? = null

    /**
     * The [RxPermissions] handed to the image download and share requests
     */
    lateinit var rxPermissions: RxPermissions

    /**
     * Injection runs here so the factory and both repositories are set before onViewCreated or any
     * share helper reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Inflates the binding that onViewCreated and setupMarginSheet later use; _binding is lateinit
     * and must not be read before this runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GroupFragmentBinding.inflate(inflater, container, false)
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RxPermissions is created here, so download requests from the companion helpers work only
        // after the view has been created.
        rxPermissions = RxPermissions(this)

        ViewModelProvider(this, baseViewModelFactory)[GroupHomeViewModel::class]
        catalogViewModel =
            ViewModelProvider(this, baseViewModelFactory)[CatalogViewModel::class]
        ViewModelProvider(this, baseViewModelFactory)[LoginViewModel::class]
        facebookShareViewModel =
            ViewModelProvider(this, baseViewModelFactory)[FacebookShareViewModel::class]

        // Only an explicit true counts; false or null leaves the sheet open.
        catalogViewModel.downloadImageSuccess.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                ViewUtils.showIconToast(requireContext(), R.drawable.download_icon_new, "Downloaded all images")
                dismiss()
            }
        }

        // Any non-null list, even an empty one, records the action and launches the share, but
        // only while the fragment still has a context.
        catalogViewModel.shareImageUriList.observe(viewLifecycleOwner) { uris ->
            uris?.let {
                if (context != null) {

                    catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, navArgs.catalog)

                    shareFilesOnWhatsApp(
                        requireContext(),
                        it
                    )
                }
            }
        }

        // These observers differ only in the package each list is routed to; null or empty lists
        // are ignored.
        facebookShareViewModel.telegramUriList.observe(viewLifecycleOwner) { uris ->
            if (!uris.isNullOrEmpty()) {
                shareImagesToApp(this, uris, "org.telegram.messenger")
            }
        }

        facebookShareViewModel.messangerUriList.observe(viewLifecycleOwner) { uris ->
            if (!uris.isNullOrEmpty()) {
                shareImagesToApp(this, uris, "com.facebook.orca")
            }
        }

        // Only the first URI is sent, as a single JPEG with read permission granted; the chooser
        // is limited to the target package only when that app is installed.
        facebookShareViewModel.instagramUriList.observe(viewLifecycleOwner) { uri ->
            if (!uri.isNullOrEmpty()) {
                val instagramAppInstalled = ViewUtils.isPackageInstalled(
                    requireContext(),
                    "com.instagram.android"
                )
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, uri[0])
                    ViewUtils.share(
                        navArgs.catalog,
                        navArgs.group,
                        true,
                        requireActivity(),
                        true,
                        ""
                    )
                    if (instagramAppInstalled) {
                        `package` = "com.instagram.android"
                    }
                }

                requireActivity().startActivity(
                    Intent.createChooser(shareIntent, "Share Catalog")
                )
            }
        }

        facebookShareViewModel.otherUriList.observe(viewLifecycleOwner) { uris ->
            if (!uris.isNullOrEmpty()) {
                shareImagesToApp(this, uris, "")
            }
        }

        // Listeners are told apart by the integer passed with the fragment; the same integer can
        // appear on both listener classes.
        _binding.chatWithOwner.setOnClickListener(ShareSheetClickListener2(this, 1))
        if (navArgs.selectedPosition > 0 && navArgs.selectedPosition < navArgs.catalog.products.size){
            selectedIndex = navArgs.selectedPosition
        }
        (_binding.groupBanner as View).setOnClickListener(ShareSheetClickListener2(this, 2))
        _binding.joinGroup.setOnClickListener(ShareSheetClickListener2(this, 3))
        (_binding.toolbarBinding as View).setOnClickListener(ShareSheetClickListener(this, 4))
        _binding.callButton.setOnClickListener(ShareSheetClickListener2(this, 4))
        _binding.bottomView.setOnClickListener(ShareSheetClickListener(this, 5))
        _binding.groupMembersText.setOnClickListener(ShareSheetClickListener(this, 6))
        _binding.iconGroup.setOnClickListener(ShareSheetClickListener(this, 0))
        (_binding.progressViewBinding as View).setOnClickListener(ShareSheetClickListener(this, 1))
        _binding.chatButton.setOnClickListener(ShareSheetClickListener2(this, 0))
        _binding.iconGroupLay.setOnClickListener(ShareSheetClickListener(this, 2))
        _binding.login.setOnClickListener(ShareSheetClickListener(this, 3))

        // Both image loads index products directly, so an empty catalog throws here; selectedIndex
        // has already been range-checked above.
        GlideApp.with(requireContext())
            .load(navArgs.catalog.products[0].imageUrl)
            .centerCrop()
            .into(_binding.catalogList as ImageView)

        GlideApp.with(requireContext())
            .load(navArgs.catalog.products[selectedIndex].imageUrl)
            .centerCrop()
            .into(_binding.popupBinding as ImageView)

        (_binding.groupMembers as TextView).text = "+".plus(navArgs.catalog.products.size - 1)

        // Tying the callback to viewLifecycleOwner removes it automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(this, 16)
        )

    }

    companion object {

        /**
         * Turns the confirmation dialog into the progress dialog for the current share: it becomes
         * alertDialogShare, the margin sheet is dismissed, a linear 0 to 100 animation over 3000
         * ms drives DownloadProgressListener, and the image request starts. "telegram" and "orca"
         * download through facebookShareViewModel, all products or only the selected one; any
         * other target goes through shareBySource(WHATSAPP_IMAGE).
         */
        @JvmStatic
        fun prepareShareDialog(
            sheet: ShareAllBottomSheet,
            shareConfirmation: AlertDialog,
        ) {
            val color = ColorDrawable(Color.TRANSPARENT)
            val inset =
                InsetDrawable(color, 20)
            // The 20 pixel inset around a transparent drawable leaves a see-through margin around
            // the content; outside touches are ignored so the dialog cannot be cancelled that way.
            shareConfirmation.window?.setBackgroundDrawable(inset)
            shareConfirmation.setCanceledOnTouchOutside(false)
            sheet.alertDialogShare = shareConfirmation
            sheet.bottomDialog?.dismiss()
            // Holder shared with the progress listener
            val cancelOperation = Ref.ObjectRef<CharSequence?>()
            ValueAnimator.ofInt(0, 100).apply {
                addUpdateListener(
                    DownloadProgressListener(
                        cancelOperation,
                        shareConfirmation,
                        sheet,
                        2
                    )
                )
                interpolator = LinearInterpolator()
                duration = 3000
                start()
            }

            Log.d("dfghhdfh",sheet.shareTarget.toString())

            // Both branches pass false as the last flag and differ only in TypeOfClick and in
            // whether one product or all are sent.
            if (sheet.shareTarget == "telegram") {
                if (sheet.shareAllItems) {
                    sheet.facebookShareViewModel.downloadImages(
                        sheet.navArgs.catalog.products,
                        sheet.rxPermissions,
                        TypeOfClick.TYPE_TELEGRAM_SHARE,
                        false
                    )
                } else {
                    sheet.facebookShareViewModel.downloadImages(
                        listOf(sheet.navArgs.catalog.products[sheet.selectedIndex]),
                        sheet.rxPermissions,
                        TypeOfClick.TYPE_TELEGRAM_SHARE,
                        false
                    )
                }

            }else if (sheet.shareTarget == "orca") {
                if (sheet.shareAllItems) {
                    sheet.facebookShareViewModel.downloadImages(
                        sheet.navArgs.catalog.products,
                        sheet.rxPermissions,
                        TypeOfClick.TYPE_TELEGRAM_MESSENGER,
                        false
                    )
                } else {
                    sheet.facebookShareViewModel.downloadImages(
                        listOf(sheet.navArgs.catalog.products[sheet.selectedIndex]),
                        sheet.rxPermissions,
                        TypeOfClick.TYPE_TELEGRAM_MESSENGER,
                        false
                    )
                }

            } else {
                // Every other target, including "facebook" and "whatsapp", takes the image path of
                // shareBySource.
                sheet.shareBySource(ShareSource.WHATSAPP_IMAGE)
            }
        }

        /**
         * Sends several images in one ACTION_SEND_MULTIPLE intent through a chooser, with the URIs
         * copied into an ArrayList; the package is pinned only when isPackageInstalled confirms
         * it, otherwise any app accepting images is offered.
         */
        @JvmStatic
        fun shareImagesToApp(
            sheet: ShareAllBottomSheet,
            uris: List<Uri?>,
            packageName: String
        ) {
            val isInstalled = ViewUtils.isPackageInstalled(sheet.requireContext(), packageName)

            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "image/*"
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(Intent.EXTRA_STREAM, ArrayList(uris)) // Attach the URIs

                if (isInstalled) {
                    `package` = packageName
                }
            }

            // Start the share chooser
            sheet.requireActivity().startActivity(
                Intent.createChooser(intent, "Share Catalog")
            )
        }

        /**
         * Wires and shows the description sheet: title and close icon dismiss it, the hint depends
         * on shareTarget, the checkbox reports to CheckedChangeDispatcher and submit goes to
         * BottomSheetShareClickListener.
         */
        @JvmStatic
        fun setupDescriptionDialog(
            descriptionSheet: BottomSheetDialog,
            sheet: ShareAllBottomSheet
        ) {

            descriptionSheet.findViewById<TextView>(R.id.tittle)
                ?.setOnClickListener(DismissDialogClickListener(descriptionSheet, 0))

            descriptionSheet.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener(
                DismissDialogClickListener(descriptionSheet, 1)
            )

            // Indexes 0 until 20 colour "Press for 3 seconds " including the trailing space; both
            // hints use that range, so both sentences must keep that opening.
            val t1 = SpannableString("Press for 3 seconds on the Facebook status box to paste the description.").apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(sheet.requireActivity(), R.color.color_blue_light)
                    ),
                    0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val t2 = SpannableString("Press for 3 seconds on the Instagram caption box to paste the description.").apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(sheet.requireActivity(), R.color.color_blue_light)
                    ),
                    0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Only "facebook" gets the first hint; every other target gets the caption hint.
            if (sheet.shareTarget == "facebook") {
                descriptionSheet.findViewById<TextView>(R.id.view2)?.text = t1
            } else {
                descriptionSheet.findViewById<TextView>(R.id.view2)?.text = t2
            }

            descriptionSheet.findViewById<CheckBox>(R.id.checkbox)?.setOnCheckedChangeListener(
                CheckedChangeDispatcher(
                    sheet,
                    2
                )
            )
            descriptionSheet.findViewById<TextView>(R.id.submit_btn)?.setOnClickListener(
                BottomSheetShareClickListener(
                    sheet,
                    descriptionSheet
                )
            )
            descriptionSheet.show()
        }


        /**
         * Fills and shows the margin picker only while the fragment is attached; otherwise the
         * dialog stays unshown and no state changes. shareAppPackage must be a non-null String,
         * since the cast below throws otherwise, and it goes to the connect button's listener.
         */
        @JvmStatic
        fun setupMarginSheet(
            s: BottomSheetDialog,
            sheet: ShareAllBottomSheet,
            shareAppPackage: Any?
        ) {

            if (sheet.isAdded && !sheet.isDetached) {

                sheet._binding.couponsAndOffers.visibility = View.GONE

                // The bare cast also smart-casts shareAppPackage to String for the rest of the
                // block.
                shareAppPackage as String

                sheet.bottomDialog = s

                val price = NumberUtils.roundPrice(sheet.navArgs.catalog.startingPrice)
                val dd = sheet.navArgs.catalog.prepaidDiscount

                // Example: rounded price 1500, firstOrder 700 and prepaidDiscount 100 give
                // marginValue 700.
                sheet.marginValue = price - (sheet.navArgs.catalog.firstOrder + dd)

                // Up to 600 the cap is a flat 300; above it, half of marginValue is rounded down
                // to a multiple of ten, so 700 gives 350 and 735 gives 36.75 → 36 → 360.
                val maxMargin = if (sheet.marginValue <= 600) {
                    300
                } else {
                    ((sheet.marginValue * 0.5) / 10).toInt() * 10
                }

                // Set the minimum value (₹0)
                val minText = "₹0"
                val minStringBuilder = SpannableString("Min. $minText").apply {
                    ViewUtils.applyFont(
                        this,
                        sheet.requireContext(),
                        minText,
                        R.font.inter_semibold, true
                    )
                }
                s.findViewById<TextView>(R.id.min)?.text = minStringBuilder

                // Set the maximum value (Calculated margin)
                val maxText = "₹$maxMargin"
                val maxStringBuilder = SpannableString("Max. $maxText").apply {
                    ViewUtils.applyFont(
                        this,
                        sheet.requireContext(),
                        maxText,
                        R.font.inter_semibold, true
                    )
                }
                s.findViewById<TextView>(R.id.max)?.text = maxStringBuilder

                val marginAmount = "₹0"
                val amof = SpannableString("Margin $marginAmount").apply {
                    ViewUtils.applyFont(this, sheet.requireContext(), marginAmount, R.font.inter_semibold, true)
                }
                s.findViewById<TextView>(R.id.marginAmount)?.text = amof

                // Because maxMargin is always a multiple of ten, dividing gives an exact step
                // count: 350 gives max 35.
                s.findViewById<SeekBar>(R.id.seekbar)?.max = maxMargin / 10
                s.findViewById<SeekBar>(R.id.seekbar)?.setOnSeekBarChangeListener(
                    MarginSeekBarListener(
                        sheet,
                        s,
                        3
                    )
                )

                // Handle connect button
                s.findViewById<TextView>(R.id.connect)?.setOnClickListener(
                    ShareTargetClickListener(
                        s,
                        sheet, shareAppPackage
                    )
                )
                s.findViewById<TextView>(R.id.tittle)?.setOnClickListener(
                    BottomSheetShareClickListener(
                        s,
                        sheet
                    )
                )

                // show() comes last so every label and listener is in place before the sheet
                // becomes visible.
                s.show()
            }
        }
    }

    /**
     * Performs the share chosen by source, after recording a download action for every source.
     * WHATSAPP_IMAGE and DOWNLOAD_IMAGE pass all products or the selected one to catalogViewModel;
     * OTHER and FACEBOOK_IMAGE navigate with text from buildCatalogDescription, which also shares
     * or copies that text; every other source sends built text straight to shareTarget.
     */
    fun shareBySource(source: ShareSource) {

        catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_DOWNLOAD, navArgs.catalog)

        when (source) {
            ShareSource.WHATSAPP_IMAGE -> {

                val prods = arrayListOf<Product>()

                if (shareAllItems) {
                    prods.addAll(navArgs.catalog.products)
                } else {
                    prods.addAll(listOf(navArgs.catalog.products[selectedIndex]))
                }

                catalogViewModel.downloadAndShareImages(source, prods, rxPermissions)
            }

            ShareSource.OTHER -> {

                ViewUtils.navigate(
                    findNavController(),
                    ShareOtherDirections(
                        navArgs.catalog,
                        navArgs.group,
                        buildCatalogDescription(navArgs.catalog)
                    )
                )
            }

            ShareSource.FACEBOOK_IMAGE -> {

                // Navigation and the description build both run only while attached, since
                // findNavController needs the fragment's host.
                if (isAdded && !isDetached) {

                    ViewUtils.navigate(
                        findNavController(),
                        ShareFacebookDirections(
                            navArgs.catalog,
                            navArgs.group,
                            shareAllItems,
                            buildCatalogDescription(navArgs.catalog)
                        )
                    )
                }

            }

            ShareSource.DOWNLOAD_IMAGE -> {

                val prods = arrayListOf<Product>()

                if (shareAllItems) {
                    prods.addAll(navArgs.catalog.products)
                } else {
                    prods.addAll(listOf(navArgs.catalog.products[selectedIndex]))
                }

                catalogViewModel.downloadAndSaveImages(prods, rxPermissions)

                catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_DOWNLOAD, navArgs.catalog)

                // The brand name is included here but not in the text built by
                // buildCatalogDescription.
                val descriptionText =
                    "Catalog Name: *".plus(navArgs.catalog.collectionTitle).plus("*\n\n")
                        .plus(navArgs.catalog.collectionDesc).plus("\n\n")
                        .plus("Brand Name: *".plus(navArgs.catalog.groupName).plus("*\n\n"))

                val builder = StringBuilder(descriptionText)

                // New users and verified owners get a fixed shipping, COD charge and highlights
                // block; everyone else gets only the shipping and COD notes that apply.
                if (loginRepository.getIsNewUser() || accountRepository.ownerStatus == UserStatus.VERIFIED.value) {

                    builder.append("_*Free Shipping! COD Available! Returns Available!*_\n")
                    builder.append("Extra ₹".plus(navArgs.catalog.prepaidDiscount).plus(" charge for cash on delivery (COD) orders\n\n"))
                    builder.append("*Key Highlights*\n")
                    builder.append("* Made in India, by a small brand\n")
                    builder.append("* Factory prices & assured quality")

                } else {

                    // Add shipping information
                    if (navArgs.catalog.collectionShippingChart.for1 == 0) {
                        // With for1 0 and COD available the line reads "_*Free Shipping.*_ _*COD
                        // Available.*_"; with for1 non-zero only the COD note can appear.
                        builder.append("_*Free Shipping.*_")
                        if (navArgs.group.isCodAvailable && navArgs.catalog.collectionShippingChart.for1 == 0) {
                            builder.append(" _*COD Available.*_")
                        } else if (navArgs.group.isCodAvailable) {
                            builder.append("_*COD Available.*_")
                        }
                    } else {
                        if (navArgs.group.isCodAvailable) {
                            builder.append("_*COD Available.*_")
                        }
                    }

                }

                // Copying is skipped without notice if the fragment has lost its context.
                context?.let {
                    ViewUtils.copyText(
                        it,
                        builder.toString().toDisplayText()
                    )
                }

            }

            else -> {

                // total is the prepaid discount, quoted as a prepaid discount for other users and
                // as a COD charge for new or verified ones.
                val total = navArgs.catalog.prepaidDiscount
                pendingDescription = false
                val c = navArgs.catalog

                // Build the share message
                val descriptionText = StringBuilder("Catalog Name: *")
                    .apply {
                        append(
                            c.collectionTitle.trim().toDisplayText()
                        )
                        append("*\n\n")
                        append(c.collectionDesc.toDisplayText())
                        append("\n\n")
                    }

                // The exact negation of the DOWNLOAD_IMAGE condition: users who are neither new
                // nor verified get the shipping line and prepaid-discount note.
                if (!loginRepository.getIsNewUser() && accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
                    descriptionText.append("_*")
                    // With isCodFree true and for1 0 the line is "_*Free COD & Free Shipping all
                    // over India!*_"; with neither it is just "_*all over India!*_".
                    if (c.isCodFree) {
                        descriptionText.append("Free COD ")
                        if (c.collectionShippingChart.for1 == 0) {
                            descriptionText.append("& Free Shipping ")
                        }
                        descriptionText.append("all over India!")
                    } else {
                        if (c.collectionShippingChart.for1 == 0) {
                            descriptionText.append("Free Shipping ")
                        }
                        descriptionText.append("all over India!")
                    }
                    descriptionText.append("*_\nExtra discount of ₹$total on prepaid orders!")

                    // The wholesale line is added only when the group's verificationType is above
                    // INTERESTED.
                    if (navArgs.group.verificationType <= VerificationType.INTERESTED.value) {


                    } else {

                        descriptionText.append("\n\n(good quality items, at wholesale prices)")
                    }
                } else {

                    // The priceOffset terms cancel in the numerator, so the figure is maxMrp minus
                    // marginValue over maxMrp plus priceOffset, times 100, then rounded.
                    val descriptionText1 = "${
                        NumberUtils
                            .roundPrice((((navArgs.catalog.maxMrp) + priceOffset) - (marginValue + priceOffset)) / ((navArgs.catalog.maxMrp) + priceOffset) * 100)
                    }% OFF"

                    descriptionText.append(
                        "*Price: ₹${marginValue + priceOffset} ~₹${(navArgs.catalog.maxMrp + priceOffset).toInt()}~ ($descriptionText1)*\n_Free Shipping! COD & Returns Available!_\n_Extra *₹$total* charge for COD orders*_\n\n(Assured quality at factory price)"
                    )


                }

                // Both sharing and dismissal check attachment because requireActivity throws once
                // the fragment is detached.
                if (!isDetached && isAdded) {

                    val modifiedDescription =
                        descriptionText.toString().toDisplayText()
                    shareWithPackage(
                        requireActivity(),
                        modifiedDescription,
                        shareTarget
                    )
                }

                if (alertDialogShare != null && !isDetached && isAdded) {
                    alertDialogShare?.dismiss()
                }

            }
        }
    }

    /**
     * Builds the description for c and returns it with Java escape sequences resolved. It also
     * acts on the text: for "whatsapp", "orca" and "telegram" it sends it through
     * shareWithPackage, otherwise it copies it to the clipboard, and then it dismisses
     * alertDialogShare. Only title and description come from c; eligibility, prices and
     * verification level come from the sheet and navArgs.
     */
    fun buildCatalogDescription(c: Catalog): String {

       val total = c.prepaidDiscount

        val descriptionText = StringBuilder("Catalog Name: *")
            .apply {
                append(c.collectionTitle.trim())
                append("*\n\n")
                append(c.collectionDesc)
                append("\n\n")
            }

        // Same eligibility split and wording as the final branch of shareBySource, but without
        // toDisplayText.
        if (!loginRepository.getIsNewUser() && accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
            descriptionText.append("_*")
            if (c.isCodFree) {
                descriptionText.append("Free COD ")
                if (c.collectionShippingChart.for1 == 0) {
                    descriptionText.append("& Free Shipping ")
                }
                descriptionText.append("all over India!")
            } else {
                if (c.collectionShippingChart.for1 == 0) {
                    descriptionText.append("Free Shipping ")
                }
                descriptionText.append("all over India!")
            }
            descriptionText.append("*_\nExtra discount of ₹$total on prepaid orders!")

            if (navArgs.group.verificationType <= VerificationType.INTERESTED.value) {


            } else {

                descriptionText.append("\n\n(good quality items, at wholesale prices)")
            }
        } else {

            val descriptionText1 = "${
                NumberUtils
                    .roundPrice((((navArgs.catalog.maxMrp) + priceOffset) - (marginValue + priceOffset)) / ((navArgs.catalog.maxMrp) + priceOffset) * 100)
            }% OFF"

            // Only "whatsapp" gets the asterisk, underscore and tilde markup; other targets get
            // the same facts as plain text with no struck-out MRP.
            if (shareTarget == "whatsapp") {
                descriptionText.append(
                    "*Price: ₹${marginValue + priceOffset} ~₹${(navArgs.catalog.maxMrp + priceOffset).toInt()}~ ($descriptionText1)*\n_Free Shipping! COD & Returns Available!_\n_Extra *₹${c.prepaidDiscount}* charge for COD orders*_\n\n(Assured quality at factory price)"
                )
            } else {

                descriptionText.append(
                    "Price: ₹${marginValue + priceOffset}  ($descriptionText1)\nFree Shipping! COD & Returns Available!\nExtra ₹${c.prepaidDiscount} charge for COD orders\n\n(Assured quality at factory price)"
                )
            }
        }

        if ((shareTarget == "whatsapp") || (shareTarget == "orca") || (shareTarget == "telegram")) {
            // unescapeJava turns a backslash followed by n in the catalog fields into a real line
            // break before sending.
            val textToShare = StringEscapeUtils.unescapeJava(descriptionText.toString())
            shareWithPackage(
                requireContext(),
                textToShare,
                shareTarget
            )
        } else {
            // ContextCompat.getSystemService can return null, in which case nothing is copied.
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            val clip = ClipData.newPlainText(
                "Catalog Description",
                StringEscapeUtils.unescapeJava(descriptionText.toString())
            )
            clipboard?.setPrimaryClip(clip)
        }

        // Dismissed on every call, even when the text was only copied.
        alertDialogShare?.dismiss()

        return StringEscapeUtils.unescapeJava(descriptionText.toString())
    }

    /**
     * Copies a description that includes the brand name to the clipboard and shows a toast; it
     * uses the same new-or-verified split as DOWNLOAD_IMAGE, with slightly different highlight
     * lines.
     */
    fun copyCatalogDescription() {
        val descriptionText = buildString {
            append("Catalog Name: *${navArgs.catalog.collectionTitle}*\n\n")
            append("${navArgs.catalog.collectionDesc}\n\n")
            append("Brand Name: *${navArgs.catalog.groupName}*\n\n")

            if (loginRepository.getIsNewUser() || accountRepository.ownerStatus == UserStatus.VERIFIED.value) {
                append("_*Free Shipping! COD Available! Returns Available!*_\n")
                append("Extra ₹${navArgs.catalog.prepaidDiscount} charge for cash on delivery (COD) orders\n\n")
                append("*Key Highlights*\n")
                append("_Made in India, by a small manufacturer_\n")
                append("_Factory prices & assured quality_")
            } else {
                if (navArgs.catalog.collectionShippingChart.for1 == 0) {
                    append("_*Free Shipping.*_")
                    if (navArgs.group.isCodAvailable && navArgs.catalog.collectionShippingChart.for1 == 0) {
                        append(" _*COD Available.*_")
                    } else if (navArgs.group.isCodAvailable) {
                        append("_*COD Available.*_")
                    }
                } else if (navArgs.group.isCodAvailable) {
                    append("_*COD Available.*_")
                }
            }
        }

        // The text is unescaped here, whereas DOWNLOAD_IMAGE applies toDisplayText instead.
        context?.let { ctx ->
            ViewUtils.copyText(
                ctx,
                StringEscapeUtils.unescapeJava(descriptionText)
            )
        }

        ViewUtils.showIconToast(
            requireContext(),
            R.drawable.copy_icon_new,
            "Description copied",

            )
    }

    /**
     * Runs on every resume, including the first, when alertDialogShare is still null and nothing
     * happens. A pending description is copied once, a CallbackRunner is posted one second later
     * on the main looper, and any progress dialog is retitled with its two hint views hidden.
     * Otherwise a stored share dialog and this sheet are both dismissed.
     */
    override fun onResume() {

        if (pendingDescription) {
            // Copy catalog description
            copyCatalogDescription()
            // Cleared right after copying so a later resume does not copy again.
            pendingDescription = false
            Handler(Looper.getMainLooper()).postDelayed(CallbackRunner(this, 16), 1000)

            if (alertDialogShare != null) {
                alertDialogShare?.findViewById<TextView>(R.id.tittle)?.text =
                    "Sharing Description"
                alertDialogShare?.findViewById<View>(R.id.view2)?.visibility = View.GONE
                alertDialogShare?.findViewById<View>(R.id.view1)?.visibility = View.GONE
            }

        } else {
            alertDialogShare?.let {
                it.dismiss()
                dismiss()
            }
        }

        super.onResume()
    }

}
