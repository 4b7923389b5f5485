package app.group.ui

import androidx.lifecycle.MutableLiveData
import com.jallarel.app.model.source.local.entity.group.LiveSession
import com.jallarel.app.viewmodel.group.HomeViewModel

// The live session popup's calls, in the forms its buttons make them.

/** postValue */
fun <T> MutableLiveData<T>.j(value: T) = postValue(value)

/** The answer for a session of the home list, which holds its rows untyped. */
fun HomeViewModel.updateInterest(id: Int, liveSession: Any, isJoining: Boolean) =
    updateInterest(id, liveSession as LiveSession, isJoining)
