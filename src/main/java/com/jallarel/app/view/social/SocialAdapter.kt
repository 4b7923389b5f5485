/*
 * Feeds a RecyclerView from a shared list of SocialUpdateParcelable items. Each SocialUpdate is
 * drawn as a group card, and a SocialUpdateSearch item is drawn as a search header holding a
 * banner carousel. The header sends debounced queries to SocialActions.onSearch, and each card's
 * two click listeners pass the bound item and its position to onShareClicked or onDetailClicked.
 * The adapter keeps searchQuery, searchDisposable and selectedIndex between binds, so a recreated
 * header can restore its text and cancel the previous query stream. In compact mode every row is
 * bound as a card.
 */
package com.jallarel.app.view.social

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.ReturnPolicyEnum
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.SocialUpdateParcelable
import com.jallarel.app.model.source.local.entity.SocialUpdateSearch
import com.jallarel.app.view.buildManufacturerLabel
import com.jallarel.app.view.group.catalog.LinearLayoutSmoothManager
import com.jallarel.app.view.roundToDecimals
import app.catalog.adapter.ReturnPolicyClickListener

import decoration.BannerItemDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import k4.d_2

import kotlin.math.ln
import kotlin.math.pow

import org.apache.commons.text.StringEscapeUtils

import sg.y_2

import text.toDisplayText

import ui.BannerAdapter
import ui.SocialActions

/**
 * The adapter appends to data in place through addItems, so an item's index in data is its adapter
 * position.
 */
class SocialAdapter(
    private val ctx: Context,
    private val data: ArrayList<SocialUpdateParcelable>,
    private val socialActions: SocialActions,
    private val compact: Boolean,
    private val fragment: Fragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view types only need to differ, because getItemViewType and onCreateViewHolder
     * compare against the same fields.
     */
    private val updateViewType = 0b10
    private val searchViewType = 0b100

    /**
     * A value of -1 means nothing is selected. Any value of 0 or more hides the banner carousel
     * when the header is bound with no active query.
     */
    private var selectedIndex = -1
    /**
     * Holds the last query delivered by the search stream, lower-cased and trimmed. An empty
     * string means no search is active, and bind uses this value to refill the search bar.
     */
    var searchQuery = ""
    /**
     * Holds the subscription of the most recently created header. It is disposed when a new header
     * is built, so only one stream calls onSearch at a time.
     */
    var searchDisposable: Disposable? = null

    override fun getItemViewType(position: Int): Int {
        if(data[position] is SocialUpdateSearch){
            return this.searchViewType
        }
        return this.updateViewType
    }

    /**
     * In compact mode both the holder and the item are cast to the card types without checking, so
     * the list must then contain only SocialUpdate items or a ClassCastException follows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(this.compact){
            val h = holder as SocialUpdateViewHolder
            h.bind(this.data[position] as SocialUpdate, position)
        }
        else{
            if(this.data[position] is SocialUpdateSearch){

                val h = holder as SearchSocialUpdate
                // The carousel starts hidden and is shown only when there is no query and no
                // selected index. For example, an empty query with selectedIndex -1 shows it,
                // while selectedIndex 3 keeps it hidden.
                h.resultsList.visibility = View.GONE

                //restore the last query into the search bar and the results header
                if(this.searchQuery.isNotEmpty()){
                    // Setting queryActive before setText lets the filter in the header's stream
                    // drop the restored text, because it equals searchQuery. Refilling the bar
                    // therefore does not repeat the onSearch call.
                    h.queryActive = true
                    h.itemView.findViewById<EditText>(R.id.search_bar).setText(this.searchQuery)
                    h.itemView.findViewById<TextView>(R.id.head_discover_results).text = "Showing results of \"${this.searchQuery}\""
                    h.resultsList.visibility = View.GONE
                }
                else{
                    if(this.selectedIndex >= 0){
                        h.resultsList.visibility = View.GONE
                    }
                    else{
                        h.resultsList.visibility = View.VISIBLE
                    }
                }
            }
            else{
                val h = holder as SocialUpdateViewHolder
                h.bind(this.data[position] as SocialUpdate, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == searchViewType){
            return SearchSocialUpdate(LayoutInflater.from(this.ctx).inflate(R.layout.rv_item_social_search, parent, false))
        }
        return SocialUpdateViewHolder(LayoutInflater.from(this.ctx).inflate(R.layout.rv_item_social_imrproved_sharing, parent, false))
    }

    override fun getItemCount(): Int {
        return this.data.size
    }

    /**
     * Synchronized on the adapter, so the append and the size read that follows cannot interleave
     * with another addItems call. Example: with 5 items and 3 inserted, the size becomes 8, giving
     * start 5 and count 3.
     */
    @Synchronized
    fun addItems(view:RecyclerView,
                 init:Boolean,
                 insertData: MutableList<SocialUpdate>
    ) {

        this.data.addAll(insertData)
        val start = this.data.size - insertData.size
        val count = insertData.size

        // The insert notice is posted to the view's message queue, so it runs on the UI thread
        // after the data has already grown.
        view.post(Runnable {
            this.notifyItemRangeInserted(start, count)
        })
    }

    /**
     * Always rebinds position 0, where the search header is expected. The r payload is passed
     * along, but the two-argument onBindViewHolder reads selectedIndex instead.
     */
    fun selectIndex(r: Int){
        this.selectedIndex = r
        this.notifyItemChanged(0, r)
    }

    /**
     * When true, a query passes the filter even if it repeats searchQuery. The switchMap step
     * resets it to false as soon as any query gets through.
     */
    var suppressSearch = false

    /**
     * Building this holder disposes the previous query stream, wires a new one to the search bar
     * and sets up the banner carousel.
     */
    inner class SearchSocialUpdate(v: View):RecyclerView.ViewHolder(v){


        /**
         * Despite its name, this list shows the banner carousel. Its visibility is decided in
         * onBindViewHolder.
         */
        val resultsList = v.findViewById<RecyclerView>(R.id.creative_img)

        /**
         * Only bind sets this, and only when a saved query is restored. It stays true for the rest
         * of the holder's life.
         */
        var queryActive = false

        init {

            // Without this dispose, an older header's stream would keep calling onSearch and
            // writing searchQuery alongside the new one.
            this@SocialAdapter.searchDisposable?.dispose()

            //debounced, lower-cased search queries from the search bar
            val searchField = v.findViewById<EditText>(R.id.search_bar)
            // skipInitialValue drops the event emitted on subscription with the field's current
            // text, so only later edits produce queries.
            var flowable: Observable<TextViewAfterTextChangeEvent> = searchField.afterTextChangeEvents().skipInitialValue()
            if (this@SocialAdapter.searchQuery.isEmpty()) {
                flowable = y_2(flowable)
            }
            // Text reaches the steps below only after it stays unchanged for 600 ms. It is then
            // lower-cased with the default locale and trimmed, so "  Shoes " becomes "shoes".
            val queries = flowable
                .debounce(600, TimeUnit.MILLISECONDS)
                .map { it.editable.toString().lowercase(Locale.getDefault()).trim() }
                .filter {
                    // Example: with searchQuery "shoes", queryActive true, 10 items and no
                    // suppression, "shoes" is dropped and "shoe" passes. With only 1 item, any
                    // query passes.
                    !queryActive || data.size <= 1 || this@SocialAdapter.searchQuery != it || this@SocialAdapter.suppressSearch
                }
            // The switchMap passes each query through unchanged, apart from clearing
            // suppressSearch. Results are observed on the main thread because the subscriber
            // updates views.
            this@SocialAdapter.searchDisposable = queries
                .switchMap { upc ->
                    this@SocialAdapter.suppressSearch = false
                    Observable.just(upc)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                           if(it != null){
                               // searchQuery is stored before onSearch runs, so a rebind triggered
                               // by the callback already sees the new query. An empty query
                               // switches the header back to the trending title.
                               this@SocialAdapter.searchQuery = it.ifEmpty { "" }
                               socialActions.onSearch(it.ifEmpty { "" })
                               if(it.isEmpty()) {
                                   v.findViewById<TextView>(R.id.head_discover_results).text = "Trending Manufacturers"
                               }
                               else {
                                   v.findViewById<TextView>(R.id.head_discover_results).text = "Showing results of \"$it\""
                               }
                           }
                },{
                    // After an error the Rx subscription ends, so no further queries are sent
                    // until a new header holder subscribes again.
                    it.printStackTrace()
                })

            // Horizontal scrolling carousel for the banners.
            val layoutManager =  LinearLayoutSmoothManager(resultsList.context, LinearLayoutManager.HORIZONTAL)
            layoutManager.M = 2

            val photos = listOf(R.drawable.home_banner)

            val adapter = BannerAdapter(photos)

            resultsList.setHasFixedSize(true)
            resultsList.layoutManager = layoutManager
            resultsList.adapter = adapter
            // Index -1 appends the decoration after any already on the list.
            resultsList.addItemDecoration(
                BannerItemDecoration(
                    resultsList.context
                ), -1
            )
            // The call runs only while the list has no fling listener yet, so it is not attached a
            // second time.
            if (resultsList.onFlingListener == null) {
                v_2().a(resultsList)
            }

            v.findViewById<MaterialTextView>(R.id.filters).setOnClickListener {
                //handler for sub filters
            }

        }
    }

    /**
     * Views are looked up once per holder. The listeners are created once and pointed at the
     * current item on every bind, so after recycling they report the item actually shown.
     */
    inner class SocialUpdateViewHolder(view:View):RecyclerView.ViewHolder(view){

        private var joinView = view.findViewById<TextView>(R.id.join_group_btn)

        /**
         * shareListener handles clicks on the whole card, and detailListener handles only the join
         * button.
         */
        private val shareListener = ShareClickListener(socialActions)
        private val detailListener = DetailClickListener(socialActions)

        val groupNameText: TextView
        val groupLogo: ImageView
        val tagLine: TextView
        val verifiedText: TextView
        val activeSinceText: TextView
        val productImage1: ImageView
        val productImage2: ImageView
        val productImage3: ImageView
        val mainCard: MaterialCardView
        val activeMembersText: TextView
        val activeMembersLayout: LinearLayout
        val superCoinText: TextView
        val ratingLabel: TextView
        val ratingIcon: ImageView
        val earnSuperCoin: LinearLayout
        val divider: View


        val codPolicyLayout: LinearLayout
        val returnPolicyIcon: ImageView
        val returnPolicyLayout: LinearLayout
        val returnPolicyText: TextView
        /**
         * bind gives this listener the item's ReturnPolicyEnum before the card can be clicked.
         */
        private val returnPolicyClickListener = ReturnPolicyClickListener(ctx)



        init {

            groupNameText = view.findViewById(R.id.group_name)
            groupLogo = view.findViewById(R.id.group_logo)
            tagLine = view.findViewById(R.id.tag_line)
            verifiedText = view.findViewById(R.id.is_verified)
            activeSinceText = view.findViewById(R.id.group_active_since)
            productImage1 = view.findViewById(R.id.image_1)
            productImage2 = view.findViewById(R.id.image_2)
            productImage3 = view.findViewById(R.id.image_3)
            mainCard = view.findViewById<MaterialCardView>(R.id.shopping_cart_item_main)
            activeMembersText = view.findViewById<TextView>(R.id.active_members_text)
            activeMembersLayout = view.findViewById<LinearLayout>(R.id.active_members)
            superCoinText = view.findViewById<TextView>(R.id.earn_super_coin_text)
            ratingLabel = view.findViewById<TextView>(R.id.rating_text_1)
            ratingIcon = view.findViewById<ImageView>(R.id.rating_icon)
            earnSuperCoin = view.findViewById<LinearLayout>(R.id.earn_super_coin)
            divider = view.findViewById<View>(R.id.divider_2)
            codPolicyLayout =  view.findViewById(R.id.cod_policy)
            returnPolicyIcon =  view.findViewById(R.id.return_policy_icon)
            returnPolicyLayout =  view.findViewById(R.id.return_policy)
            returnPolicyText =  view.findViewById(R.id.return_policy_text)


            returnPolicyLayout.setOnClickListener(returnPolicyClickListener)

            // Compact cards reserve at least three lines of smaller tag-line text, while full
            // cards use one line at 16dp.
            if(compact){
                groupNameText.apply {
                    tagLine.setMinLines(3)
                    tagLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }
            }
            else{
                tagLine.setMinLines(1)
                tagLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }

            view.setOnClickListener (shareListener)
            joinView.setOnClickListener(detailListener)
        }

        @SuppressLint("SetTextI18n")
        fun bind(
            item: SocialUpdate,
            index: Int
        ) {

            // Compact cards are sized from the system display width in pixels. On a 1080 px wide
            // screen the card is 1030 px wide and 1080 px tall.
            if(compact){
                val params = mainCard.layoutParams
                params.width = Resources.getSystem().displayMetrics.widthPixels - 50
                params.height = Resources.getSystem().displayMetrics.widthPixels
                mainCard.layoutParams = params
            }

            returnPolicyClickListener.returnPolicyEnum =  ReturnPolicyEnum.valueOf(item.returnPolicyNum)!!
            // Both one-sided and two-sided exchange policies get the same green exchange badge.
            // EASY_RETURN_ALL is green with return/exchange text, and ONLY_DEFECTIVE uses the
            // accent colour. Any other value keeps whatever styling an earlier bind left on a
            // recycled holder.
            when(ReturnPolicyEnum.valueOf(item.returnPolicyNum)) {
                ReturnPolicyEnum.RETURN_ALL_BUT_ONE_SIDE -> {
                    returnPolicyLayout.background =
                        ctx.resources.getDrawable(R.drawable.outline_green_with_inside_light)
                    returnPolicyText.setTextColor(ContextCompat.getColor(ctx, R.color.green_verified_dark))
                    returnPolicyText.text = "Exchange available on all orders"
                    returnPolicyIcon.setColorFilter(
                        ContextCompat.getColor(ctx, R.color.green_verified_dark),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                ReturnPolicyEnum.RETURN_ALL_BUT_TWO_SIDE -> {
                    returnPolicyLayout.background =
                        ctx.resources.getDrawable(R.drawable.outline_green_with_inside_light)
                    returnPolicyText.setTextColor(ContextCompat.getColor(ctx, R.color.green_verified_dark))
                    returnPolicyText.text = "Exchange available on all orders"
                    returnPolicyIcon.setColorFilter(
                        ContextCompat.getColor(ctx, R.color.green_verified_dark),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                ReturnPolicyEnum.EASY_RETURN_ALL -> {
                    returnPolicyLayout.background =
                        ctx.resources.getDrawable(R.drawable.outline_green_with_inside_light)
                    returnPolicyText.setTextColor(ContextCompat.getColor(ctx, R.color.green_verified_dark))
                    returnPolicyText.text = "Return/Exchange Available"
                    returnPolicyIcon.setColorFilter(
                        ContextCompat.getColor(ctx, R.color.green_verified_dark),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                ReturnPolicyEnum.ONLY_DEFECTIVE  -> {
                    returnPolicyLayout.background =
                        ctx.resources.getDrawable(R.drawable.outline_accent_with_inside_light)
                    returnPolicyText.setTextColor(ContextCompat.getColor(ctx, R.color.color_accent))
                    returnPolicyText.text = "Refund only for Damaged/Wrong Item"
                    returnPolicyIcon.setColorFilter(
                        ContextCompat.getColor(ctx, R.color.color_accent),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                else -> {}
            }

            // Both branches set visibility, so a recycled holder never keeps the previous item's
            // COD state.
            if(item.isCodAvailable){
                codPolicyLayout.visibility = View.VISIBLE
            }
            else{
                codPolicyLayout.visibility = View.GONE
            }

            // Escape sequences are unescaped before the length is measured. The text size steps
            // down as names grow: more than 18 chars gives 20dp, 16–18 gives 22dp, 13–15 gives
            // 25dp, and 12 or fewer gives 30dp. "Blue Ocean Textiles" has 19 chars and gets 20dp.
            groupNameText.text = StringEscapeUtils.unescapeJava(item.groupName)
            if(groupNameText.text.length > 18){
                groupNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            }
            else if(groupNameText.text.length >15){
                groupNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            }
            else if(groupNameText.text.length >12){
                groupNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
            } else {
                groupNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
            }

            // Loads are tied to the fragment's lifecycle. The placeholder shows until the
            // circle-cropped logo arrives, with no fade.
            GlideApp.with(fragment)
                .load(item.dpUrl)
                .circleCrop()
                .placeholder(R.drawable.ic_group_24dp_light)
                .dontAnimate()
                .into(groupLogo)
            // Made visible first, because a recycled holder may have hidden the tag line.
            tagLine.visibility = View.VISIBLE
            // With no about text, categories longer than 3 chars produce the "We deal in … etc."
            // line, and shorter ones hide the tag line.
            if(item.aboutGroup == null && item.categories.length > 3){
                tagLine.text = "We deal in ${item.categories} etc."
            }
            else if (item.aboutGroup == null) {
                tagLine.visibility = View.GONE
            } else {
                tagLine.text =
                    StringEscapeUtils.unescapeJava(item.aboutGroup?.toDisplayText())
            }
            //member count shortened with K/M/G/T/P/E suffixes from 1000 on
            val count: Double = item.totalUsers
            // Allows at most one decimal and truncates instead of rounding, so 12.99 shows as
            // "12.9".
            val value = DecimalFormat("###.#")
            value.setRoundingMode(RoundingMode.DOWN)
            val i = if (count < 1000.0) {
                value.format(count)
            } else {
                // The exponent picks the suffix. For 1,500 it is 1, giving 1.5 and "1.5K". For
                // 1,234,567 it is 2, giving 1.2 and "1.2M". Below 1,000 the plain number is shown,
                // for example "999".
                val value1: Int = (ln(count) / ln(1000.0)).toInt()
                (value.format(count / 1000.0.pow(value1.toDouble())).toString() + "KMGTPE"[value1 - 1])
            }
            activeMembersText.text = i

            // These are set visible on every bind, so a view hidden elsewhere is shown again.
            activeMembersLayout.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            earnSuperCoin.visibility = View.VISIBLE

            // A positive rating is shown rounded to one decimal with the review icon. A zero or
            // negative rating shows an empty value with the new icon and the quality label.
            if(item.avgRating > 0){
                superCoinText.text = item.avgRating.roundToDecimals(1)
                    .toString()
                ratingIcon.setImageDrawable(ctx.resources.getDrawable(R.drawable.ic_review))
                ratingLabel.text = "Rating"
            } else{
                superCoinText.text = ""
                ratingIcon.setImageDrawable(ctx.resources.getDrawable(R.drawable.ic_new))
                ratingLabel.text = "Superb Quality"
            }

            // Clears any compound drawables a recycled holder may carry on the group name. The
            // active-since line is filled in but stays hidden.
            groupNameText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            activeSinceText.text = "(Join Group to start receiving updates)"
            activeSinceText.visibility = View.GONE

            verifiedText.text = "Storefront Authorized " + buildManufacturerLabel(item.verificationType, true)

            // Updated on every bind so that clicking the card reports this item and position.
            this.shareListener.socialUpdate = item
            this.shareListener.position = index

            // products is a comma-separated list of product ids. A null or empty list shows no
            // images, and only the first three ids are used.
            val images = item.content.products?.takeIf { it.isNotEmpty() }?.split(",") ?: ArrayList()
            // Example: "12,34" gives two ids and shows two images. Five ids still fill only three
            // images, and any ids after the third are ignored.
            if(images.isEmpty()){
                productImage2.visibility = View.GONE
                productImage3.visibility = View.GONE
                productImage1.visibility = View.GONE
            }
            else if(images.size == 1){
                productImage1.visibility = View.VISIBLE
                productImage2.visibility = View.GONE
                productImage3.visibility = View.GONE
                // Each id is appended to the same image endpoint with a blur resolution type, and
                // every visible image gets the same transition.
                GlideApp.with(fragment)
                    .load(
                        ("https://gallery.example//GalleryEngine/ProductImageServlet"
                                + "?resolutionType=blur&productId=" + images[0])
                    ).transition(
                        d_2.b()
                    ).into(productImage1)
            }
            else if(images.size == 2){
                productImage1.visibility = View.VISIBLE
                productImage2.visibility = View.VISIBLE
                productImage3.visibility = View.GONE
                GlideApp.with(fragment)
                    .load(
                        ("https://gallery.example//GalleryEngine/ProductImageServlet"
                                + "?resolutionType=blur&productId=" + images[0])
                    ).transition(
                        d_2.b()
                    ).into(productImage1)
                GlideApp.with(fragment)
                    .load(
                        ("https://gallery.example//GalleryEngine/ProductImageServlet"
                                + "?resolutionType=blur&productId=" + images[1])
                    ).transition(
                        d_2.b()
                    ).into(productImage2)
            }
            else{
                productImage1.visibility = View.VISIBLE
                productImage2.visibility = View.VISIBLE
                productImage3.visibility = View.VISIBLE
                GlideApp.with(fragment)
                    .load(
                        ("https://gallery.example//GalleryEngine/ProductImageServlet"
                                + "?resolutionType=blur&productId=" + images[0])
                    ).transition(
                        d_2.b()
                    ).into(productImage1)
                GlideApp.with(fragment)
                    .load(
                        ("https://gallery.example//GalleryEngine/ProductImageServlet"
                                + "?resolutionType=blur&productId=" + images[2])
                    ).transition(
                        d_2.b()
                    ).into(productImage3)
                GlideApp.with(fragment)
                    .load(
                        ("https://gallery.example//GalleryEngine/ProductImageServlet"
                                + "?resolutionType=blur&productId=" + images[1])
                    ).transition(
                        d_2.b()
                    ).into(productImage2)
            }

            // The join button's listener is pointed at this item last, after all views are set.
            this.detailListener.socialUpdate = item
            this.detailListener.position = index

        }
    }


    /**
     * socialUpdate is lateinit, so a click before the first bind throws
     * UninitializedPropertyAccessException. position stays -1 until a bind sets it.
     */
    class ShareClickListener(private val socialActions:SocialActions) : View.OnClickListener {


        lateinit var socialUpdate: SocialUpdate
        var position: Int = -1


        override fun onClick(v: View?) {
            socialActions.onShareClicked(
                socialUpdate,
                position
            )
        }

    }

    /**
     * Works like ShareClickListener, but sends the bound item and position to onDetailClicked. It
     * has the same lateinit requirement on socialUpdate.
     */
    class DetailClickListener(private val socialActions:SocialActions) : View.OnClickListener {

        lateinit var socialUpdate: SocialUpdate
        var position: Int = -1

        override fun onClick(v: View?) {

            socialActions.onDetailClicked(
                socialUpdate,
                position
            )

        }

    }

}
