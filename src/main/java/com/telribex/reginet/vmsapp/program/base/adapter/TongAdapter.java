/*
 * Shows a list of self-describing rows. setData copies the items in and redraws. Each item's
 * layout resource doubles as its view type, so a holder is inflated straight from it, and binding
 * hands the holder back to the item to fill.
 */
package com.telribex.reginet.vmsapp.program.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.IMultiItem;

/**
 * RecyclerView adapter of IMultiItem items: an item's layout is its view type, and each item binds
 * its own row in convert.
 */
public class TongAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The adapter's own copy of the rows; later changes to the list passed to setData show up only
     * after the next setData.
     */
    private final List<IMultiItem> data = new ArrayList<>();

    public void setData(List<? extends IMultiItem> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getLayoutRes();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Here viewType is a layout resource, because getItemViewType returns it.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    public void convert(BaseViewHolder holder, IMultiItem item, int position) {
        item.convert(holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
