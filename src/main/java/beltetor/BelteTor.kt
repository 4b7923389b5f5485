/*
 * Sends network results to HelplineViewModel and uses i to pick the LiveData: 0 targets
 * dataLiveData, 1 targets detailLiveData, and any other value targets listLiveData, or
 * errorMessage on failure. Every path first posts loading false.
 */
package beltetor

import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.helpline.HelplineViewModel
import app.ui.helpers.NetErrorObserver
import com.squareup.moshi.Moshi

class BelteTor(val viewModel: HelplineViewModel, jsonAdapter: Moshi, val i: Int) : NetErrorObserver(jsonAdapter) {

    override fun onNetError(error: NetError) {
        when(i){
            0->{
                viewModel.let {
                    it.loading.postValue(false)
                    // setValue delivers the error at once and must run on the main thread; the
                    // posted null then clears it, so later observers do not receive a stale error.
                    it.errorLiveData.value = error
                    it.errorLiveData.postValue(null)
                }
            }
            1->{
                viewModel.let {
                    it.loading.postValue(false)
                    it.errorLiveData.value = error
                    it.errorLiveData.postValue(null)
                }
            }
            else->{
                viewModel.let {
                    it.loading.postValue(false)
                    it.errorMessage.postValue(error.message)
                }
            }
        }

    }


    override fun onSuccess(t: Any?) {
        when(i){
            0->{
                // Throws ClassCastException if the result is not a BaseEntity; the else branch
                // needs a BaseEntityWList instead.
                val res=t as BaseEntity
                viewModel.let {
                    it.loading.postValue(false)
                    // Uses the same deliver-then-clear pattern as errors, so current observers
                    // receive each result once.
                    it.dataLiveData.value = res.data
                    it.dataLiveData.postValue(null)
                }
            }
            1->{
                val res=t as BaseEntity
                viewModel.let {
                    it.loading.postValue(false)
                    it.detailLiveData.value = res.data
                    it.detailLiveData.postValue(null)
                }
            }
            else->{
                val res=t as BaseEntityWList
                viewModel.let {
                    it.loading.postValue(false)
                    it.listLiveData.value = res.data
                    it.listLiveData.postValue(null)
                }
            }
        }

    }
}
