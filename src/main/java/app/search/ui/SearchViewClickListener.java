/*
 * Click listener for three SearchView controls, chosen by type. Type 0 empties the query text and
 * then calls i(), type 1 calls k(), and any other type calls j() on C only while the view is not
 * hidden or hiding.
 */
package app.search.ui;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {

    public final int type;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.type = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                // The text is emptied before i() runs, so i() already sees an empty query.
                searchView.x.setText("");
                searchView.i();
                return;
            case 1:
                int i2 = SearchView.R;
                searchView.k();
                return;
            default:
                int i3 = SearchView.R;
                // Both HIDDEN and HIDING are excluded, so a click that arrives during the hide
                // transition is ignored.
                if (!searchView.P.equals(SearchView.TransitionState.HIDDEN) && !searchView.P.equals(SearchView.TransitionState.HIDING)) {
                    searchView.C.j();
                    return;
                }
                return;
        }
    }
}
