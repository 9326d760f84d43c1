package com.telribex.reginet.vmsapp.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Lays out every row at full height, so the page around the list does the scrolling. */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
