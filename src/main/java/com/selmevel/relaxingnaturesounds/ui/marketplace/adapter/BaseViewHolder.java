/*
 * Passes the row view straight to RecyclerView.ViewHolder, which rejects null, so all subclasses
 * share this type.
 */
package com.selmevel.relaxingnaturesounds.ui.marketplace.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the marketplace list's row holders.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
