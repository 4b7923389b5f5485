package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of fragment_legal_details: the terms, returns and privacy sections with their texts.
 * The screen reaches most views under the names of the binding that R8 merged with this one; the
 * getters below map each such name to the view it stands for.
 */
class FragmentLegalDetailsBinding(
    val rootView: ConstraintLayout,
    val privacy: LinearLayout,
    val privacyEight: TextView,
    val privacyFour: TextView,
    val privacyHead: TextView,
    val privacyNine: TextView,
    val privacyOne: TextView,
    val privacySeven: TextView,
    val privacyTen: TextView,
    val returns: LinearLayout,
    val returnsHead: TextView,
    val terms: LinearLayout,
    val termsFive: TextView,
    val termsFour: TextView,
    val termsHead: TextView,
    val termsOne: TextView,
    val termsThree: TextView,
    val termsTwo: TextView,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val bottomView get() = toolbar

    val groupMembers get() = terms
    val popupBinding get() = termsHead
    val termsAboutText get() = termsOne
    val termsBrandRulesText get() = termsTwo
    val termsUserRulesText get() = termsThree
    val termsWalletText get() = termsFour
    val groupBanner get() = termsFive

    val couponsAndOffers get() = returns
    val login get() = returnsHead

    val chatWithOwner get() = privacy
    val chatButton get() = privacyHead
    val catalogList get() = privacyOne
    val privacySharingText get() = privacyFour
    val privacyChildrenText get() = privacySeven
    val btnJoinGroup get() = privacyEight
    val privacyContactText get() = privacyNine
    val progressBar get() = privacyTen
}
