/*
 * Goods rows of one order. Each row binds the name, price, count and a Glide-loaded picture, and
 * shows the evaluate button only in evaluate mode. Taps on the row and on that button go to the
 * ShopItemClickListener set by setOnItemClick. setList and setListAndEvaluate replace the rows and
 * redraw.
 */
package com.telribex.reginet.vmsapp.program.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.mine.order.shop.entity.ShopOrderJson;
import com.telribex.reginet.vmsapp.program.shop.interfaces.ShopItemClickListener;

import java.util.List;

import xyz.zpayh.adapter.BaseViewHolder;

/**
 * The goods rows of an order: picture, name, price and count, and in evaluate mode a button to
 * evaluate the goods.
 */
public class ShopOrderDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<ShopOrderJson.DataBean.GoodsListBean> list;
    private boolean isEvaluate;
    /**
     * Null until setOnItemClick is called, so it must be set before any row is tapped.
     */
    private ShopItemClickListener listener;

    public ShopOrderDetailAdapter(Context context, List<ShopOrderJson.DataBean.GoodsListBean> list, boolean isEvaluate) {
        this.context = context;
        // The list is kept by reference, not copied.
        this.list = list;
        this.isEvaluate = isEvaluate;
    }

    public void setList(List<ShopOrderJson.DataBean.GoodsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListAndEvaluate(List<ShopOrderJson.DataBean.GoodsListBean> list, boolean isEvaluate) {
        // The flag is set first, so the redraw that setList triggers already uses it.
        this.isEvaluate = isEvaluate;
        setList(list);
    }

    public void setOnItemClick(ShopItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        ShopOrderJson.DataBean.GoodsListBean goods = list.get(position);
        holder.setText(R.id.tv_goods_name, goods.getName())
                .setText(R.id.tv_goods_price, "￥" + goods.getPrice())
                .setText(R.id.tv_goods_count, "×" + goods.getCount());
        // Glide.with ties the load to the context's lifecycle.
        Glide.with(context).load(goods.getImage_url()).into((ImageView) holder.find(R.id.iv_goods_img));
        holder.find(R.id.tv_goods_evaluate).setVisibility(isEvaluate ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right if rows moved since binding;
                // it is -1 (NO_POSITION) for a row that is being removed.
                listener.itemClick(v, holder.getAdapterPosition());
            }
        });
        // Both listeners are set on every bind, replacing those left from the item the recycled
        // holder showed before.
        holder.find(R.id.tv_goods_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.evaluateClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }
}
