/*
 * Exercises the shop order list against the stub server that the Shop.Server rule provides. It
 * covers tab switching and page titles, loading and cancelling an unpaid order, the button labels
 * each row gets from its order and refund state, and which listener call each label makes. Pages
 * are found by the order_state argument of their fragments. Rows are read either from the laid-out
 * list or from holders bound by hand, so rows off screen are checked too.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.Shop;
import com.telribex.reginet.vmsapp.program.mine.order.shop.adapter.ShopOrderAdapter;
import com.telribex.reginet.vmsapp.program.mine.order.shop.entity.ShopOrderJson;
import com.telribex.reginet.vmsapp.program.mine.order.shop.interfaces.ShopOrderItemClickListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import xyz.zpayh.adapter.BaseViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ShopOrderActivityTest {
    @Rule
    public Shop.Server server = new Shop.Server();

    /**
     * Every fragment must carry arguments, since a fragment without them would throw a
     * NullPointerException here. The page holding every order is the one whose order_state is the
     * empty string.
     */
    private static RecyclerView page(ShopOrderActivity activity, String state) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (state.equals(fragment.getArguments().getString("order_state"))) {
                // The fragment's root view must be the RecyclerView itself, or the cast fails.
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no page for " + state);
    }

    /**
     * A hidden or gone button reads as "-", so one string records both its visibility and its
     * text.
     */
    private static String shown(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-";
    }

    @Test
    public void unpaidTabListsItsOrdersAndCancelsOne() {
        ShopOrderActivity activity = Robolectric.setupActivity(ShopOrderActivity.class);
        // Tapping tab 1 must move the pager to page 1 and recolour the tab texts: the theme colour
        // on the chosen tab, another colour on the rest.
        Shop.click(activity.llTabs.getChildAt(1));
        assertEquals(1, activity.vpShopOrder.getCurrentItem());
        TextView current = activity.llTabs.getChildAt(1).findViewById(R.id.tab_Dial_Tv);
        assertEquals("待付款", current.getText().toString());
        assertEquals(activity.getColor(R.color.theme), current.getCurrentTextColor());
        assertNotEquals(activity.getColor(R.color.theme),
                ((TextView) activity.llTabs.getChildAt(0).findViewById(R.id.tab_Dial_Tv)).getCurrentTextColor());
        // Out-of-range positions such as 5 and -1 must give an empty title rather than throw.
        assertEquals("", activity.vpShopOrder.getAdapter().getPageTitle(5));
        assertEquals("", activity.vpShopOrder.getAdapter().getPageTitle(-1));

        // The unpaid page has order_state "0". It loads asynchronously, so the test waits until
        // two rows are laid out.
        RecyclerView list = page(activity, "0");
        Shop.await(() -> list.getChildCount() == 2);
        assertEquals("订单编号：S1001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_order_number)).getText().toString());
        // For an unpaid order the row's first button cancels. Cancelling asks first, hence the
        // confirm.
        Shop.click(list.getChildAt(0).findViewById(R.id.wddd_item_do));
        Shop.confirm();
        // After the cancel the list reloads with one row, and the server now holds order_state
        // "-1" for S1001.
        Shop.await(() -> list.getChildCount() == 1);
        assertEquals("-1", Shop.state("S1001"));

        // The remaining row is S1002. Tapping its root must open the detail screen with the order
        // passed as a Serializable extra named bean.
        Shop.click(list.getChildAt(0).findViewById(R.id.rl_item_wddd_root));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S1002", ((ShopOrderJson.DataBean) detail.getSerializableExtra("bean")).getOrder_number());
    }

    @Test
    public void rowsLabelTheirButtonsByOrderAndRefundState() {
        ShopOrderActivity activity = Robolectric.setupActivity(ShopOrderActivity.class);
        RecyclerView all = page(activity, "");
        // Waits for all ten orders to load. The expected array lists first/second button labels in
        // the adapter's order.
        Shop.await(() -> all.getAdapter().getItemCount() == 10);
        String[] expected = {"取消订单/立即支付", "取消订单/立即支付", "申请退款/提醒发货", "查看物流/确认收货",
                "-/确认收货", "再次购买/申请退货", "-/删除订单", "-/删除订单", "-/删除订单", "退货申请中/提醒发货"};
        // Holders are created and bound directly rather than taken from the list, so every row is
        // checked the same way whether or not it would be on screen.
        RecyclerView.Adapter<BaseViewHolder> adapter = (ShopOrderAdapter) all.getAdapter();
        for (int i = 0; i < expected.length; i++) {
            BaseViewHolder holder = adapter.createViewHolder(all, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertEquals("row " + i, expected[i], shown(holder.itemView, R.id.wddd_item_do) + "/" + shown(holder.itemView, R.id.wddd_item_do2));
        }
    }

    @Test
    public void eachLabelActsAtOnceOrAfterAsking() {
        // A bare activity is enough, because the adapter is tested on its own with a recording
        // listener.
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        final List<String> calls = new ArrayList<>();
        // The proxy records every listener call as the method name without its WDDDOnItem part,
        // followed by its first argument. For example, a pay call for position 1 records Pay1.
        ShopOrderItemClickListener listener = (ShopOrderItemClickListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ShopOrderItemClickListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName().replace("WDDDOnItem", "") + args[0]);
                    return null;
                });
        ShopOrderAdapter adapter = new ShopOrderAdapter(activity, listener);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Two copies of one order make position 1 the row under test. The recorded 1 then proves
        // the adapter passes the row's position, not a fixed 0.
        ShopOrderJson.DataBean order = new Gson().fromJson("{\"order_state\":\"0\"}", ShopOrderJson.DataBean.class);
        adapter.setData(Arrays.asList(order, order));
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        // label, the call it makes on the row's position ("" for none), whether it asks first
        String[][] cases = {{"立即支付", "Pay1", ""}, {"申请退款", "RefundGoods1", "asks"}, {"申请退货", "RefundGoods1", "asks"},
                {"退货申请中", "RefundingGoods1", ""}, {"退货中", "RefundingGoods1", ""}, {"退货申请成功", "RefundingGoods1", ""},
                {"已退货", "RefundingGoods1", ""}, {"提醒发货", "RemindingShipments1", ""}, {"退货失败", "UnRefundGoods1", ""},
                {"删除订单", "DelOrder1", "asks"}, {"确认收货", "SureRec1", "asks"}, {"再次购买", "AnginOrder1", ""},
                {"查看物流", "Logistics1", ""}, {"取消订单", "Cancel1", "asks"}, {"未知", "", ""}};
        // Both buttons get every label, so the action must follow the text, not which button
        // carries it.
        for (int id : new int[]{R.id.wddd_item_do, R.id.wddd_item_do2}) {
            TextView button = (TextView) row.find(id);
            for (String[] c : cases) {
                // The text is changed after binding, so the click handler must read the label at
                // tap time.
                button.setText(c[0]);
                calls.clear();
                // The latest dialog before the tap is the baseline. If it is unchanged after the
                // tap, no question was asked.
                Dialog before = ShadowDialog.getLatestDialog();
                Shop.click(button);
                if (c[2].isEmpty()) {
                    assertSame(c[0], before, ShadowDialog.getLatestDialog());
                } else {
                    // A label that asks must open a new dialog and make no call until it is
                    // confirmed.
                    assertNotSame(c[0], before, ShadowDialog.getLatestDialog());
                    assertEquals(c[0], "", String.join("", calls));
                    Shop.confirm();
                }
                // The last case, an unknown label, must make no call at all.
                assertEquals(c[0], c[1], String.join("", calls));
            }
        }
    }
}
