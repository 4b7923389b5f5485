/*
 * Feeds the outcome of a catalog network call into CatalogViewModel, with kind, fixed at
 * construction, choosing the target LiveData. onSuccess casts the payload and clears loadingState,
 * then either posts the error message to productCategoryData or hands the data to the kind's
 * target. onNetError only clears loadingState and posts the message. Several kinds share a target:
 * 0 and 5 write socialUpdatesData, 4 and 12 write newCategoryData, and 2, 6, 7 and any kind
 * outside 0 to 14 write groupsData. The Moshi instance goes straight to NetErrorObserver.
 */
package app.catalog

import android.util.Log
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.squareup.moshi.Moshi

class ApiCallback(
    val viewModel: CatalogViewModel,
    networkHelper: Moshi,
    val kind: Int
) : NetErrorObserver(networkHelper) {
    /**
     * If the payload's runtime type differs from the cast for its kind, a ClassCastException is
     * thrown before loadingState is cleared, so neither the loading flag nor an error message is
     * posted. A null data field with error false is still stored in the target.
     */
    override fun onSuccess(data: Any) {
        when (kind) {
            0 -> {
                // Kind 0 reads a list-shaped entity, and the error, message and data fields used
                // below come from it.
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                // loadingState.postValue(false) runs before the error check, so it happens on both
                // outcomes.
                viewModel.loadingState.postValue(false)

                // When error is true, response.data is never read, so the payload of an error body
                // is dropped.
                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // value is set at once, so this branch must run on the main thread, and
                    // observers get the list before the posted loadingState false reaches them.
                    // postValue(null) then clears the field on a later main-thread pass, so late
                    // observers do not replay the old list and current observers must accept null.
                    viewModel.socialUpdatesData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            1 -> {
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                // Logs the whole response under this kind's tag before clearing loadingState;
                // kinds 3 and 9 do the same with their own tags.
                Log.d("dfshsdhjafgsdh2", response.toString())
                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // Same set-then-clear pattern as kind 0, aimed at commonSearchGroupsData.
                    viewModel.commonSearchGroupsData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            2 -> {
                val response = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    viewModel.groupsData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            3 -> {
                // Kind 3 expects BaseEntity rather than BaseEntityWList.
                val entity = data as BaseEntity<*>

                Log.d("dfshsdhjafgsdh3", entity.toString())
                viewModel.loadingState.postValue(false)
                if (entity.error) {
                    viewModel.productCategoryData.postValue(entity.message)
                } else {
                    // This value is only posted and has no null reset, so the data arrives on a
                    // later main-thread pass and stays in commonSearchGroupsData2 for later
                    // observers.
                    viewModel.commonSearchGroupsData2.postValue(entity.data)
                }
            }
            4 -> {
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                // Unlike kinds 1, 3 and 9, this kind logs only the error flag, not the whole
                // response.
                Log.d("bgfdhjgdfj", response.error.toString())
                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    viewModel.newCategoryData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            5 -> {
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // Kind 5 writes the same target as kind 0, so observers cannot tell the two
                    // requests apart by field.
                    viewModel.socialUpdatesData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            6 -> {
                val response = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // Kinds 6, 7 and the fallback branch repeat kind 2 exactly, and all of them
                    // write groupsData.
                    viewModel.groupsData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            7 -> {
                val response = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    viewModel.groupsData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            8 -> {
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // categoryData is written by kind 8 only.
                    viewModel.categoryData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            9 -> {
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                Log.d("dfshsdhjafgsdh", response.toString())
                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // Only kind 9 writes bannerOfferData; bannerData, used by kind 14, is a
                    // separate field.
                    viewModel.bannerOfferData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            10 -> {
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // The value is set directly with no null reset, so the list stays in
                    // suggestedVideoData and is delivered again to each new observer; kinds 11 and
                    // 13 work the same way. Setting value here also needs the main thread.
                    viewModel.suggestedVideoData.value = response.data
                }
            }
            11 -> {
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // In this class only this kind writes unusedData, and like kinds 10 and 13 it
                    // keeps the value.
                    viewModel.unusedData.value = response.data
                }
            }
            12 -> {
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // Kind 12 repeats kind 4 and writes newCategoryData.
                    viewModel.newCategoryData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            13 -> {
                val response = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    viewModel.searchListData.value = response.data
                }
            }
            14 -> {
                val response = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    // Kind 14 fills bannerData with the same set-then-clear pattern, so only
                    // observers attached at that moment see the banner list.
                    viewModel.bannerData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 14, negative ones included, ends up here and writes
                // groupsData like kind 2.
                val response: BaseEntityWList<*> = data as BaseEntityWList<*>

                viewModel.loadingState.postValue(false)

                if (response.error) {
                    viewModel.productCategoryData.postValue(response.message)
                } else {
                    viewModel.groupsData.apply {
                        value = response.data
                        postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Every kind makes the same two calls: loadingState.postValue(false), then the error message to
     * productCategoryData. Kinds 1, 3, 4 and 9 also log the error first.
     */
    override fun onNetError(netError: NetError) {
        // No branch touches a kind's target LiveData, so whatever an earlier success stored there
        // remains after a network error.
        when (kind) {
            0 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            1 -> {
                Log.d("dfshsdhjafgsdh2", netError.toString())
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            2 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            3 -> {
                Log.d("dfshsdhjafgsdh3", netError.toString())
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            4 -> {
                Log.d("bgfdhjgdfj2", netError.toString())
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            5 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            6 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            7 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            8 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            9 -> {
                Log.d("dfshsdhjafgsdh", netError.toString())
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            10 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            11 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            12 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            13 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            14 -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
            else -> {
                viewModel.loadingState.postValue(false)
                viewModel.productCategoryData.postValue(netError.message)
            }
        }
    }
}
