/*
 * One order-list page. The order_state it shows comes from newInstance's arguments, and loadOrders
 * posts it to the order-list address. MyHttpUtils hands the reply back through handler, which
 * parses it and refills the adapter. Row buttons call the listener methods by position: some open
 * another screen with the order's data, others post the order number to an action address, and the
 * reply to an action triggers a fresh load. The list also reloads on every resume and whenever the
 * page becomes the visible one.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telribex.reginet.vmsapp.program.base.constant.MyUrl;
import com.telribex.reginet.vmsapp.program.base.entity.BaseBeen;
import com.telribex.reginet.vmsapp.program.mine.order.shop.adapter.ShopOrderAdapter;
import com.telribex.reginet.vmsapp.program.mine.order.shop.entity.ShopOrderJson;
import com.telribex.reginet.vmsapp.program.mine.order.shop.interfaces.ShopOrderItemClickListener;
import com.telribex.reginet.vmsapp.program.mine.pay.paying.ShopPayActivity;
import com.telribex.reginet.vmsapp.program.shop.ui.ShopDetailActivity;
import com.telribex.reginet.vmsapp.utils.LogUtils;
import com.telribex.reginet.vmsapp.utils.MyHttpUtils;
import com.telribex.reginet.vmsapp.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of the order list: the orders in one order_state ("" for all), and what their rows ask.
 */
public class ShopOrderFragment extends Fragment implements ShopOrderItemClickListener {
    private String orderState;
    private ShopOrderAdapter adapter;
    /**
     * Must stay the same list last given to the adapter, because positions from row callbacks
     * index into it.
     */
    private List<ShopOrderJson.DataBean> orders = new ArrayList<>();

    /**
     * 0 is a network failure, 1 the order list, 2 the reply to delete, confirm receipt or cancel,
     * after which the list loads again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A failure message carries no body, so this returns before msg.obj is read.
            if (msg.what == 0) {
                ToastUtil.showShort("请检查网络！");
                return;
            }
            String result = (String) msg.obj;
            LogUtils.e("商城订单：" + result);
            // A malformed or empty reply only prints a stack trace, and the rows stay as they
            // were.
            try {
                if (msg.what == 1) {
                    ShopOrderJson json = new Gson().fromJson(result, ShopOrderJson.class);
                    if ("1".equals(json.getCode())) {
                        // A missing data key clears the rows rather than leaving the last list
                        // showing.
                        orders = json.getData() == null ? new ArrayList<ShopOrderJson.DataBean>() : json.getData();
                        adapter.setData(orders);
                    } else {
                        ToastUtil.showShort(json.getMessage());
                    }
                } else {
                    BaseBeen reply = new Gson().fromJson(result, BaseBeen.class);
                    ToastUtil.showShort("1".equals(reply.getCode()) ? "操作成功" : reply.getMessage());
                    // Reloads after every action reply, successful or not, so the rows follow the
                    // server's state.
                    loadOrders();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static ShopOrderFragment newInstance(String orderState) {
        ShopOrderFragment fragment = new ShopOrderFragment();
        Bundle args = new Bundle();
        args.putString("order_state", orderState);
        // The framework keeps arguments and gives them back when it recreates the fragment, unlike
        // constructor fields.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        orderState = getArguments().getString("order_state");
        // The page's whole view is this RecyclerView; no layout file is inflated.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ShopOrderAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also reloads the list after returning from a pay, refund or detail screen.
        loadOrders();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before the page is resumed; onResume then covers that case with
        // its own load.
        if (isVisibleToUser && isResumed()) {
            loadOrders();
        }
    }

    private void loadOrders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_state", orderState);
        // what 1 routes the reply to the list branch of handler; 0 is the failure message.
        MyHttpUtils.okHttpUtilsHead(getActivity(), map, handler, 1, 0, MyUrl.ShopOrderList);
    }

    private void send(int position, String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_number", orders.get(position).getOrder_number());
        // what 2 makes handler treat the reply as an action result and reload the list.
        MyHttpUtils.okHttpUtilsHead(getActivity(), map, handler, 2, 0, url);
    }

    /** Opens screen with extras given as key, value, key, value... */
    private void open(Class<?> screen, Serializable... extras) {
        Intent intent = new Intent(getActivity(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            // Values go in as Serializable; String values still read back with getStringExtra, as
            // the opened screens do.
            intent.putExtra((String) extras[i], extras[i + 1]);
        }
        startActivity(intent);
    }

    @Override
    public void WDDDOnItemLookDetail(int position) {
        open(ShopOrderDetailActivity.class, "bean", orders.get(position));
    }

    @Override
    public void WDDDOnItemPay(int position) {
        // These keys match what ShopPayActivity reads.
        open(ShopPayActivity.class, "other_ordernumber", orders.get(position).getOrder_number(),
                "other_price", orders.get(position).getPrice());
    }

    @Override
    public void WDDDOnItemRefundGoods(int position) {
        open(ShopRefundActivity.class, "order_number", orders.get(position).getOrder_number(), "bean", orders.get(position));
    }

    @Override
    public void WDDDOnItemRefundingGoods(int position) {
        open(ShopRefundingActivity.class, "bean", orders.get(position));
    }

    @Override
    public void WDDDOnItemRemindingShipments(int position) {
        // Only a toast; nothing is sent to the server.
        ToastUtil.showShort("已提醒商家发货");
    }

    @Override
    public void WDDDOnItemUnRefundGoods(int position) {
        open(ShopRefundingActivity.class, "bean", orders.get(position));
    }

    @Override
    public void WDDDOnItemDelOrder(int position) {
        send(position, MyUrl.ShopDeleteOrder);
    }

    @Override
    public void WDDDOnItemSureRec(int position) {
        send(position, MyUrl.ShopSureRecv);
    }

    @Override
    public void WDDDOnItemAnginOrder(int position) {
        // Opens the detail screen of the order's first goods only.
        open(ShopDetailActivity.class, "id", orders.get(position).getGoods_list().get(0).getGoods_id());
    }

    @Override
    public void WDDDOnItemLogistics(int position) {
        open(ShopLogisticsActivity.class, "order_number", orders.get(position).getOrder_number());
    }

    @Override
    public void WDDDOnItemCancel(int position) {
        send(position, MyUrl.ShopCancelOrder);
    }
}
