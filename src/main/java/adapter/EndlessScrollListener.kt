package adapter

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The scroll listener of a search screen's list (kind 1: video explore), kind 0: catalog search. Its list comes whole,
 * so a scroll near the end loads nothing more.
 */
class EndlessScrollListener(layoutManager: LinearLayoutManager, val kind: Int) :
    app.ui.helpers.EndlessScrollListener(layoutManager) {

    override fun onLoadMore(totalItemCount: Int) {
    }
}
