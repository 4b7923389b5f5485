package app.catalog

import android.util.Log
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import network.Moshi

/**
 * The kind picks which view-model target receives a successful result. Every error message,
 * whatever the kind, goes to productCategoryData.
 */
class ApiCallback(
    val viewModel: CatalogViewModel,
    networkHelper: Moshi,
    val kind: Int
) : NetErrorObserver(networkHelper) {
    /**
     * Several kinds share a target: 0 and 5 use socialUpdatesData, 4 and 12 use newCategoryData,
     * and 2, 6, 7 and the fallback use groupsData. Each branch is a separate copy, so editing one
     * does not change the others.
     */
    override fun onSuccess(data: Any) {
        when (kind) {
            0 -> {
                // Every kind except 3 expects BaseEntityWList, and any other payload type throws
                // ClassCastException here.
                val response: BaseEntityWList = data as BaseEntityWList

                // loadingState.j(false) runs before the error check, so it happens on both
                // outcomes.
                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    // The data goes to i first and then j(null) is called on the same target.
                    // Kinds 10, 11 and 13 make only the i call.
                    viewModel.socialUpdatesData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            1 -> {
                val response: BaseEntityWList = data as BaseEntityWList

                // The full response is written to the debug log.
                Log.d("dfshsdhjafgsdh2", response.toString())
                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.commonSearchGroupsData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            2 -> {
                val response = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.groupsData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            3 -> {
                // Kind 3 expects BaseEntity and has no error check, so entity.data is passed on
                // even when the response reports an error.
                val entity = data as BaseEntity

                Log.d("dfshsdhjafgsdh3", entity.toString())
                viewModel.loadingState.j(false)
                viewModel.commonSearchGroupsData2.j(entity.data)
            }
            4 -> {
                val response: BaseEntityWList = data as BaseEntityWList

                // Only the error flag is logged here, while the net-error path for this kind logs
                // under a different tag.
                Log.d("bgfdhjgdfj", response.error.toString())
                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.newCategoryData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            5 -> {
                val response: BaseEntityWList = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.socialUpdatesData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            6 -> {
                val response = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.groupsData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            7 -> {
                val response = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.groupsData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            8 -> {
                val response: BaseEntityWList = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.categoryData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            9 -> {
                val response: BaseEntityWList = data as BaseEntityWList

                Log.d("dfshsdhjafgsdh", response.toString())
                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.bannerOfferData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            10 -> {
                val response: BaseEntityWList = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    // Unlike most kinds, no j(null) follows the i call here.
                    viewModel.suggestedVideoData.i(response.data)
                }
            }
            11 -> {
                val response: BaseEntityWList = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.unusedData.i(response.data)
                }
            }
            12 -> {
                val response: BaseEntityWList = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.newCategoryData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            13 -> {
                val response = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.searchListData.i(response.data)
                }
            }
            14 -> {
                val response = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.bannerData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
            else -> {
                val response: BaseEntityWList = data as BaseEntityWList

                viewModel.loadingState.j(false)

                if (response.error) {
                    viewModel.productCategoryData.j(response.message)
                } else {
                    viewModel.groupsData.apply {
                        i(response.data)
                        j(null)
                    }
                }
            }
        }
    }

    /**
     * Every kind makes the same two calls: loadingState.j(false), then the error message to
     * productCategoryData. Kinds 1, 3, 4 and 9 also log the error first.
     */
    override fun onNetError(netError: NetError) {
        when (kind) {
            0 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            1 -> {
                Log.d("dfshsdhjafgsdh2", netError.toString())
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            2 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            3 -> {
                Log.d("dfshsdhjafgsdh3", netError.toString())
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            4 -> {
                Log.d("bgfdhjgdfj2", netError.toString())
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            5 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            6 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            7 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            8 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            9 -> {
                Log.d("dfshsdhjafgsdh", netError.toString())
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            10 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            11 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            12 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            13 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            14 -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
            else -> {
                viewModel.loadingState.j(false)
                viewModel.productCategoryData.j(netError.message)
            }
        }
    }
}
