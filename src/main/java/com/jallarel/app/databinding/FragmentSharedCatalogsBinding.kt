/*
 * Gives the shared/liked catalogs screen typed access to its views. inflate creates the layout and
 * hands it to bind, which resolves every id and stops at the first missing one. The empty-state
 * banner is bound through BannerBinding from its included container.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.BannerBinding
import com.jallarel.app.R

/** Binding of fragment_shared_catalogs: the shared/liked tabs, the catalog list with its loading bar, and the no-catalogs banner. */
class FragmentSharedCatalogsBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val sharedCatalog: TextView,
    val likedCatalog: TextView,
    val iconGroup: View,
    val catalogList: RecyclerView,
    val progressBarRecycler: ProgressBar,
    val groupBannerNoCollBind: BannerBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentSharedCatalogsBinding {
            // Throws at bind time with the missing id's resource name, so the binding never holds
            // a null field for an absent view.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentSharedCatalogsBinding(
                root,
                find(R.id.toolbar),
                find(R.id.sharedCatalog),
                find(R.id.likedCatalog),
                find(R.id.icon_group),
                find(R.id.catalog_list),
                find(R.id.progress_bar_recycler),
                BannerBinding.bind(find(R.id.group_banner_no_coll_bind)),
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSharedCatalogsBinding {
            // With attach false the returned view is the layout root; it is added to the parent
            // below only when asked, and then bind does the lookups.
            val root = inflater.inflate(R.layout.fragment_shared_catalogs, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }
    }
}
