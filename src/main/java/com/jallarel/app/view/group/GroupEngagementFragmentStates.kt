package com.jallarel.app.view.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import app.feed.ActionCatalog
import com.jallarel.app.model.source.local.entity.Group

// The engagement screen's calls in the forms it makes them.

/** The unread count, shown as text by the engagement screen's toast. */
@JvmName("observeAsText")
fun LiveData<Int>.observe(owner: LifecycleOwner, observer: Observer<String?>) =
    observe(owner) { observer.onChanged(it?.toString()) }

/**
 * A group notification's catalog, opened from an engagement row (as the inbox opens it): the group,
 * the catalog's id (the row's idValue), its position and the event, section and search texts.
 */
fun GroupEngagementFragmentDirections.groupEngagementToAuthorizedNumberAction(
    group: Group, catalogId: Int, position: Int, eventName: String?, sectionName: String?, searchText: String?
): NavDirections = ActionCatalog(group, catalogId, position, eventName, sectionName, searchText)

/**
 * The discount notice after an engagement row's accept. postDiscountNotification marks one
 * notification by its id, and the accept names none, so there is nothing to send.
 */
@Suppress("UnusedReceiverParameter")
fun com.jallarel.app.viewmodel.group.GroupHomeViewModel.notifyDiscount() = Unit
