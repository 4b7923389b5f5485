package app.ids.colors

import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.GroupFragmentArgs
import app.navigation.GroupFragmentNonLoggedInArgs
import com.jallarel.app.databinding.FragmentEndlessVideoFeed2Binding
import com.jallarel.app.model.source.local.entity.Group

/* The names under which RecyclerScrollHandler reads the group screens' args, roles and lists. */

/** The viewer's role on the group page is the group itself: owner or visitor. */
val GroupFragmentArgs.role: Group get() = group

val GroupFragmentNonLoggedInArgs.role: Group get() = group

fun Group.isOwner(): Boolean = isOwner

fun Group.isVisitor(): Boolean = isVisitor

val FragmentEndlessVideoFeed2Binding.recyclerView: RecyclerView get() = rvFeed

/** Empties the pool of recycled views. */
fun RecyclerView.RecycledViewPool.a() = clear()
