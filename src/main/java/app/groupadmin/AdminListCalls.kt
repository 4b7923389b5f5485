package app.groupadmin

import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView

// Library calls that the admin list makes under short member names, on the public API.

/** setDisplayHomeAsUpEnabled */
fun ActionBar.n(showHomeAsUp: Boolean) = setDisplayHomeAsUpEnabled(showHomeAsUp)

/** addOnItemTouchListener: the list's row taps go to the given listener. */
fun RecyclerView.postValue(listener: RecyclerView.OnItemTouchListener) = addOnItemTouchListener(listener)
