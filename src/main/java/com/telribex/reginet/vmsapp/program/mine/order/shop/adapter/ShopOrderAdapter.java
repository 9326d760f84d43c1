/*
 * Binds each shop-order list row and turns taps into calls on a ShopOrderItemClickListener. A tap
 * on the row root opens the order's details. Each of the two action buttons reads its own text
 * when tapped and picks a callback from the same label-to-callback table. Actions that change the
 * order (refund, return, delete, confirm receipt, cancel) first show an AlertDialog, and the
 * listener is called only from its positive button. Every callback receives the row position that
 * was passed to convert when the row was bound.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.base.adapter.TongAdapter;
import com.telribex.reginet.vmsapp.program.mine.order.shop.interfaces.ShopOrderItemClickListener;
import com.telribex.reginet.vmsapp.utils.LogUtils;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.IMultiItem;

/**
 * Both fields are set once in the constructor and read only inside click callbacks. They must
 * therefore stay usable while rows can be tapped. A null listener fails on the first tap, not at
 * bind time.
 */
public class ShopOrderAdapter extends TongAdapter {


    private ShopOrderItemClickListener wDDDNewListener;
    /**
     * Used only to build the confirmation dialogs. The androidx AlertDialog needs a context with
     * an AppCompat theme, in practice the hosting Activity.
     */
    private Context context;


    public ShopOrderAdapter(Context context, ShopOrderItemClickListener wDDDNewListener) {
        this.wDDDNewListener = wDDDNewListener;
        this.context = context;
    }

    /**
     * Runs on every bind, including when a recycled view is reused. setOnClickListener replaces
     * the old listener, so a view only carries callbacks for the position it was last bound to.
     */
    @Override
    public void convert(final BaseViewHolder holder, IMultiItem item, final int position) {
        // The base binding runs before any listener is attached. The switches below read each
        // button's text at tap time, so whatever label is on the button by then decides the
        // action.
        super.convert(holder, item, position);
        LogUtils.e("****************************************");
        // The row tap always opens details, whatever the buttons currently show.
        holder.find(R.id.rl_item_wddd_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wDDDNewListener.WDDDOnItemLookDetail(position);
            }
        });
        // Secondary action button. Its switch must be kept identical to the one for wddd_item_do.
        final TextView do2 = (TextView) holder.find(R.id.wddd_item_do2);

        // The action depends on the button's current label
        do2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label must match exactly. For example, text "立即支付" (pay now) calls
                // WDDDOnItemPay(position). Any other text, including an empty one or one with
                // extra spaces, falls to default and only logs.
                switch (do2.getText().toString()) {
                    case "立即支付":
                        wDDDNewListener.WDDDOnItemPay(position);
                        break;
                    case "申请退款":
                        // "申请退款" (apply for refund) and "申请退货" (apply for return) both end in
                        // WDDDOnItemRefundGoods after confirmation. The negative button has a null
                        // listener, so it just closes the dialog without a callback.
                        new AlertDialog.Builder(context).setMessage("确定要申请退款吗").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemRefundGoods(position);

                            }
                        }).show();
                        break;
                    case "申请退货":
                        new AlertDialog.Builder(context).setMessage("确定要申请退货吗").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemRefundGoods(position);

                            }
                        }).show();
                        break;
                    // "退货申请中", "退货中", "退货申请成功" and "已退货" (return pending, returning, return
                    // approved, returned) all share WDDDOnItemRefundingGoods. The listener cannot
                    // tell them apart by this call.
                    case "退货申请中":
                        wDDDNewListener.WDDDOnItemRefundingGoods(position);
                        break;
                    case "退货中":
                        wDDDNewListener.WDDDOnItemRefundingGoods(position);
                        break;
                    case "退货申请成功":
                        wDDDNewListener.WDDDOnItemRefundingGoods(position);
                        break;
                    case "提醒发货":
                        wDDDNewListener.WDDDOnItemRemindingShipments(position);
                        break;
                    // "退货失败" (return failed) is the only label routed to WDDDOnItemUnRefundGoods.
                    case "退货失败":
                        wDDDNewListener.WDDDOnItemUnRefundGoods(position);
                        break;
                    case "删除订单":
                        new AlertDialog.Builder(context).setMessage("确定要删除订单吗").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemDelOrder(position);

                            }
                        }).show();
                        break;
                    case "确认收货":
                        // Confirm-receipt uses yes/no buttons instead of confirm/cancel. Only "是"
                        // (yes) calls WDDDOnItemSureRec.
                        new AlertDialog.Builder(context).setMessage("您确认已经收到商品？").setNegativeButton("否",null).setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemSureRec(position);

                            }
                        }).show();
                        break;
                    case "再次购买":
                        wDDDNewListener.WDDDOnItemAnginOrder(position);
                        break;
                    case "查看物流":
                        wDDDNewListener.WDDDOnItemLogistics(position);
                        break;
                    case "取消订单":
                        // Here the negative button is also labelled "取消" (cancel) while the
                        // question is about cancelling the order. Only the positive "确定" (confirm)
                        // reaches WDDDOnItemCancel. Tapping "取消" keeps the order.
                        new AlertDialog.Builder(context).setMessage("确定要取消订单吗").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemCancel(position);

                            }
                        }).show();
                        break;
                    case "已退货":
                        wDDDNewListener.WDDDOnItemRefundingGoods(position);
                        break;
                    // Reached for any label not listed above. Nothing is called back, so a new
                    // label added to the layout code does nothing until a case is added here and
                    // in the other switch.
                    default:
                        LogUtils.e("未知操作");
                        break;
                }
            }
        });
        // Primary action button, with the same table as wddd_item_do2. A label added to only one
        // switch works on that button and just logs "未知操作" (unknown operation) on the other.
        final TextView do1 = (TextView) holder.find(R.id.wddd_item_do);
        do1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (do1.getText().toString()) {
                    case "立即支付":
                        wDDDNewListener.WDDDOnItemPay(position);
                        break;
                    case "申请退款":
                        new AlertDialog.Builder(context).setMessage("确定要申请退款吗").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemRefundGoods(position);

                            }
                        }).show();
                        break;
                    case "申请退货":
                        new AlertDialog.Builder(context).setMessage("确定要申请退货吗").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemRefundGoods(position);

                            }
                        }).show();
                        break;
                    case "退货申请中":
                        wDDDNewListener.WDDDOnItemRefundingGoods(position);
                        break;
                    case "退货中":
                        wDDDNewListener.WDDDOnItemRefundingGoods(position);
                        break;
                    case "退货申请成功":
                        wDDDNewListener.WDDDOnItemRefundingGoods(position);
                        break;
                    case "提醒发货":
                        wDDDNewListener.WDDDOnItemRemindingShipments(position);
                        break;
                    case "退货失败":
                        wDDDNewListener.WDDDOnItemUnRefundGoods(position);
                        break;
                    case "删除订单":
                        new AlertDialog.Builder(context).setMessage("确定要删除订单吗").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemDelOrder(position);

                            }
                        }).show();
                        break;
                    case "确认收货":
                        new AlertDialog.Builder(context).setMessage("您确认已经收到商品？").setNegativeButton("否",null).setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemSureRec(position);

                            }
                        }).show();
                        break;
                    case "再次购买":
                        wDDDNewListener.WDDDOnItemAnginOrder(position);
                        break;
                    case "查看物流":
                        wDDDNewListener.WDDDOnItemLogistics(position);
                        break;
                    case "取消订单":
                        new AlertDialog.Builder(context).setMessage("确定要取消订单吗").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wDDDNewListener.WDDDOnItemCancel(position);

                            }
                        }).show();
                        break;
                    case "已退货":
                        wDDDNewListener.WDDDOnItemRefundingGoods(position);
                        break;
                    default:
                        LogUtils.e("未知操作");
                        break;
                }
            }
        });
    }


}
