/*
 * Binds the home list's welcome card to the user's onboarding step. Extension properties give
 * VideoItemBinding's fields the card's own names. bindStatus picks one of four layouts by
 * comparing the step's integer value with CurrentWelcomeStep values: a welcome greeting, a
 * screenshot-submitted notice, an expanded starter-tips list, or a fallback greeting. The card
 * button gets a WelcomeStepClickListener, which later reshapes the card through this holder's
 * binding, and the text links get InfoSheetClickListener.
 */
package app.group.ui

import android.content.res.ColorStateList
import android.os.Build
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoItemBinding
import app.res.AppResources
import com.jallarel.app.model.repository.LoginRepository.CurrentWelcomeStep
import com.jallarel.app.model.source.local.entity.CompletedStepStatus
import com.jallarel.app.view.ViewUtils

// The welcome card's names for the views of on_boarding_session, which GroupsAdapter binds into
// VideoItemBinding's fields.
internal val VideoItemBinding.rootLayout get() = rootView
/**
 * These getters cast to TextView, so if the field is some other view type, reading the property
 * throws ClassCastException.
 */
internal val VideoItemBinding.playerView get() = videoPage as TextView
internal val VideoItemBinding.overlayView get() = bottomView as TextView
internal val VideoItemBinding.titleText get() = chevronIcon as TextView
internal val VideoItemBinding.statusText get() = trailingPrice
internal val VideoItemBinding.badgeView get() = title
internal val VideoItemBinding.dividerView get() = actionIcon
internal val VideoItemBinding.contentContainer get() = actionLayout
internal val VideoItemBinding.actionContainer get() = infoLayout
internal val VideoItemBinding.noteText get() = textView5
internal val VideoItemBinding.actionView get() = caption
internal val VideoItemBinding.footerText get() = profileImage as TextView
internal val VideoItemBinding.priceText get() = status
internal val VideoItemBinding.subtitleText get() = note
internal val VideoItemBinding.dateText get() = subtitle
internal val VideoItemBinding.amountText get() = videoUrl

/**
 * Keeps the adapter so the listeners built in bindStatus can reach its listener, and so the holder
 * can use its login repository and context.
 */
class WelcomeStepViewHolder(val adapter: GroupsAdapter,
                            val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Compares status.value with each step's toInt in turn. For example, a value equal to
         * CATALOG_SHARED's falls into the tips branch, and a value matching none of the four named
         * steps gets the fallback greeting.
         */
        fun bindStatus(status: CompletedStepStatus, context: FragmentActivity){
                val intValue = status.value
                if (intValue == CurrentWelcomeStep.ACCOUNT_CREATED.toInt) {
                        // loginRepository is asserted non-null here, so a null repository throws
                        // NullPointerException during binding.
                        binding.playerView.text = "Welcome, ${adapter.loginRepository!!.userName}!"
                        binding.titleText.setOnClickListener(InfoSheetClickListener(adapter, 3))
                        binding.overlayView.text = "Here are some TradeNest exclusive benefits from our brands."
                        binding.titleText.text = "OKAY, GOT IT"
                        binding.statusText.visibility = View.GONE
                        binding.playerView.setCompoundDrawablesWithIntrinsicBounds(
                            AppResources.DrawableResources.hand_icon_new, 0, 0, 0)
                        // Mode 0 makes a tap report WELCOME_FINISH and collapse the card.
                        binding.titleText.setOnClickListener(WelcomeStepClickListener(adapter = adapter,
                            holder = this, 0))
                } else if (intValue == CurrentWelcomeStep.ACCOUNT_VERIFIED.toInt) {
                        binding.playerView.text = "Screenshot Submitted"
                        binding.overlayView.text = "Your screenshot will be reviewed by our team. In the meantime, let’s get you started with some starter tips."
                        binding.titleText.text = "SEE STARTER TIPS"
                        binding.statusText.visibility = View.GONE
                        binding.playerView.setCompoundDrawablesWithIntrinsicBounds(
                            AppResources.DrawableResources.check_icon_onboard, 0, 0, 0)
                        // Mode 1 makes a tap report GROUPS_CONNECTED and open the content section
                        // that the tips branch below lays out.
                        binding.titleText.setOnClickListener(WelcomeStepClickListener(adapter = adapter,
                            holder = this, 1))
                } else if (intValue == CurrentWelcomeStep.GROUPS_CONNECTED.toInt ||
                    intValue == CurrentWelcomeStep.CATALOG_SHARED.toInt) {
                        // In the tips layout, the content section is opened, the action button is
                        // hidden, and the badge becomes a link that opens InfoSheetClickListener.
                        binding.run {
                                dividerView.visibility = View.GONE
                                contentContainer.visibility = View.VISIBLE
                                badgeView.visibility = View.GONE
                                playerView.text = "Starter Tips"
                                overlayView.text = "Your screenshot will be reviewed by our team. In the meantime, let’s get you started with some starter tips."
                                titleText.text = "SEE STARTER TIPS"
                                statusText.visibility = View.GONE
                                titleText.visibility = View.GONE
                                // compoundDrawableTintList is available only from API 23, the
                                // first level above LOLLIPOP_MR1, so older devices keep the icon's
                                // own color.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                        playerView.compoundDrawableTintList = ColorStateList.valueOf(adapter.context.
                                        resources.getColor(
                                            AppResources.ColorRes.colorSecondary))
                                }
                                playerView.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableResources.bulb_icon_new, 0, 0,
                                        0)
                                // Each tip line is built as a SpannableString and passed to
                                // ViewUtils.applyFontSpan, along with a phrase from that line and
                                // the semibold font, before it is set on its view.
                                val connectText = SpannableString("Connect with the small brands across India.")
                                ViewUtils.applyFontSpan(connectText, context, "Connect",
                                        AppResources.FontRes.poppins_semibold, true)
                                noteText.text = connectText
                                val catalogText = SpannableString("Get top catalogs at factory prices with assured quality.")
                                ViewUtils.applyFontSpan(catalogText, context, "factory prices",
                                        AppResources.FontRes.poppins_semibold, true)
                                actionView.text = catalogText
                                val chatText = SpannableString("Chat or call directly for any product related queries.")
                                ViewUtils.applyFontSpan(chatText, context, "Chat or call",
                                        AppResources.FontRes.poppins_semibold, true)
                                footerText.text = chatText
                                // Only this branch shows the badge; the other branches leave its
                                // visibility unchanged.
                                badgeView.visibility = View.VISIBLE
                                badgeView.setOnClickListener(InfoSheetClickListener(adapter, 5))
                        }
                } else {
                        binding.playerView.text = "Welcome, ${adapter.loginRepository!!.userName}!"
                        binding.titleText.setOnClickListener(InfoSheetClickListener(adapter, 6))
                        binding.overlayView.text = "Here are some TradeNest exclusive benefits from our brands."
                        binding.titleText.text = "OKAY, GOT IT"
                        binding.statusText.visibility = View.GONE
                        binding.playerView.setCompoundDrawablesWithIntrinsicBounds(
                            AppResources.DrawableResources.hand_icon_new, 0, 0, 0)
                        // Mode 2 acts like mode 0: a tap reports WELCOME_FINISH and collapses the
                        // card.
                        binding.titleText.setOnClickListener(WelcomeStepClickListener(adapter = adapter,
                            holder = this, 2))
                }
                // These four links are set after the branches, so every layout keeps them; each
                // opens InfoSheetClickListener with its own mode.
                binding.priceText.setOnClickListener(InfoSheetClickListener(adapter, 7))
                binding.dateText.setOnClickListener(InfoSheetClickListener(adapter, 8))
                binding.subtitleText.setOnClickListener(InfoSheetClickListener(adapter, 2))
                binding.amountText.setOnClickListener(InfoSheetClickListener(adapter, 4)) }
}
