/*
 * Inset handler for a SearchView that serves two interfaces. s passes the insets on to
 * SearchView.e, while p pads the view u with its relative padding plus values from the insets.
 * Both return the insets unchanged.
 */
package app.search.ui;

import J0.y_2;

import U.F0_2;
import U.w_2;

import android.view.View;

import app.adapter.D_2;
import app.adapter.H_2;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements w_2, H_2 {

    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // U.w_2
    public F0_2 s(View view, F0_2 insets) {
        SearchView searchView = this.searchView;
        SearchView.e(searchView, insets);
        return insets;
    }

    @Override // app.adapter.H_2
    public F0_2 p(View view, F0_2 insets, y_2 relativePadding) {
        SearchView searchView = this.searchView;
        View view2 = searchView.u;
        // The flag decides whether relative padding a or c goes on the left edge.
        boolean isLayoutRtl = D_2.l(view2);
        int i = relativePadding.a;
        int i2 = relativePadding.c;
        // Start and end padding trade places in right-to-left layouts
        if (isLayoutRtl) {
            i = i2;
            i2 = relativePadding.a;
        }
        // Example: with a=8, c=16 and both inset values 0, a cleared flag gives left 8 and right
        // 16, and a set flag gives left 16 and right 8; top and bottom always take b and d.
        view2.setPadding(insets.b() + i, relativePadding.b, insets.c() + i2, relativePadding.d);
        return insets;
    }
}
