/*
 * Reports the outcome of a single-value Rx operation that returns a Long to CatalogViewModel. On
 * success, one of three action flags is raised, chosen by the ordinal of actionType. On failure,
 * only a like action puts an error message into loadingState. The row id passed to onSuccess is
 * never read. Both kind branches make the same updates, so kind does not change the result.
 */
package app.catalog.callback

import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import io.reactivex.observers.DisposableSingleObserver

class ActionResultObserver(private val actionType: ActionType,
                           private val viewModel: CatalogViewModel,
                           private val kind:Int
)
    : DisposableSingleObserver<Long>(){

    override fun onSuccess(rowId: Long) {
        when(kind){
            0->{
                // Branches follow ActionType's declaration order, so reordering that enum's
                // constants changes which flag fires. Ordinals other than 0, 1 and 2 set nothing.
                when(actionType.ordinal){
                    0->{
                        // True is set at once and false is posted after it, so the flag acts as a
                        // one-shot signal and does not keep holding true.
                        viewModel.actionDone.value = true
                        viewModel.actionDone.postValue(false)
                    }
                    2->{
                        viewModel.actionShareRMDone.value = true
                        viewModel.actionShareRMDone.postValue(false)
                    }
                    1->{
                        // Only true is posted here, with no reset, so actionShareWADone keeps true
                        // until other code changes it.
                        viewModel.actionShareWADone.postValue(true)
                    }
                }
            }
            else->{
                when(actionType.ordinal){
                    0->{
                        viewModel.actionDone.value = true
                        viewModel.actionDone.postValue(false)
                    }
                    2->{
                        viewModel.actionShareRMDone.value = true
                        viewModel.actionShareRMDone.postValue(false)
                    }
                    1->{
                        viewModel.actionShareWADone.postValue(true)
                    }
                }
            }
        }

    }

    override fun onError(e: Throwable) {
        // only a failed like is reported to the user
        when(kind){
            0->{
                if(actionType == ActionType.USER_GROUP_ACTIVITY_LIKE){
                    // The empty string is set at once and the posted message lands on a later
                    // pass, so the message is the last value observers get.
                    viewModel.loadingState.postValue("An error occurred")
                    viewModel.loadingState.value = ""
                }
            }
            else->{
                if(actionType == ActionType.USER_GROUP_ACTIVITY_LIKE){
                    viewModel.loadingState.postValue("An error occurred")
                    viewModel.loadingState.value = ""
                }
            }
        }

    }

}
