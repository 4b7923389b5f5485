/*
 * Shows one of three fixed legal texts (terms of use, returns and refunds, or privacy policy),
 * chosen by the screenName navigation argument. onCreateView inflates the layout, checks that
 * every listed child view exists with the expected widget type, and wraps them in a
 * FragmentLegalDetailsBinding held in _binding. onViewCreated then sets up the toolbar and picks a
 * branch. That branch sets the title, makes one section visible, and fills its text views with
 * SpannableStrings whose key phrases get a semibold typeface, plus colour or underline in the
 * privacy branch. Nothing is persisted; every span is rebuilt each time the view is created.
 */
package com.jallarel.app.view.helpline

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.setSpanStyle
import com.jallarel.app.view.initializeToolbarForNavigation
import databinding.FragmentLegalDetailsBinding
import fonts.FontHelper
import dagger.android.support.AndroidSupportInjection
import app.chat.ui2.FragmentLegalDetailsArgs
import res.R
import app.ui.helpers.TypefaceSpan

/**
 * Relies on the normal fragment lifecycle: onCreateView assigns _binding before onViewCreated
 * reads it, so nothing else may touch _binding before a view exists.
 */
class FragmentLegalDetails : BaseFragment() {

    /**
     * Assigned once per view in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    private lateinit var _binding: FragmentLegalDetailsBinding
    /**
     * Resolved lazily from the fragment's arguments on first access, which happens in
     * onViewCreated. Only the screenName value is read.
     */
    private val args by navArgs<FragmentLegalDetailsArgs>()
    /**
     * Injection runs before super.onAttach, so injected members are ready by the time base-class
     * attach logic and later lifecycle callbacks run.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Builds the binding by hand from id lookups, checks that each view exists and has the right
     * type, and returns its root. Side effect: reports this screen to the hosting activity's
     * logScreen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_legal_details, container, false)
        // Every required child view must exist, otherwise the missing id is reported by name
        fun requireChild(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each cast throws ClassCastException if the view with that id is a different widget type.
        // Lookups whose result is not stored (privacyFive, privacySix, privacyThree, privacyTwo)
        // still enforce existence and type, even though they are not passed to the binding.
        val privacy = requireChild(R.id.privacy) as LinearLayout
        val privacyEight = requireChild(R.id.privacyEight) as TextView
        requireChild(R.id.privacyFive) as TextView
        val privacyFour = requireChild(R.id.privacyFour) as TextView
        val privacyHead = requireChild(R.id.privacyHead) as TextView
        val privacyNine = requireChild(R.id.privacyNine) as TextView
        val privacyOne = requireChild(R.id.privacyOne) as TextView
        val privacySeven = requireChild(R.id.privacySeven) as TextView
        requireChild(R.id.privacySix) as TextView
        val privacyTen = requireChild(R.id.privacyTen) as TextView
        requireChild(R.id.privacyThree) as TextView
        requireChild(R.id.privacyTwo) as TextView
        val returns = requireChild(R.id.returns) as LinearLayout
        val returnsHead = requireChild(R.id.returnsHead) as TextView
        val terms = requireChild(R.id.terms) as LinearLayout
        val termsFive = requireChild(R.id.termsFive) as TextView
        val termsFour = requireChild(R.id.termsFour) as TextView
        val termsHead = requireChild(R.id.termsHead) as TextView
        val termsOne = requireChild(R.id.termsOne) as TextView
        val termsThree = requireChild(R.id.termsThree) as TextView
        val termsTwo = requireChild(R.id.termsTwo) as TextView
        val toolbar = requireChild(R.id.toolbar) as Toolbar
        // Arguments are positional, so their order must match the binding constructor's parameter
        // order. The root cast throws unless the layout's root is a ConstraintLayout.
        _binding = FragmentLegalDetailsBinding(
            view as ConstraintLayout, privacy, privacyEight, privacyFour, privacyHead, privacyNine,
            privacyOne, privacySeven, privacyTen, returns, returnsHead, terms, termsFive, termsFour,
            termsHead, termsOne, termsThree, termsTwo, toolbar
        )
        (activity as MainActivity).logScreen(this)
        // The activity cast above throws ClassCastException if this fragment is hosted by anything
        // other than MainActivity.
        return _binding.rootView
    }

    /**
     * Runs after onCreateView, so _binding is set. Toolbar setup comes first, then exactly one of
     * the three branches fills the text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation setup runs before the icon is set, so the back icon set on the next line
        // is the one that stays.
        initializeToolbarForNavigation(_binding.bottomView)
        _binding.bottomView.setNavigationIcon(R.drawable.back_icon_new_tool)
        // Exact string match: "terms" and "returns" get their own branches, and any other value,
        // including a misspelt one, shows the privacy policy.
        when (args.screenName) {
            "terms" -> {
                // Titles are hard-coded English strings, not string resources, so they are not
                // localised.
                _binding.bottomView.setTitle("Terms of Use")
                // Only the container for the chosen branch is made visible. The others keep their
                // layout visibility, which is presumably hidden by default.
                _binding.groupMembers.visibility = View.VISIBLE
                //App introduction
                val termsText = "Please carefully read the following “Terms of Use” before using “TradeHub” Platform. These Terms, along with the “Privacy Policy” published on the Platform, and any additional policies as may be notified, displayed, or published on the platform, constitute the “Agreement” between the Users of the Platform and the Company. By using the platform, Users agree to be bound by this Agreement as it is posted on the Platform from time to time."
                // Fixed offsets are used here, so any edit to termsText before an offset shifts
                // the bold ranges. Traced: indices 0..35 are "Please carefully read the
                // following", index 36 is the opening curly quote, and 37..49 (end exclusive) is
                // the 12-character "Terms of Use".
                val termsSpan = SpannableString(termsText)
                // Each range gets its own TypefaceSpan instance. Passing a span object that
                // is already attached to setSpan moves it to the new range instead of adding a
                // second one.
                val poppinsSemiboldTypeface0 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                termsSpan.setSpan(TypefaceSpan(poppinsSemiboldTypeface0), 37, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val poppinsSemiboldTypeface1 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // Index 64 is the opening quote after "before using ", so 65..73 covers the
                // 8-character platform name inside the quotes.
                termsSpan.setSpan(TypefaceSpan(poppinsSemiboldTypeface1), 65, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val poppinsSemiboldTypeface2 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // Index 113 is the quote after "These Terms, along with the ", so 114..128 covers
                // the 14-character "Privacy Policy".
                termsSpan.setSpan(TypefaceSpan(poppinsSemiboldTypeface2), 114, 128, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val poppinsSemiboldTypeface3 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // Counting on past the list of policies, index 261 is the quote after "constitute
                // the ", so 262..271 covers the 9-character "Agreement".
                termsSpan.setSpan(TypefaceSpan(poppinsSemiboldTypeface3), 262, 271, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Assigning a SpannableString keeps the spans. A plain String here would lose all
                // the bold ranges.
                _binding.popupBinding.text = termsSpan
                //About the app
                val aboutTermsSpan = SpannableString("TradeHub is a mobile application that enables “Resellers” (referred to as ‘Users’) to work directly with registered “Brands”. On TradeHub, resellers can access various software and services, including but not limited to discovery, connection, engagement, ordering with Brands, and the TradeHub Help Center. These software and services are provided as-is, on a best-effort basis, without any legal warranties. TradeHub is owned and maintained by Example Commerce Solutions Co, a company registered under Indian law and governance. All TradeHub software and services are only accessible through the mobile application, not the website.")
                val poppinsSemiboldTypeface4 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // Same fixed-offset scheme: index 46 is the opening quote after "enables ", and
                // 47..56 covers the 9-character "Resellers".
                aboutTermsSpan.setSpan(TypefaceSpan(poppinsSemiboldTypeface4), 47, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val poppinsSemiboldTypeface5 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // indexOf finds only the first match, which here is the quoted "Brands" in the
                // first sentence; later uses of the word stay unstyled. If the phrase is removed
                // from the text, indexOf returns -1 and setSpan throws IndexOutOfBoundsException.
                aboutTermsSpan.setSpan(TypefaceSpan(poppinsSemiboldTypeface5), aboutTermsSpan.toString().indexOf("Brands"), aboutTermsSpan.toString().indexOf("Brands") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val poppinsSemiboldTypeface6 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // The end is found by adding a literal length to the match start. If the searched
                // phrase changes, that number must change with it so that the range ends where the
                // phrase ends.
                aboutTermsSpan.setSpan(TypefaceSpan(poppinsSemiboldTypeface6), aboutTermsSpan.toString().indexOf("Example Commerce Solutions Co"), aboutTermsSpan.toString().indexOf("Example Commerce Solutions Co") + 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                _binding.termsAboutText.text = aboutTermsSpan

                //Rules for Brands
                val rulesForBrandsTerms = SpannableString("Brands on TradeHub must abide by the following Terms of Use:\n(i) Promptly fulfill orders received without causing inconvenience to app users.\n(ii) Return money promptly if the service has not been provided or if the user has a valid reason for a refund, such as receipt of an incorrect or defective product.\n(iii) Maintain professional behavior and etiquette while communicating with users. Abusive language during chats may result in the brand being blocked and removed from the Platform.\n(iv) Avoid any fraudulent activity with app users, which may result in the brand being blocked and facing legal action.")
                val poppinsSemiboldTypeface7 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // Each rules text contains "Terms of Use" once, in its opening sentence. The range
                // is match start + 12, the exact length of that phrase.
                rulesForBrandsTerms.setSpan(TypefaceSpan(poppinsSemiboldTypeface7), rulesForBrandsTerms.toString().indexOf("Terms of Use"), rulesForBrandsTerms.toString().indexOf("Terms of Use") + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                _binding.termsBrandRulesText.text = rulesForBrandsTerms

                //Rules for Users
                val rulesForUserTerms = SpannableString("TradeHub app users must comply with the following Terms of Use:\n(i) Conduct business with brands in a professional and responsible manner.\n(ii) Avoid any fraudulent activity with brands using the app, as it may result in the user being blocked and facing legal action.")
                val poppinsSemiboldTypeface8 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // Same pattern as the brand rules, applied to the users' paragraph. A separate
                // TypefaceSpan is created because each span object can occupy only one range.
                rulesForUserTerms.setSpan(TypefaceSpan(poppinsSemiboldTypeface8), rulesForUserTerms.toString().indexOf("Terms of Use"), rulesForUserTerms.toString().indexOf("Terms of Use") + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                _binding.termsUserRulesText.text = rulesForUserTerms

                //Wallet
                val walletTerms = SpannableString("The “TradeHub Wallet” is a prepaid payment tool linked to your TradeHub Account. Refunds for order cancellations, returns, and COD order margins are credited directly to your Wallet. You can keep a balance in your Wallet and transfer it to your bank at your convenience. Please note, TradeHub does not pay interest on the balance in your Wallet.")
                val poppinsSemiboldTypeface9 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // Bolds the first occurrence of the quoted wallet name. The offset 15 is the
                // length of that two-word phrase.
                walletTerms.setSpan(TypefaceSpan(poppinsSemiboldTypeface9), walletTerms.toString().indexOf("TradeHub Wallet"), walletTerms.toString().indexOf("TradeHub Wallet") + 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                _binding.termsWalletText.text = walletTerms

                // This paragraph has "Terms of Use" twice, followed by different characters. The
                // searches below include that following character to pick which occurrence gets
                // styled.
                val finalText = SpannableString("Users shall defend and protect TradeHub, its owner, licensee, affiliates, subsidiaries, and any applicable group companies, along with their respective officers, directors, agents, and employees, from any claims or demands, including reasonable attorney’s fees, made by any third party or penalties imposed due to a violation of these Terms of Use, Privacy Policy, and other Policies, or a violation of any law, rules, regulations, or third-party rights (including intellectual property rights).\nThe Terms of Use shall be governed by and interpreted according to Indian law.")
                val poppinsSemiboldTypeface10 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // The platform name first appears in "protect <name>, its owner", and 8 is its
                // length, so only that first mention is bold.
                finalText.setSpan(TypefaceSpan(poppinsSemiboldTypeface10), finalText.toString().indexOf("TradeHub"), finalText.toString().indexOf("TradeHub") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val poppinsSemiboldTypeface11 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // Searching "Terms of Use," matches the mention before ", Privacy Policy". The
                // length is 12, not 13, so the comma stays unstyled.
                finalText.setSpan(TypefaceSpan(poppinsSemiboldTypeface11), finalText.toString().indexOf("Terms of Use,"), finalText.toString().indexOf("Terms of Use,") + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val poppinsSemiboldTypeface12 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                finalText.setSpan(TypefaceSpan(poppinsSemiboldTypeface12), finalText.toString().indexOf("Privacy Policy"), finalText.toString().indexOf("Privacy Policy") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val poppinsSemiboldTypeface13 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // "Terms of Use " with a trailing space first occurs in the last sentence after
                // the newline ("The Terms of Use shall"), because the earlier mention is followed
                // by a comma. Adding 12 again leaves the space unstyled.
                finalText.setSpan(TypefaceSpan(poppinsSemiboldTypeface13), finalText.toString().indexOf("Terms of Use "), finalText.toString().indexOf("Terms of Use ") + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Binding field names do not describe the legal sections; the field receiving each
                // text is decided only by this assignment.
                _binding.groupBanner.text = finalText


            }
            "returns" -> {
                // The returns branch fills a single text view. Its spans are applied inside apply,
                // so toString() and setSpan refer to the SpannableString itself.
                _binding.bottomView.setTitle("Returns & Refunds Policy")
                // Makes this branch's section visible, mirroring the terms branch.
                _binding.couponsAndOffers.visibility = View.VISIBLE
                // Holds two paragraphs separated by a blank line ("\n\n"). The newlines count as
                // characters for the indexOf ranges but come after every fixed offset used below.
                val returnsText = "At TradeHub, we are committed to ensuring a positive experience for all our users. Returns, Refunds, and Cancellations are handled directly by the Brands. Before making an order, feel free to message or call the Brand to clarify any questions you may have.\n\nIf you encounter any issues with your order after delivery, rest assured that we will work diligently to find a prompt resolution. Simply Report an Issue through our Help Center or Orders section of the app, and our team will work with the Brand to resolve it in a timely manner."
                val returnsSpan = SpannableString(returnsText).apply {
                    val poppinsSemibold0 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    // Fixed ranges, traced: "At " fills 0..2, so 3..11 is the 8-character platform
                    // name before the comma. The sentence "...all our users. " ends at 82, so
                    // "Returns" is 83..90.
                    setSpan(TypefaceSpan(poppinsSemibold0), 3, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold1 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold1), 83, 90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold2 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    // After "Returns, " (comma at 90, space at 91), "Refunds" covers 92..99, and
                    // "Cancellations" starts after ", and " at 105, ending exclusive at 118.
                    setSpan(TypefaceSpan(poppinsSemibold2), 92, 99, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold3 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold3), 105, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold4 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    // The rest of the phrases sit in the second paragraph and are located by
                    // search, so they stay correct if the first paragraph's length changes.
                    setSpan(TypefaceSpan(poppinsSemibold4), toString().indexOf("Report an Issue"), toString().indexOf("Report an Issue") + 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold5 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold5), toString().indexOf("Help Center"), toString().indexOf("Help Center") + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold6 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold6), toString().indexOf("Orders section"), toString().indexOf("Orders section") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The returns text goes to the view referenced by the binding's login field.
                _binding.login.text = returnsSpan
            }
            else -> {
                // Fallback branch for every screenName other than the two above, so it is also
                // what an unexpected argument shows.
                _binding.bottomView.setTitle("Privacy Policy")
                _binding.chatWithOwner.visibility = View.VISIBLE
                // The platform name occurs several times. The first search finds index 0, and
                // "TradeHub," (with comma) finds the later mention in "found at <name>, unless".
                // Adding 8 keeps the comma out of that second range.
                val introSpan = SpannableString("TradeHub is an app to expand your reselling network. This page informs visitors about our “Privacy Policy” for collecting, using, and disclosing Personal Information if they choose to use our Service. By using our Service, you agree to the collection and use of information in accordance with this Policy. The Personal Information we collect is used to provide and improve the Service. We will not use or share your information with anyone outside of what is described in this Privacy Policy. The Terms in this Policy have the same definitions as in our \n“Terms of Use”, which can be found at TradeHub, unless otherwise stated in this Policy.").apply {
                    val poppinsSemibold0 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold0), toString().indexOf("TradeHub"), toString().indexOf("TradeHub") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold1 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    // The first "Privacy Policy" is the quoted one in the second sentence.
                    // "Privacy Policy." with its period picks the one ending the sentence about
                    // sharing, and adding 14 again leaves the period unstyled.
                    setSpan(TypefaceSpan(poppinsSemibold1), toString().indexOf("Privacy Policy"), toString().indexOf("Privacy Policy") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold2 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold2), toString().indexOf("Terms of Use"), toString().indexOf("Terms of Use") + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold3 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold3), toString().indexOf("TradeHub,"), toString().indexOf("TradeHub,") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold4 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold4), toString().indexOf("Privacy Policy."), toString().indexOf("Privacy Policy.") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The intro text goes to the view referenced by chatButton; only this assignment
                // ties the text to that view.
                _binding.chatButton.text = introSpan
                // Each named third-party service gets two spans over the same range: a semibold
                // TypefaceSpan and a ForegroundColorSpan in the primary colour. They are distinct
                // objects, so both stay attached.
                val personalSpan = SpannableString("For a better experience while using our Service, we may require you to provide certain personally identifiable information, such as ID and mobile number, for account creation. This information will be kept by us and used in accordance with this Privacy Policy.\nThe app may use third-party services that collect information used to identify you. The links to the privacy policies of these third-party service providers are: Google Play Services, Firebase Analytics, Facebook, Google Analytics and Paytm Payment Gateway.").apply {
                    val poppinsSemibold0 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold0), toString().indexOf("Privacy Policy"), toString().indexOf("Privacy Policy") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold1 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold1), toString().indexOf("Google Play Services"), toString().indexOf("Google Play Services") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // resources resolves through the fragment's context at this point, which is
                    // attached because onViewCreated is running. Calling it on a detached fragment
                    // would throw.
                    val googlePlayColor = ForegroundColorSpan(resources.getColor(R.color.color_primary))
                    setSpan(googlePlayColor, toString().indexOf("Google Play Services"), toString().indexOf("Google Play Services") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold2 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold2), toString().indexOf("Firebase Analytics"), toString().indexOf("Firebase Analytics") + 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val fireBaseColor = ForegroundColorSpan(resources.getColor(R.color.color_primary))
                    setSpan(fireBaseColor, toString().indexOf("Firebase Analytics"), toString().indexOf("Firebase Analytics") + 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold3 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold3), toString().indexOf("Facebook"), toString().indexOf("Facebook") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val faceBookColor = ForegroundColorSpan(resources.getColor(R.color.color_primary))
                    setSpan(faceBookColor, toString().indexOf("Facebook"), toString().indexOf("Facebook") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold4 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold4), toString().indexOf("Google Analytics"), toString().indexOf("Google Analytics") + 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val googleAnalyticsColor = ForegroundColorSpan(resources.getColor(R.color.color_primary))
                    setSpan(googleAnalyticsColor, toString().indexOf("Google Analytics"), toString().indexOf("Google Analytics") + 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold5 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold5), toString().indexOf("Paytm Payment Gateway"), toString().indexOf("Paytm Payment Gateway") + 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val paytmColor = ForegroundColorSpan(resources.getColor(R.color.color_primary))
                    setSpan(paytmColor, toString().indexOf("Paytm Payment Gateway"), toString().indexOf("Paytm Payment Gateway") + 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                }
                // The offsets added to each match (20, 18, 8, 16, 21) are the character lengths of
                // the respective service names, so each coloured range ends where its name ends.
                _binding.catalogList.text = personalSpan

                // The numbered list uses "\n" line breaks. Only the first match of the platform
                // name, "Privacy Policy" and "Terms of Use" is styled, and each phrase appears
                // once here.
                val infoSpan = SpannableString("We may also share your Personal Information with third parties if we believe that it is necessary in order to:\n(i) comply with a legal obligation, a court order, or other legal process served on us;\n(ii) enforce or apply our Terms of Use and other Agreements; or\n(iii) protect the rights, property, or safety of TradeHub, our users, or others.\nWe will take reasonable steps to ensure that your Personal Information is treated securely and in accordance with this Privacy Policy. However, please be aware that the transmission of data over the internet is not completely secure, and we cannot guarantee the security of your Personal Information transmitted to our app. Any transmission of your data is at your own risk.").apply {
                    val poppinsSemibold0 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold0), toString().indexOf("TradeHub"), toString().indexOf("TradeHub") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold1 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold1), toString().indexOf("Privacy Policy"), toString().indexOf("Privacy Policy") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold2 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold2), toString().indexOf("Terms of Use"), toString().indexOf("Terms of Use") + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The sharing and security text goes to privacySharingText.
                _binding.privacySharingText.text = infoSpan
                // The age phrase is located by search, and its offset 28 is the exact length of
                // "Children under the age of 13". Only the capitalised first occurrence matches,
                // because later mentions read "child under 13".
                val childSpan = SpannableString("Our Services are not intended for Children under the age of 13 and we do not knowingly collect any personally identifiable information from individuals in this age group. If we become aware that a child under 13 has provided us with Personal Information, we will promptly remove it from our servers. If you are a parent or guardian and have reason to believe your child under 13 has shared Personal Information with us, please contact us at support@app.example and we will take appropriate measures.").apply {
                    val poppinsSemibold0 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold0), toString().indexOf("Children under the age of 13"), toString().indexOf("Children under the age of 13") + 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold1 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    // The contact address gets a semibold span and a separate UnderlineSpan over
                    // the same searched range. Both rely on the address appearing in the text, or
                    // indexOf returns -1 and setSpan throws.
                    setSpan(TypefaceSpan(poppinsSemibold1), toString().indexOf("support@app.example"), toString().indexOf("support@app.example") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(UnderlineSpan(), toString().indexOf("support@app.example"), toString().indexOf("support@app.example") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Sets the children's-privacy text on privacyChildrenText.
                _binding.privacyChildrenText.text = childSpan
                // Only the first "Privacy Policy" is bold; the later "Revised Policy" has no span.
                val changesSpan = SpannableString("Our Privacy Policy may be updated periodically, so we recommend that you check this page regularly for any changes. If we make any updates, we will inform you by posting the Revised Policy on this page. The changes will take effect immediately after they are posted.").apply {
                    val poppinsSemibold0 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold0), toString().indexOf("Privacy Policy"), toString().indexOf("Privacy Policy") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The policy-changes text is shown in the view referenced by btnJoinGroup.
                _binding.btnJoinGroup.text = changesSpan
                // Same styling as the children paragraph: semibold policy name, then semibold and
                // underline on the contact address.
                val suggestionsSpan = SpannableString("If you have any questions or suggestions regarding our Privacy Policy, please feel free to reach out to us at support@app.example and we will look into it.").apply {
                    val poppinsSemibold0 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold0), toString().indexOf("Privacy Policy"), toString().indexOf("Privacy Policy") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val poppinsSemibold1 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    setSpan(TypefaceSpan(poppinsSemibold1), toString().indexOf("support@app.example"), toString().indexOf("support@app.example") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(UnderlineSpan(), toString().indexOf("support@app.example"), toString().indexOf("support@app.example") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                _binding.privacyContactText.text = suggestionsSpan
                // Mixes the two styling approaches. The "3 days" phrase goes through the shared
                // setSpanStyle extension, and the contact address uses manual indexOf ranges like
                // the other paragraphs.
                val deletionSpan = SpannableString("At TradeHub, we highly value your privacy and are dedicated to safeguarding the personal information you share with us. Our Privacy Policy highlights our procedures for account deletion and the handling of associated data. You have the option to delete your account whenever you wish, and all related personal information will be permanently eradicated from our systems, unless otherwise required by law. We prioritize the security of your data and employ robust measures to ensure its protection. To initiate the deletion process for your account, including the removal of personal details such as your name and mobile number, please reach out to us at support@app.example and your account will be permanently deleted within 3 days.").apply {
                    // Runs inside apply, so the extension receives this SpannableString as its
                    // receiver, together with the context, the phrase, the font resource and a
                    // true flag.
                    setSpanStyle(requireContext(), "3 days", R.font.poppins_semibold, true)
                    val poppinsSemibold0 = FontHelper.getFont(R.font.poppins_semibold, requireContext())
                    // The address occurs once in this paragraph, so the first-match search styles
                    // the only mention.
                    setSpan(TypefaceSpan(poppinsSemibold0), toString().indexOf("support@app.example"), toString().indexOf("support@app.example") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(UnderlineSpan(), toString().indexOf("support@app.example"), toString().indexOf("support@app.example") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The deletion text ends up in the view referenced by the binding's progressBar
                // field.
                _binding.progressBar.text = deletionSpan
            }
        }
    }
}
