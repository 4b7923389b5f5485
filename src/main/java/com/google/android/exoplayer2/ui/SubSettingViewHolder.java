package com.google.android.exoplayer2.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Glue for a row of the player's sub-settings list (exo_styled_sub_settings_list_item), as
 * MixedListAdapter's player mode reads it: the label in textView and the check mark in checkView.
 * The library keeps its own holder of this row private.
 */
public final class SubSettingViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View checkView;

    public SubSettingViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.exo_text);
        this.checkView = itemView.findViewById(R.id.exo_check);
    }
}
