/*
 * Gson model of the order-list reply: data holds the orders, and each DataBean is also a row of
 * the list adapter. buttonLabels derives the row's two button texts from order_state, refund_state
 * and the first goods' nav_id. convert writes those texts into the row, together with the order
 * number, the state label, the price and the first goods line. DataBean and its goods are
 * Serializable, so a whole order can travel in an Intent extra.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.entity;

import android.view.View;
import android.widget.TextView;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.base.entity.BaseBeen;

import java.io.Serializable;
import java.util.List;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.IMultiItem;

/**
 * The shop server's order reply. Each order is also a row of the order list, labelling its two
 * buttons by the rules of the order detail screen.
 */
public class ShopOrderJson extends BaseBeen {
    /**
     * Null when the reply has no data key; ShopOrderFragment turns that into an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable, IMultiItem {
        /**
         * Parallel tables: the label at index i belongs to the state at index i, so both arrays of
         * a pair must keep the same length and order. States 2 and 3 share one label, as do 4 and
         * 5.
         */
        private static final String[] REFUND_STATES = {"0", "1", "2", "3", "-1"};
        private static final String[] REFUND_LABELS = {"退货申请中", "退货申请成功", "退货中", "已退货", "退货失败"};
        private static final String[] ORDER_STATES = {"0", "1", "2", "3", "4", "5", "-1", "-2"};
        private static final String[] ORDER_LABELS = {"待付款", "待发货", "待收货", "待收货", "已完成", "已完成", "已取消", "已退款"};

        /**
         * Gson fills these private fields by name, so each must keep the exact spelling of the
         * server's JSON key.
         */
        private String order_number;
        private String order_state;
        private String refund_state;
        private String create_time;
        private String name;
        private String phone;
        private String user_address;
        private String price;
        private String distribution_fee;
        private String remark;
        private String distribution_time;
        private List<GoodsListBean> goods_list;

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getPrice() {
            return price;
        }

        public String getDistribution_fee() {
            return distribution_fee;
        }

        public String getRemark() {
            return remark;
        }

        public String getDistribution_time() {
            return distribution_time;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /** The label that value has in keys, or null when it has none. */
        private static String label(String value, String[] keys, String[] labels) {
            // Linear scan; a null value never equals a key, so a null state gets a null label.
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].equals(value)) {
                    return labels[i];
                }
            }
            return null;
        }

        /** The labels of the row's two buttons; null hides a button. */
        public String[] buttonLabels() {
            // A known refund state replaces the default text of the refund-related button.
            String refund = label(refund_state, REFUND_STATES, REFUND_LABELS);
            // With no goods, navId is "", which never matches "15", so the logistics button stays
            // visible.
            String navId = goods_list == null || goods_list.isEmpty() ? "" : goods_list.get(0).getNav_id();
            // A null order_state falls to the default case, which hides both buttons.
            switch (order_state == null ? "" : order_state) {
                case "0":
                    return new String[]{"取消订单", "立即支付"};
                case "1":
                    return new String[]{refund != null ? refund : "申请退款", "提醒发货"};
                case "2":
                case "3":
                    // Example: state "2", refund_state "2" and first goods nav_id "15" give {null,
                    // "退货中"}. The first button is hidden, and the second shows the refund progress
                    // instead of 确认收货.
                    return new String[]{"15".equals(navId) ? null : "查看物流", refund != null ? refund : "确认收货"};
                case "4":
                    return new String[]{"再次购买", refund != null ? refund : "申请退货"};
                case "5":
                case "-1":
                case "-2":
                    return new String[]{null, "删除订单"};
                default:
                    return new String[]{null, null};
            }
        }

        @Override
        public void convert(BaseViewHolder holder) {
            String[] labels = buttonLabels();
            holder.setText(R.id.tv_item_order_number, "订单编号：" + order_number)
                    .setText(R.id.tv_item_order_state, label(order_state, ORDER_STATES, ORDER_LABELS))
                    .setText(R.id.tv_item_order_price, "￥" + price);
            // With no goods, the goods line is not set at all.
            if (goods_list != null && !goods_list.isEmpty()) {
                holder.setText(R.id.tv_item_goods_name, goods_list.get(0).getName() + " ×" + goods_list.get(0).getCount());
            }
            // Same order as buttonLabels: labels[0] goes to wddd_item_do and labels[1] to
            // wddd_item_do2.
            int[] ids = {R.id.wddd_item_do, R.id.wddd_item_do2};
            for (int i = 0; i < ids.length; i++) {
                TextView button = (TextView) holder.find(ids[i]);
                button.setText(labels[i]);
                // GONE rather than INVISIBLE, so a hidden button leaves no gap in the row.
                button.setVisibility(labels[i] == null ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_shop_order;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        /**
         * Serializable too, because serializing a DataBean for an Intent also writes the elements
         * of its goods_list.
         */
        public static class GoodsListBean implements Serializable {
            private String goods_id;
            private String image_url;
            private String nav_id;
            private String name;
            private String price;
            private String count;

            public String getGoods_id() {
                return goods_id;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getNav_id() {
                return nav_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
