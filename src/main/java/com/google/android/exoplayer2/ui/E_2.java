package com.google.android.exoplayer2.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Glue for a row of the player's sub-settings list (exo_styled_sub_settings_list_item), as
 * MixedListAdapter's player mode reads it: the label in c and the check mark in p. The library keeps
 * its own holder of this row private.
 */
public final class E_2 extends RecyclerView.ViewHolder {
    public final TextView c;
    public final View p;

    public E_2(View itemView) {
        super(itemView);
        this.c = itemView.findViewById(R.id.exo_text);
        this.p = itemView.findViewById(R.id.exo_check);
    }
}
