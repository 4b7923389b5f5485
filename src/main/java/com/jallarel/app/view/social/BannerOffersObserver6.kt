/*
 * Handles a page of NewGroup search results. On the first page with a non-empty rangePaint title
 * and no results, it shows a "No Results Found" message quoting the title and switches the visible
 * layouts. Otherwise, if the adapter exists, it appends the page to the adapter's groups and posts
 * a TaskDispatcher to the RecyclerView. pageIndex then grows by the page size, so it counts loaded
 * items, not pages.
 */
package com.jallarel.app.view.social

import android.text.SpannableString
import android.view.View
import app.res.AppResources
import app.tasks2.TaskDispatcher
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils

internal class BannerOffersObserver6(private val fragment: BannerOffersFragment) :
    (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val data = t as? List<NewGroup>
        data?.let {
            // if api is hit the 1st time with some text and if no result is there for that text , following if statement is responsible to show empty layout text
            if ((data.isEmpty())&&!fragment.binding.rangePaint.title.toString().isNullOrEmpty()&&fragment.pageIndex==0) {
                fragment.binding.yearStyle.setText("No Results Found")
                val text =
                    "We couldn\u2019t find any results for \u201c" + fragment.binding.rangePaint.title + "\u201d. Please try again."
                val notFoundText = SpannableString(text)
                // The title itself is passed as the text to style inside the message, so only the
                // quoted search text gets the semibold font.
                ViewUtils.applyFontSpan(
                    notFoundText,
                    fragment.requireContext(),
                    fragment.binding.rangePaint.title.toString(),
                    AppResources.FontRes.poppins_semibold,
                    true
                )

                fragment.binding.todayStyle.setText(notFoundText)
                fragment.binding.invalidDayStyle.visibility = View.VISIBLE
                fragment.binding.yearSelectedStyle.visibility = View.GONE
                fragment.binding.webView.visibility = View.VISIBLE
            }
           // otherwise append the loaded page of results to the adapter
            else if(fragment.bannerOffersAdapter!=null){
                fragment.binding.yearSelectedStyle.visibility= View.GONE
                var newItemsAdapter=fragment.bannerOffersAdapter!!
                val recyclerView= fragment.binding.rvCommonSearch
                // The groups change and the posting of the dispatcher happen under the adapter's
                // monitor. Other code synchronizing on the same adapter therefore sees both or
                // neither.
                synchronized(newItemsAdapter) {
                    newItemsAdapter.groups.addAll(data)
                    recyclerView.post(TaskDispatcher(12, newItemsAdapter, data))
                }
                fragment.binding.webView.visibility = View.GONE
            }

            // This also runs for an empty page, adding 0. For example, pages of 20 and then 15
            // items leave pageIndex at 35.
            fragment.pageIndex += data.size
        }
    }
}
