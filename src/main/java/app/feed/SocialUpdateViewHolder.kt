/*
 * Binds one group update to an inflated card: the return-policy badge, the cash-on-delivery row, a
 * group name sized by its length, the logo, the tagline, the member count, the rating, and up to
 * three blurred product previews. Views are looked up once in the field initializers. The trailing
 * init block then attaches click listeners that are built once per holder. bind only repoints
 * those listeners at the current SocialUpdate and position, so a recycled holder reports whichever
 * item it last showed. Most views get their visibility set explicitly in both directions, because
 * a reused card keeps whatever state the previous item left.
 */
package app.feed

import android.content.res.Resources
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.ReturnPolicyClickListener
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.res.ColorRes
import app.res.DrawableResources
import app.res.ViewIds
import com.google.android.material.card.MaterialCardView
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.ReturnPolicyEnum
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.pow

/**
 * The adapter supplies the context, the fragment that Glide uses as lifecycle owner, the
 * improvedSharing flag and the action listener.
 */
class SocialUpdateViewHolder(val adapter: SocialUpdateAdapter, view: View) : RecyclerView.ViewHolder(view) {
    private val groupName: TextView = view.findViewById(ViewIds.group_name)
    private val groupLogo: ImageView = view.findViewById(ViewIds.group_logo)
    private val tagLine: TextView = view.findViewById(ViewIds.tag_line)
    private val isVerified: TextView = view.findViewById(ViewIds.is_verified)
    private val groupActiveSince: TextView = view.findViewById(ViewIds.group_active_since)
    private val image1: ImageView = view.findViewById(ViewIds.image_1)
    private val image2: ImageView = view.findViewById(ViewIds.image_2)
    private val image3: ImageView = view.findViewById(ViewIds.image_3)
    private val cardView: MaterialCardView = view.findViewById(ViewIds.shopping_cart_item_main)
    private val activeMembersText = view.findViewById<TextView>(ViewIds.active_members_text)
    private val activeMembers: LinearLayout = view.findViewById(ViewIds.active_members)
    private val earnSuperCoinText: TextView = view.findViewById(ViewIds.earn_super_coin_text)
    private val ratingText = view.findViewById<TextView>(ViewIds.rating_text_1)
    private val ratingIcon = view.findViewById<ImageView>(ViewIds.rating_icon)
    private val earnSuperCoin: LinearLayout = view.findViewById(ViewIds.earn_super_coin)
    private val divider: View = view.findViewById(ViewIds.divider_2)
    private val codPolicy: LinearLayout = view.findViewById(ViewIds.cod_policy)
    private val returnPolicyIcon = view.findViewById<ImageView>(ViewIds.return_policy_icon)
    private val returnPolicy: LinearLayout = view.findViewById(ViewIds.return_policy)
    private val returnPolicyText = view.findViewById<TextView>(ViewIds.return_policy_text)
    private val joinGroupBtn: TextView = view.findViewById(ViewIds.join_group_btn)
    /**
     * Both listeners feed the same action sink and differ only in their second constructor
     * argument; the one with 1 is set on the whole row and the one with 0 on the join button.
     */
    private val itemClickListener: SocialActionClickListener = SocialActionClickListener(adapter.socialActions, 1)
    private val joinClickListener: SocialActionClickListener = SocialActionClickListener(adapter.socialActions, 0)
    /**
     * This handler is given the parsed policy on every bind, so a tap refers to the policy of the
     * item currently shown.
     */
    private val returnPolicyClickHandler: ReturnPolicyClickListener = ReturnPolicyClickListener(adapter.context)

    fun bind(socialUpdate: SocialUpdate, position: Int) {
        if (adapter.improvedSharing) {
            // In improved-sharing mode the card is sized in pixels from the full display: width is
            // the screen width minus 50 and height equals the screen width, so a 1080 px screen
            // gives a 1030 by 1080 card.
            val cardViewLp = cardView.layoutParams
            cardViewLp.width = Resources.getSystem().displayMetrics.widthPixels - 50
            cardViewLp.height = Resources.getSystem().displayMetrics.widthPixels
            cardView.layoutParams = cardViewLp
        }
        // The policy number is looked up twice, once for the click handler and once for the
        // styling below; the !! makes a null result throw here, before any view is touched.
        returnPolicyClickHandler.returnPolicyEnum = ReturnPolicyEnum.valueOf(socialUpdate.returnPolicyNum)!!
        // Only these four policies restyle the badge. The two exchange-only policies share the
        // green styling and the same text, and any other value leaves the badge exactly as it was.
        when (ReturnPolicyEnum.valueOf(socialUpdate.returnPolicyNum)) {
            ReturnPolicyEnum.ONLY_DEFECTIVE -> {
                returnPolicy.background = adapter.context.resources.getDrawable(DrawableResources.outline_accent_with_inside_light)
                returnPolicyText.setTextColor(adapter.context.resources.getColor(ColorRes.color_accent))
                returnPolicyText.text = "Refund only for Damaged/Wrong Item"
                returnPolicyIcon.setColorFilter(ContextCompat.getColor(adapter.context, ColorRes.color_accent), PorterDuff.Mode.SRC_IN)
            }
            ReturnPolicyEnum.EASY_RETURN_ALL -> {
                returnPolicy.background = adapter.context.resources.getDrawable(DrawableResources.outline_green_with_inside_light)
                returnPolicyText.setTextColor(adapter.context.resources.getColor(ColorRes.green_verified_dark))
                returnPolicyText.text = "Return/Exchange Available"
                returnPolicyIcon.setColorFilter(ContextCompat.getColor(adapter.context, ColorRes.green_verified_dark), PorterDuff.Mode.SRC_IN)
            }
            ReturnPolicyEnum.RETURN_ALL_BUT_ONE_SIDE -> {
                returnPolicy.background = adapter.context.resources.getDrawable(DrawableResources.outline_green_with_inside_light)
                returnPolicyText.setTextColor(adapter.context.resources.getColor(ColorRes.green_verified_dark))
                returnPolicyText.text = "Exchange available on all orders"
                returnPolicyIcon.setColorFilter(ContextCompat.getColor(adapter.context, ColorRes.green_verified_dark), PorterDuff.Mode.SRC_IN)
            }
            ReturnPolicyEnum.RETURN_ALL_BUT_TWO_SIDE -> {
                returnPolicy.background = adapter.context.resources.getDrawable(DrawableResources.outline_green_with_inside_light)
                returnPolicyText.setTextColor(adapter.context.resources.getColor(ColorRes.green_verified_dark))
                returnPolicyText.text = "Exchange available on all orders"
                returnPolicyIcon.setColorFilter(ContextCompat.getColor(adapter.context, ColorRes.green_verified_dark), PorterDuff.Mode.SRC_IN)
            }
            else -> {}
        }
        if (socialUpdate.isCodAvailable) {
            codPolicy.visibility = View.VISIBLE
        } else {
            codPolicy.visibility = View.GONE
        }
        groupName.text = StringEscapeUtils.unescapeJava(socialUpdate.groupName)
        // The thresholds apply to the unescaped text: more than 18 characters gives 20dp, 16 to 18
        // gives 22dp, 13 to 15 gives 25dp, and 12 or fewer gives 30dp, so a 14-character name
        // renders at 25dp.
        if (groupName.length() > 18) {
            groupName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0.toFloat())
        } else if (groupName.length() > 15) {
            groupName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0.toFloat())
        } else if (groupName.length() > 12) {
            groupName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25.0.toFloat())
        } else {
            groupName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0.toFloat())
        }
        // Tying the request to the fragment lets Glide stop it with that lifecycle; the
        // placeholder shows until the circle-cropped logo arrives, and dontAnimate turns off the
        // transition.
        GlideApp.with(adapter.fragment).load(socialUpdate.dpUrl).circleCrop().placeholder(DrawableResources.ic_group_24dp_light).dontAnimate().into(groupLogo)
        // The tagline is made visible first because an earlier item may have hidden it in this
        // holder. With no about text, a categories string longer than 3 characters becomes the
        // tagline and a shorter one hides it.
        tagLine.visibility = View.VISIBLE
        if (socialUpdate.aboutGroup == null && socialUpdate.categories.length > 3) {
            tagLine.text = "We deal in " + socialUpdate.categories + " etc."
        } else if (socialUpdate.aboutGroup == null) {
            tagLine.visibility = View.GONE
        } else {
            // The text is trimmed first and then unescaped.
            tagLine.text = StringEscapeUtils.unescapeJava(socialUpdate.aboutGroup?.trim())
        }
        // Shortens large counts with a K/M/G/T/P/E suffix, rounding down to one decimal
        fun humanReadableFormat(d: Double): String {
            val fmt = DecimalFormat("###.#")
            fmt.roundingMode = RoundingMode.DOWN
            // The exponent is the log base 1000 of d, and suffix index exp - 1 maps exp 1 to K. So
            // 1500 gives exp 1 and "1.5K", and 1,234,567 gives exp 2 and "1.2M" after rounding
            // down. Values below 1000 keep their scale, so 12.35 prints as "12.3".
            return if (d < 1000) {
                fmt.format(d)
            } else {
                val exp = (ln(d) / ln(1000.0)).toInt()
                fmt.format(d / 1000.0.pow(exp.toDouble())) + "" + "KMGTPE"[exp - 1]
            }
        }
        activeMembersText.text = humanReadableFormat(socialUpdate.totalUsers.toDouble())
        // The members count, the divider and the rating block are forced visible on every bind.
        activeMembers.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE
        earnSuperCoin.visibility = View.VISIBLE
        // Only a positive average shows a number, rounded to one decimal, with the review icon;
        // zero or negative ratings show an empty value, the new icon and "Superb Quality" instead.
        if (socialUpdate.avgRating > 0) {
            earnSuperCoinText.text = ViewUtils.roundToDecimals(1, socialUpdate.avgRating).toString()
            ratingIcon.setImageDrawable(adapter.context.resources.getDrawable(DrawableResources.ic_review))
            ratingText.text = "Rating"
        } else {
            earnSuperCoinText.text = ""
            ratingIcon.setImageDrawable(adapter.context.resources.getDrawable(DrawableResources.ic_new))
            ratingText.text = "Superb Quality"
        }
        // Clears any compound drawables on the name; the active-since line gets fixed text but is
        // kept hidden.
        groupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        groupActiveSince.text = "(Join Group to start receiving updates)"
        groupActiveSince.visibility = View.GONE
        // The label joins a fixed prefix with the text ViewUtils derives from verificationType.
        isVerified.text = "ShopNest Authorized " + ViewUtils.verificationLabel(socialUpdate.verificationType, true)
        // Only the item and position carried by the row listener change here; the listener object
        // is reused across binds.
        itemClickListener.socialUpdate = socialUpdate
        itemClickListener.position = position
        // Product ids arrive as one comma-separated string; a null string becomes an empty list,
        // which hides all three previews.
        val mostRecentPosts: List<String?> = socialUpdate.content.products?.split(",") ?: ArrayList()
        // The number of previews follows the number of ids. One or two ids fill image1 and then
        // image2 and hide the remaining slots. Three or more fill all three slots from the first
        // three ids and ignore any ids after that.
        when (mostRecentPosts.size) {
            0 -> {
                image2.visibility = View.GONE
                image3.visibility = View.GONE
                image1.visibility = View.GONE
            }
            1 -> {
                image1.visibility = View.VISIBLE
                image2.visibility = View.GONE
                image3.visibility = View.GONE

                // Each preview is loaded from a fixed blurred-image endpoint with the product id
                // appended as a query parameter, and crossfades into its slot.
                GlideApp.with(adapter.fragment).load("https://shopnest.example//GalleryEngine/ProductImageServlet?resolutionType=blur&productId=" + mostRecentPosts[0]).transition(DrawableTransitionOptions.withCrossFade()).into(image1)
            }
            2 -> {
                image1.visibility = View.VISIBLE
                image2.visibility = View.VISIBLE
                image3.visibility = View.GONE

                GlideApp.with(adapter.fragment).load("https://shopnest.example//GalleryEngine/ProductImageServlet?resolutionType=blur&productId=" + mostRecentPosts[0]).transition(DrawableTransitionOptions.withCrossFade()).into(image1)


                GlideApp.with(adapter.fragment).load("https://shopnest.example//GalleryEngine/ProductImageServlet?resolutionType=blur&productId=" + mostRecentPosts[1]).transition(DrawableTransitionOptions.withCrossFade()).into(image2)
            }
            else -> {
                image1.visibility = View.VISIBLE
                image2.visibility = View.VISIBLE
                image3.visibility = View.VISIBLE
                GlideApp.with(adapter.fragment).load("https://shopnest.example//GalleryEngine/ProductImageServlet?resolutionType=blur&productId=" + mostRecentPosts[0]).transition(DrawableTransitionOptions.withCrossFade()).into(image1)


                // The loads are issued in the order image1, image3, image2, but each slot still
                // gets the id at its own index: 0, 2 and 1.
                GlideApp.with(adapter.fragment).load("https://shopnest.example//GalleryEngine/ProductImageServlet?resolutionType=blur&productId=" + mostRecentPosts[2]).transition(DrawableTransitionOptions.withCrossFade()).into(image3)
                GlideApp.with(adapter.fragment).load("https://shopnest.example//GalleryEngine/ProductImageServlet?resolutionType=blur&productId=" + mostRecentPosts[1]).transition(DrawableTransitionOptions.withCrossFade()).into(image2)
            }
        }

        // The join button's listener is repointed the same way, so a tap reports this item and
        // this position.
        joinClickListener.socialUpdate = socialUpdate
        joinClickListener.position = position
    }

    /**
     * This block is declared after every field, so the views and listeners it wires are already
     * initialized when it runs. The tagline's line count and size depend only on improvedSharing
     * and are set once per holder, not on each bind: 3 lines at 12dp when the flag is set,
     * otherwise 1 line at 16dp.
     */
    init {
        returnPolicy.setOnClickListener(returnPolicyClickHandler)
        if (adapter.improvedSharing) {
            tagLine.minLines = 3
            tagLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0.toFloat())
        } else {
            tagLine.minLines = 1
            tagLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0.toFloat())
        }
        view.setOnClickListener(itemClickListener)
        joinGroupBtn.setOnClickListener(joinClickListener)
    }
}
