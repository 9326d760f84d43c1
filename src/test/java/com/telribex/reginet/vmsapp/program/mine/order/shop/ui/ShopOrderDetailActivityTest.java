/*
 * Drives the order detail screen against the stub server. Each test opens an order by number and
 * waits until its number is shown. The tests then check which buttons and texts follow the order
 * and refund state, which screens the buttons open and with which extras, and the pay countdown
 * with its automatic cancel. They also cover expanding and collapsing the goods list, and how a
 * server refusal, an order deleted meanwhile and an unreachable server are reported.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.Shop;
import com.telribex.reginet.vmsapp.program.base.constant.MyUrl;
import com.telribex.reginet.vmsapp.program.mine.order.shop.entity.ShopOrderJson;
import com.telribex.reginet.vmsapp.program.mine.pay.paying.ShopPayActivity;
import com.telribex.reginet.vmsapp.program.shop.ui.ShopDetailActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopOrderDetailActivityTest {
    @Rule
    public Shop.Server server = new Shop.Server();

    /**
     * The intent carries only order_number, so the screen must fetch the order itself. The wait
     * ends once the number text is non-empty, meaning the reply has been shown. The controller is
     * returned so a caller can drive the lifecycle later.
     */
    private static ActivityController<ShopOrderDetailActivity> start(String number) {
        Intent intent = new Intent().putExtra("order_number", number);
        ActivityController<ShopOrderDetailActivity> controller = Robolectric.buildActivity(ShopOrderDetailActivity.class, intent).setup();
        Shop.await(() -> controller.get().tvDetailOrderNumber.getText().length() > 0);
        return controller;
    }

    private static ShopOrderDetailActivity open(String number) {
        return start(number).get();
    }

    private static String shown(TextView view) {
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-";
    }

    @Test
    public void opensAnOrderByNumberAndCancelsIt() {
        // S1002 is unpaid, so its cancel button offers cancelling.
        ShopOrderDetailActivity activity = open("S1002");
        assertEquals("订单编号：S1002", activity.tvDetailOrderNumber.getText().toString());
        assertEquals("取消订单", activity.tvOrderCancel.getText().toString());
        Shop.click(activity.tvOrderCancel);
        Shop.confirm();
        // The cancel refreshes the order from the server. Then the state text shows cancelled, and
        // the same button becomes delete.
        Shop.await(() -> "已取消".equals(shown(activity.tvOrderState)));
        assertEquals("-1", Shop.state("S1002"));
        assertEquals("删除订单", shown(activity.tvOrderCancel));
        // The countdown stopped with the unpaid state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // An empty pay text two looper seconds later means the button was cleared and no later
        // tick wrote to it again.
        assertEquals("", activity.tvOrderSubmit.getText().toString());
    }

    /**
     * Consumes the next started intent, so successive calls check launches in order. No launch at
     * all shows up as a NullPointerException.
     */
    private static Intent opened(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void buttonsOpenTheirScreensAndCallTheMerchant() {
        ShopOrderDetailActivity unpaid = open("S1002");
        // The contact button first shows the merchant's number as the dialog message. Only
        // confirming starts the dial intent.
        Shop.click(unpaid.tvOrderContact);
        assertEquals("4008001234", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        Shop.confirm();
        Intent dial = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:4008001234", dial.getAction() + " " + dial.getData());
        // Tapping the first goods row opens that product, passing its id as the extra.
        Shop.click(unpaid.rvShop.getChildAt(0));
        assertEquals("S1002-1", opened(unpaid, ShopDetailActivity.class).getStringExtra("id"));
        Shop.click(unpaid.tvOrderSubmit);
        assertEquals("40.00", opened(unpaid, ShopPayActivity.class).getStringExtra("other_price"));

        ShopOrderDetailActivity paid = open("S1003");
        // For paid order S1003 the cancel button requests a refund. It asks first, then opens the
        // refund form for the order.
        Shop.click(paid.tvOrderCancel);
        Shop.confirm();
        assertEquals("S1003", opened(paid, ShopRefundActivity.class).getStringExtra("order_number"));
        ShopOrderDetailActivity refunding = open("S1010");
        // A refund in progress opens its status screen without asking, passing the whole order as
        // bean.
        Shop.click(refunding.tvOrderCancel);
        assertEquals("S1010", ((ShopOrderJson.DataBean) opened(refunding, ShopRefundingActivity.class)
                .getSerializableExtra("bean")).getOrder_number());
        ShopOrderDetailActivity shipped = open("S1004");
        Shop.click(shipped.tvOrderMiddle);
        assertEquals("S1004", opened(shipped, ShopLogisticsActivity.class).getStringExtra("order_number"));
        ShopOrderDetailActivity finished = open("S1006");
        // A finished order's goods rows carry an evaluate button that opens the review screen for
        // the order.
        Shop.click(finished.rvShop.getChildAt(0).findViewById(R.id.tv_goods_evaluate));
        assertEquals("S1006", opened(finished, ShopTalkAboutActivity.class).getStringExtra("order_number"));
    }

    @Test
    public void buttonsFollowOrderAndRefundState() {
        // Hidden views read as "-". Only S1005 shows a delivery time, and only S1008 and S1009
        // show a state text.
        String[][] cases = {
                // order, status, cancel button, middle button, submit button, delivery time
                {"S1003", "-", "申请退款", "-", "-", "-"},
                {"S1010", "-", "退货申请中", "-", "-", "-"},
                {"S1004", "-", "申请退货", "查看物流", "确认收货", "-"},
                {"S1005", "-", "申请退货", "-", "确认收货", "预计 18:30 送达"},
                {"S1006", "-", "申请退货", "-", "-", "-"},
                {"S1007", "-", "删除订单", "-", "-", "-"},
                {"S1008", "已取消", "删除订单", "-", "-", "-"},
                {"S1009", "已退款", "删除订单", "-", "-", "-"},
        };
        for (String[] c : cases) {
            ShopOrderDetailActivity a = open(c[0]);
            String[] got = {c[0], shown(a.tvOrderState), shown(a.tvOrderCancel), shown(a.tvOrderMiddle),
                    shown(a.tvOrderSubmit), shown(a.tvTime)};
            // Comparing the joined strings means a failure prints all six expected and shown
            // values side by side.
            assertEquals(String.join(",", c), String.join(",", got));
        }
        // A finished order with refund_state 10 offers evaluation of its goods.
        View row = open("S1006").rvShop.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_goods_evaluate).getVisibility());
    }

    @Test
    public void unpaidOrderCountsDownAndCancelsAtZero() {
        // Made two hours ago: nearly 22 hours of the day to pay are left.
        ActivityController<ShopOrderDetailActivity> paying = start("S1002");
        TextView submit = paying.get().tvOrderSubmit;
        // The pattern accepts 21:50:00 through 21:59:59, so seconds lost to start-up do not
        // matter.
        assertTrue(submit.getText().toString().matches("去支付\\(21:5\\d:\\d\\d\\)"));
        // Paying closes the screen, and the countdown ends with it.
        Shop.click(submit);
        // The label is captured after destroy and compared two looper seconds later. An unchanged
        // text means the timer no longer ticks.
        paying.pause().stop().destroy();
        String label = submit.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(label, submit.getText().toString());
        // nav_id 15, made ten minutes ago: 49 minutes of the hour are left.
        ShopOrderDetailActivity activity = open("S1001");
        // The pattern allows 48:00 through 49:59, covering a minute boundary crossed while the
        // screen starts.
        assertTrue(activity.tvOrderSubmit.getText().toString().matches("去支付\\(4[89]:\\d\\d\\)"));
        assertEquals("预计 18:30 送达", activity.tvTime.getText().toString());
        // Fifty looper minutes exceed the time left, so the countdown reaches zero and cancels by
        // itself. The wait then lets the cancel's reply arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(50));
        Shop.await(() -> "已取消".equals(shown(activity.tvOrderState)));
        assertEquals("-1", Shop.state("S1001"));
    }

    @Test
    public void showsThreeGoodsUntilAskedAndThePaidSum() {
        ShopOrderDetailActivity activity = open("S1002");
        assertEquals("支付价格：￥45.00", activity.tvShopFoodPayPrice.getText().toString());
        // With four goods, only three rows show until the toggle is tapped. Each tap switches both
        // the row count and the toggle's text.
        assertEquals(3, activity.rvShop.getAdapter().getItemCount());
        assertEquals("查看更多", shown(activity.tvLookMore));
        Shop.click(activity.tvLookMore);
        assertEquals(4, activity.rvShop.getAdapter().getItemCount());
        assertEquals("全部收回", activity.tvLookMore.getText().toString());
        Shop.click(activity.tvLookMore);
        assertEquals(3, activity.rvShop.getAdapter().getItemCount());
    }

    @Test
    public void serverRefusalsFailuresAndGoneOrders() throws IOException {
        // The order was received elsewhere: the server's refusal is shown.
        ShopOrderDetailActivity shipped = open("S1004");
        // Confirming receipt directly on the server changes the order behind the screen. The
        // screen's own confirm is then refused, and the server's message becomes the toast.
        Shop.post(MyUrl.ShopSureRecv, "S1004");
        Shop.click(shipped.tvOrderSubmit);
        Shop.confirm();
        Shop.await(() -> "订单状态不允许此操作".equals(ShadowToast.getTextOfLatestToast()));

        // The order is deleted elsewhere between its cancel and the refresh: the screen closes.
        ShopOrderDetailActivity unpaid = open("S1002");
        Shop.click(unpaid.tvOrderCancel);
        // Only the press runs, so that the cancel's reply waits until the order is deleted.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        // awaitState polls the server without running the looper until the cancel has landed. Only
        // then is the order deleted.
        Shop.awaitState("S1002", "-1");
        Shop.post(MyUrl.ShopDeleteOrder, "S1002");
        // Running the looper delivers the cancel's reply. Its refresh finds no order, so the
        // screen toasts and finishes.
        Shop.await(unpaid::isFinishing);
        assertEquals("此订单已被删除", ShadowToast.getTextOfLatestToast());

        // The server can't be reached.
        ShopOrderDetailActivity other = open("S1001");
        server.stop();
        // With the server stopped, the cancel request fails and the network-error toast must
        // appear.
        Shop.click(other.tvOrderCancel);
        Shop.confirm();
        Shop.await(() -> "请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
