/*
 * Watches a RecyclerView's scrolling and asks the subclass for the next page once the last visible
 * row comes within a threshold of the item count. onScrolled is final, so subclasses only supply
 * onLoadMore. The loading flag and previousTotal work as a small state machine: a request sets
 * loading, and the next growth in item count clears it. If the item count shrinks, for example
 * when the list is cleared, paging starts over.
 */
package app.ui.helpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener : RecyclerView.OnScrollListener {

    var previousTotal=0
    var loading=true
    /**
     * Rows left before the end that trigger a load; a grid multiplies 5 by its span count, so 3
     * spans give 15.
     */
    val visibleThreshold:Int
    var pageNumber=0
    val layoutManager:LinearLayoutManager

    constructor(layoutManager:GridLayoutManager):super(){
        visibleThreshold=5*layoutManager.spanCount
        this.layoutManager=layoutManager
    }

    constructor(layoutManager:LinearLayoutManager):super(){
        visibleThreshold=5
        this.layoutManager=layoutManager
    }

    final override fun onScrolled(view:RecyclerView, dx:Int, dy:Int){
        var lastVisibleItem=0
        val total=layoutManager.itemCount

        if((layoutManager as Any) is StaggeredGridLayoutManager){
            val lastVisibleItemPosition=(layoutManager as Any as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
            lastVisibleItemPosition.forEachIndexed{
                    ind, value->
                if(ind==0){
                    lastVisibleItem=value
                }else if(value>lastVisibleItem){
                    lastVisibleItem=value
                }
            }
        }else if(layoutManager is GridLayoutManager){
            lastVisibleItem=layoutManager.findLastVisibleItemPosition()
        }else {
            lastVisibleItem=layoutManager.findLastVisibleItemPosition()
        }

        // A smaller count means the list was replaced, so the page number restarts; an empty list
        // keeps loading set until the first items arrive.
        if(total<previousTotal){
            previousTotal=total
            pageNumber=0
            if(total==0){
                loading=true
            }
        }

        if(loading){
            if(total>previousTotal){
                loading=false
                previousTotal=total
            }
        }

        if(!loading){
            // With threshold 5 and 20 items, last visible position 16 gives 21 > 20, so page 1 is
            // requested and loading stays set until the count grows past 20.
            if((lastVisibleItem+visibleThreshold)>total){
                ++pageNumber
                onLoadMore(total)
                loading=true
            }
        }
    }

    abstract fun onLoadMore(totalItemCount:Int)
}
