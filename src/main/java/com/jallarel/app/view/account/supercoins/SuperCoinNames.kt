/*
 * Lets code that holds a list, refresh layout and toolbar as a plain View, or any view as Any, use
 * RecyclerView, SwipeRefreshLayout, Toolbar and View members. It also reads MixedListAdapter's
 * selection and items through accessor functions. Every extension here casts its receiver on each
 * call, so a receiver of another class throws ClassCastException.
 */
package com.jallarel.app.view.account.supercoins

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.group.ui.MixedListAdapter

/*
 * The cashback screen reads fragment_wallet_history's binding, whose merged fields are typed as
 * plain views: its list, refresh layout, toolbar and cart view are used here under the members of
 * their own classes.
 */
var View.layoutManager: RecyclerView.LayoutManager?
    get() = (this as RecyclerView).layoutManager
    set(value) { (this as RecyclerView).layoutManager = value }
var View.itemAnimator: RecyclerView.ItemAnimator?
    get() = (this as RecyclerView).itemAnimator
    set(value) { (this as RecyclerView).itemAnimator = value }
var View.adapter: RecyclerView.Adapter<*>?
    get() = (this as RecyclerView).adapter
    set(value) { (this as RecyclerView).adapter = value }
fun View.setHasFixedSize(fixed: Boolean) = (this as RecyclerView).setHasFixedSize(fixed)
fun View.addOnScrollListener(listener: RecyclerView.OnScrollListener) = (this as RecyclerView).addOnScrollListener(listener)
fun View.setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) = (this as SwipeRefreshLayout).setOnRefreshListener(listener)
var View.isRefreshing: Boolean
    get() = (this as SwipeRefreshLayout).isRefreshing
    set(value) { (this as SwipeRefreshLayout).isRefreshing = value }
var View.title: CharSequence?
    get() = (this as Toolbar).title
    set(value) { (this as Toolbar).title = value }
/**
 * Because it is declared on Any, it also works on fields typed as Any; for a receiver typed as
 * View, Kotlin picks the member visibility over this extension.
 */
var Any.visibility: Int
    get() = (this as View).visibility
    set(value) { (this as View).visibility = value }

fun MixedListAdapter.getSelectedPosition() = selectedPosition
fun MixedListAdapter.setSelectedPosition(position: Int) { selectedPosition = position }
/**
 * The cast is unchecked, so nothing checks element types at runtime, and the returned list is the
 * adapter's own items object, not a copy.
 */
@Suppress("UNCHECKED_CAST")
fun MixedListAdapter.getItems() = items as MutableList<Any>
