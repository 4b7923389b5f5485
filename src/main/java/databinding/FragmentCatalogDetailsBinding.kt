/*
 * Holds the catalog page's views, including three nested bindings (the toolbar, the progress view
 * and the owner banner) built from their own roots. inflate inflates fragment_catalog_details,
 * adds it to parent when asked, then looks up each view by its id in ViewIds and passes them to
 * the constructor in parameter order. The four getters give other names for the button and the
 * pager.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.binding.parts.BannerBinding
import app.binding.parts.ProgressViewBinding
import app.databinding.WalletHistoryBinding
import app.res.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jallarel.app.R

/**
 * Binding of fragment_catalog_details, the catalog page of a visitor who is not logged in
 * (CatalogDetailsFragmentNonLoggedIn): the product images and thumbnails, prices, sizes, the
 * group's owner details, the share and order buttons, and the details and reviews tabs.
 */
class FragmentCatalogDetailsBinding(
    private val rootView: View,
    val toolbarView: WalletHistoryBinding,
    val progressViewBind: ProgressViewBinding,
    val nestedScrollview: View,
    val catalogList: RecyclerView,
    val decoratorRv: RecyclerView,
    val catalogName: TextView,
    val postedTime: TextView,
    val groupName: TextView,
    val profilePic: ImageView,
    val liked: TextView,
    val shared: TextView,
    val like: View,
    val copy: View,
    val message: View,
    val fbShare: View,
    val whatsAppShare: View,
    val priceGroup: View,
    val mrp: TextView,
    val mrpCut: TextView,
    val dicount: TextView,
    val couponDetails: View,
    val freeDeliveryView: View,
    val cod: TextView,
    val view5: View,
    val titleSize: TextView,
    val sizeRv: RecyclerView,
    val catalogDesc2: TextView,
    val manuDetailsLay: BannerBinding,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val button: View,
    val view7: View,
    val view8: View,
    val addToCart: View,
    val updateCart: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    // The comment/review header under the tabs (the button, its text and its background) and the
    // pager, under the names that the tab listener reads.
    val headerLayout: View get() = button
    /**
     * A cast, not a lookup: it throws ClassCastException if the view under button is not a
     * TextView.
     */
    val subtitleText: TextView get() = button as TextView
    /**
     * headerLayout, subtitleText and dividerBottom are one view, so changing the visibility or
     * background of one changes all three.
     */
    val dividerBottom: View get() = button
    /**
     * The same object as viewPager, not a second pager.
     */
    val pager: ViewPager2 get() = viewPager

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCatalogDetailsBinding {
            // Detached inflate; parent only gives layout params.
            val root = inflater.inflate(R.layout.fragment_catalog_details, parent, false)
            // With a null parent nothing is added, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // Lookups here are not checked, unlike the find-based bindings: a missing id gives
            // null to a non-null parameter, and the constructor throws naming the parameter, not
            // the resource. Arguments are positional and many parameters are typed View, so
            // swapping two lookups still compiles and only shows up on screen; keep each lookup in
            // the slot of its parameter. The ids come from ViewIds while the layout comes from R,
            // so the two must name the same views.
            return FragmentCatalogDetailsBinding(
                root,
                WalletHistoryBinding.bind(root.findViewById(ViewIds.toolbar_view)),
                ProgressViewBinding.bind(root.findViewById(ViewIds.progress_view_bind)),
                root.findViewById(ViewIds.nested_scrollview),
                root.findViewById(ViewIds.catalog_list),
                root.findViewById(ViewIds.decoratorRv),
                root.findViewById(ViewIds.catalogName),
                root.findViewById(ViewIds.postedTime),
                root.findViewById(ViewIds.groupName),
                root.findViewById(ViewIds.profilePic),
                root.findViewById(ViewIds.liked),
                root.findViewById(ViewIds.shared),
                root.findViewById(ViewIds.like),
                root.findViewById(ViewIds.copy),
                root.findViewById(ViewIds.message),
                root.findViewById(ViewIds.fbShare),
                root.findViewById(ViewIds.whatsAppShare),
                root.findViewById(ViewIds.priceGroup),
                root.findViewById(ViewIds.mrp),
                root.findViewById(ViewIds.mrpCut),
                root.findViewById(ViewIds.dicount),
                root.findViewById(ViewIds.couponDetails),
                root.findViewById(ViewIds.freeDeliveryView),
                root.findViewById(ViewIds.cod),
                root.findViewById(ViewIds.view5),
                root.findViewById(ViewIds.titleSize),
                root.findViewById(ViewIds.sizeRv),
                root.findViewById(ViewIds.catalog_desc2),
                BannerBinding.bind(root.findViewById(ViewIds.manuDetailsLay)),
                root.findViewById(ViewIds.tabLayout),
                root.findViewById(ViewIds.viewPager),
                root.findViewById(ViewIds.button),
                root.findViewById(ViewIds.view7),
                root.findViewById(ViewIds.view8),
                root.findViewById(ViewIds.add_to_cart),
                root.findViewById(ViewIds.update_cart),
            )
        }
    }
}
