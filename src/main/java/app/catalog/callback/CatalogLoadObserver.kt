/*
 * Receives the result of an Rx single and routes it into CatalogViewModel according to kind. Kind
 * 0 treats the result as a list and signals a successful image download when the list is not
 * empty. Kinds 1 and 2 publish a list of Uris for sharing. Kinds 3 to 7 and any other value turn a
 * list of Int ids into a map that sets each id to true, then store it in one of three liked or
 * shared maps. On error, only kinds 0, 1 and 2 report anything.
 */
package app.catalog.callback

import android.net.Uri
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import io.reactivex.observers.DisposableSingleObserver

class CatalogLoadObserver(private val viewModel: CatalogViewModel,
                          private val kind:Int
)
    : DisposableSingleObserver<Any>(){

    /**
     * The list casts do not check element types at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any) {
        when(kind){
            0->{
                // Only the size is read, so kind 0 accepts a list with any element type.
                val list = t as List<*>
                viewModel.loadingDialog.value = false
                if(list.isNotEmpty()){
                    // value= applies at once, while postValue applies on a later main-thread pass.
                    // Observers therefore get true first and the posted false after it.
                    viewModel.downloadImageSuccess.value = true
                    viewModel.downloadImageSuccess.postValue(false)
                }
            }
            1->{
                val list = t as List<Uri>
                // A new ArrayList copy is stored, then null is posted, so the field is cleared
                // after observers receive the list.
                viewModel.shareImageUriList.value = ArrayList(list)
                viewModel.shareImageUriList.postValue(null)
                viewModel.loadingDialog.value = false
            }
            2->{
                val list = t as List<Uri>
                viewModel.shareImageUriList.value = ArrayList(list)
                viewModel.shareImageUriList.postValue(null)
                viewModel.loadingDialog.value = false
            }
            3->{
                // Example: ids [4, 9] become {4=true, 9=true}. Duplicate ids collapse into one
                // key, and an empty list gives an empty map.
                viewModel.likedNonSyncedHashMap.value = HashMap((t as List<Int>).associateWith { true })
            }
            4->{
                viewModel.likedAllHashMap.value = HashMap((t as List<Int>).associateWith { true })
            }
            5->{
                viewModel.sharesNonSycedHashMap.value = HashMap((t as List<Int>).associateWith { true })
            }
            6->{
                // Kinds 6, 7 and the else branch write to the same maps as kinds 3, 4 and 5.
                viewModel.likedNonSyncedHashMap.value = HashMap((t as List<Int>).associateWith { true })
            }
            7->{
                viewModel.likedAllHashMap.value = HashMap((t as List<Int>).associateWith { true })
            }
            else->{
                viewModel.sharesNonSycedHashMap.value = HashMap((t as List<Int>).associateWith { true })
            }

        }
    }

    /**
     * Kinds other than 0, 1 and 2 leave every field unchanged on error, loadingDialog included.
     */
    override fun onError(e: Throwable) {
        when(kind){
            0->{
                e.printStackTrace()
                viewModel.errorDialog.postValue("Item images download unsuccessful. Please try again!")
                viewModel.loadingDialog.value = false
                // errorDialog is cleared at once and the posted message lands later, so the
                // message is what remains.
                viewModel.errorDialog.value = null
            }
            1->{
                e.printStackTrace()
                viewModel.errorDialog.postValue("Item images download unsuccessful. Please try again!")
                viewModel.loadingDialog.value = false
                viewModel.errorDialog.value = null
            }
            2->{
                e.printStackTrace()
                viewModel.errorDialog.postValue("Item images download unsuccessful. Please try again!")
                viewModel.loadingDialog.value = false
                viewModel.errorDialog.value = null
            }
        }
    }

}
