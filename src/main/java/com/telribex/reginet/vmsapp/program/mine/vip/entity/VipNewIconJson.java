/*
 * Holds a server response whose data list carries MessageSystemBean.DataBean items, and defines a
 * nested DataBean that renders one grid cell. That cell always shows the same title and loads its
 * icon with Glide from the image_view URL.
 */
package com.telribex.reginet.vmsapp.program.mine.vip.entity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.myapp.MyApp;
import com.telribex.reginet.vmsapp.program.base.entity.BaseBeen;
import com.telribex.reginet.vmsapp.program.mine.message.entity.MessageSystemBean;

import java.util.List;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.IMultiItem;

public class VipNewIconJson extends BaseBeen {
    private List<MessageSystemBean.DataBean> data;

    public List<MessageSystemBean.DataBean> getData() {
        return data;
    }

    public void setData(List<MessageSystemBean.DataBean> data) {
        this.data = data;
    }

    /**
     * The adapter inflates the layout from getLayoutRes and then calls convert to bind this item
     * to it.
     */
    public static class DataBean implements IMultiItem {
        private String image_view;

        public DataBean(String image_view) {
            this.image_view = image_view;
        }

        public String getImage_view() {
            return image_view;
        }

        public void setImage_view(String image_view) {
            this.image_view = image_view;
        }


        @Override
        public void convert(BaseViewHolder holder) {
            // The title is a fixed string, so every cell shows the same text whatever its image.
            holder.setText(R.id.daohang_tittle, "服务8.5折");
            // The cast assumes daohang_icon in daohang_item is an ImageView.
            ImageView view = (ImageView) holder.find(R.id.daohang_icon);
            // A null or empty URL loads nothing, and clears the icon and any pending load that a
            // recycled holder still has from an earlier item.
            if (!TextUtils.isEmpty(image_view)) {
                // The application context ties the Glide request to the app's lifecycle rather
                // than to an activity's.
                Glide.with(MyApp.getInstance()).load(image_view).into(view);
            } else {
                Glide.with(MyApp.getInstance()).clear(view);
                view.setImageDrawable(null);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.daohang_item;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

    }
}
