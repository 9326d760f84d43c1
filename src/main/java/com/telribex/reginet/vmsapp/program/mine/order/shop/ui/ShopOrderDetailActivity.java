/*
 * Shows one shop order. It loads the order from an intent extra bean, or from the server by order
 * number, and fills in the header, prices and goods list. It then draws a progress row and action
 * buttons that depend on order state and refund state. Every server call goes through MyHttpUtils
 * with the shared handler, whose message codes choose how each JSON reply is read: 1 and 8 load
 * the order, 2 to 5 report cancel, confirm, delete and refund results, 6 stores the merchant
 * phone, and 7 drives the once-a-second payment countdown. The bottom buttons keep no separate
 * action field: onViewClicked reads their current text, so the labels written in initOrderState
 * act as the page state.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.base.constant.MyUrl;
import com.telribex.reginet.vmsapp.program.base.ui.BaseActivity;
import com.telribex.reginet.vmsapp.program.mine.order.shop.entity.ShopOrderJson;
import com.telribex.reginet.vmsapp.program.mine.pay.paying.ShopPayActivity;
import com.telribex.reginet.vmsapp.program.shop.adapter.ShopOrderDetailAdapter;
import com.telribex.reginet.vmsapp.program.shop.interfaces.ShopItemClickListener;
import com.telribex.reginet.vmsapp.program.shop.ui.ShopDetailActivity;
import com.telribex.reginet.vmsapp.utils.CommonUtil;
import com.telribex.reginet.vmsapp.utils.DialogUtil;
import com.telribex.reginet.vmsapp.utils.LogUtils;
import com.telribex.reginet.vmsapp.utils.MyHttpUtils;
import com.telribex.reginet.vmsapp.utils.ToastUtil;
import com.telribex.reginet.vmsapp.view.FullyLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 商城订单详情页
 */
public class ShopOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_order_state1)
    ImageView ivOrderState1;
    @BindView(R.id.iv_order_state2)
    ImageView ivOrderState2;
    @BindView(R.id.iv_order_state3)
    ImageView ivOrderState3;
    @BindView(R.id.iv_order_state4)
    ImageView ivOrderState4;
    @BindView(R.id.iv_order_state5)
    ImageView ivOrderState5;
    @BindView(R.id.tv_order_state1)
    TextView tvOrderState1;
    @BindView(R.id.tv_order_state2)
    TextView tvOrderState2;
    @BindView(R.id.tv_order_state3)
    TextView tvOrderState3;
    @BindView(R.id.tv_order_state4)
    TextView tvOrderState4;
    @BindView(R.id.tv_order_state5)
    TextView tvOrderState5;
    @BindView(R.id.tv_detail_order_number)
    TextView tvDetailOrderNumber;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_food_order_create_time)
    TextView tvFoodOrderCreateTime;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_shop_order_user_name)
    TextView tvShopOrderUserName;
    @BindView(R.id.tv_shop_order_user_tel)
    TextView tvShopOrderUserTel;
    @BindView(R.id.tv_shop_order_user_add)
    TextView tvShopOrderUserAdd;
    @BindView(R.id.tv_shop_order_user_info)
    RelativeLayout tvShopOrderUserInfo;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_shop_food_all_price)
    TextView tvShopFoodAllPrice;
    @BindView(R.id.tv_shop_food_fee)
    TextView tvShopFoodFee;
    @BindView(R.id.tv_shop_food_pay_price)
    TextView tvShopFoodPayPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_order_contact)
    TextView tvOrderContact;
    @BindView(R.id.ll_order_state1)
    LinearLayout llOrderState1;
    @BindView(R.id.ll_order_state2)
    LinearLayout llOrderState2;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tv_order_middle)
    TextView tvOrderMiddle;
    @BindView(R.id.tv_order_submit)
    TextView tvOrderSubmit;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The order being shown, taken from the "bean" extra or from the first element of the server's
     * data array. initOrderState and most actions read it without a null check, so they depend on
     * it being set first.
     */
    private ShopOrderJson.DataBean bean;
    /**
     * Order number extra. It is used to fetch the order when no bean was passed, and as the
     * fallback in refreshOrder and in the evaluate intent.
     */
    private String order_number;
    /**
     * Every goods line of the order, refilled by loadData from bean.getGoods_list() on each load.
     */
    private List<ShopOrderJson.DataBean.GoodsListBean> dataAllList;
    /**
     * The subset the adapter shows: the first three items of dataAllList when collapsed, all of
     * them when expanded. showThree and showAll only append, so every caller clears it first.
     */
    private List<ShopOrderJson.DataBean.GoodsListBean> dataShowList;
    /**
     * True after showAll and false after showThree; the look-more click reads it to decide which
     * view to switch to.
     */
    private boolean isMoreShow;
    private ShopOrderDetailAdapter adapter;
    /**
     * Passed to the adapter together with the list. It is set true only in initOrderState, for
     * state "4" with refund state "10" or for state "5", and nothing here sets it back to false.
     */
    private boolean isEvaluate;
    /**
     * Seconds left before the automatic cancel request, decremented once per handler message 7.
     */
    private Long downCount;
    /**
     * Merchant phone from the reply to message 6. It stays null until that reply succeeds, and
     * contactOrder then uses its fixed fallback number.
     */
    private String phoneOrder;
    /**
     * nav_id of the first goods item, set in loadData. The value "15" changes the shop label,
     * shows the delivery time, hides the logistics button and shortens the payment window to one
     * hour. It starts empty, so comparisons made before loadData runs take the other branch.
     */
    private String nav_id="";

    /**
     * Created with the no-argument constructor, so it is bound to the thread that builds the
     * activity, and each case below may update views. The what codes match those passed to
     * MyHttpUtils.okHttpUtilsHead by the request methods further down.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Every request in this class passes 0 next to its reply code; that code ends up
                // in this network-error toast.
                case 0:
                    ToastUtil.showShort(ShopOrderDetailActivity.this, "请检查网络！");
                    break;
                // Reply to refreshOrder. Only the state section and buttons are redrawn through
                // initOrderState; the header, prices and goods list keep what loadData last
                // showed.
                case 1:
                    String result1 = (String) msg.obj;
                    LogUtils.e("order_number获取订单信息：" + result1);
                    try {
                        JSONObject object = new JSONObject(result1);
                        String code = object.getString("code");
                        // Success is the string "1" in the code field. getString throws if the
                        // field is missing, and the catch below swallows that, leaving the screen
                        // unchanged.
                        if (code.equals("1")) {//请求成功
                            Gson gson = new Gson();
                            ShopOrderJson shopJson = gson.fromJson(result1, ShopOrderJson.class);
                            // An empty or absent data array means the server no longer returns the
                            // order, so a toast is shown and the screen closes.
                            if (shopJson != null && shopJson.getData() != null && shopJson.getData().size() > 0) {
                                bean = shopJson.getData().get(0);
                                initOrderState();
                            } else {
                                ToastUtil.showShort("此订单已被删除");
                                // finish runs 100 ms later on the same handler, after the toast
                                // call has returned.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 100);
                            }
                        } else {//请求失败
                            ToastUtil.showShort(ShopOrderDetailActivity.this, object.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Cancel reply, reached from the cancel dialog or when the countdown hits zero. On
                // success the order is fetched again so the buttons follow the server's new state.
                case 2:
                    String result2 = (String) msg.obj;
                    LogUtils.e("取消商城订单：" + result2);
                    try {
                        JSONObject object = new JSONObject(result2);
                        String code = object.getString("code");
                        if (code.equals("1")) {//请求成功
                            ToastUtil.showShort("取消成功");
                            refreshOrder();
                        } else {//请求失败
                            ToastUtil.showShort(ShopOrderDetailActivity.this, object.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Confirm-receipt reply. On success the order is reloaded so initOrderState
                // redraws the buttons from the new state.
                case 3:
                    String result3 = (String) msg.obj;
                    LogUtils.e("确认收货订单：" + result3);
                    try {
                        JSONObject object = new JSONObject(result3);
                        String code = object.getString("code");
                        if (code.equals("1")) {//请求成功
                            ToastUtil.showShort("确认收货成功");
                            refreshOrder();
                        } else {//请求失败
                            ToastUtil.showShort(ShopOrderDetailActivity.this, object.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Delete reply. No order is left to reload, so on success the screen closes after
                // 500 ms.
                case 4:
                    String result4 = (String) msg.obj;
                    LogUtils.e("删除订单：" + result4);
                    try {
                        JSONObject object = new JSONObject(result4);
                        String code = object.getString("code");
                        if (code.equals("1")) {//请求成功
                            ToastUtil.showShort("删除成功");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        } else {//请求失败
                            ToastUtil.showShort(ShopOrderDetailActivity.this, object.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Reply to the request sent by refundOrder. On success the order is reloaded the
                // same way as after cancel or confirm.
                case 5:
                    String result5 = (String) msg.obj;
                    LogUtils.e("申请退款订单：" + result5);
                    try {
                        JSONObject object = new JSONObject(result5);
                        String code = object.getString("code");
                        if (code.equals("1")) {//请求成功
                            ToastUtil.showShort("退款已经发起成功，请留意消息通知");
                            refreshOrder();
                        } else {//请求失败
                            ToastUtil.showShort(ShopOrderDetailActivity.this, object.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Merchant phone reply; it only stores the number and draws nothing. With
                // org.json, a missing data object or phone field throws inside the try, and
                // phoneOrder keeps its old value.
                case 6:
                    String result6 = (String) msg.obj;
                    LogUtils.e("商家联系方式：" + result6);
                    try {
                        JSONObject object = new JSONObject(result6);
                        String code = object.getString("code");
                        if (code.equals("1")) {//请求成功
                            JSONObject jsonObject = object.getJSONObject("data");
                            if (jsonObject != null) {
                                phoneOrder = jsonObject.getString("phone");
                            }
                        } else {//请求失败
                            ToastUtil.showShort(ShopOrderDetailActivity.this, object.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Countdown tick. It shows the remaining seconds on the pay button, decrements,
                // and reposts itself after one second until the count reaches zero, then sends the
                // cancel request. Example: starting at 3, successive ticks show 3, 2 and 1; after
                // the third tick downCount is 0 and cancelOrder runs, so no tick shows 0.
                case 7:
                    String countS = CommonUtil.formatDateTime(downCount);
                    // CommonUtil.formatDateTime turns the second count into the shown text. The
                    // reset in initOrderState stops the tick and clears this label when the order
                    // state changes.
                    tvOrderSubmit.setText("去支付"+"(" + countS + ")");
                    downCount--;
                    if (downCount <= 0) {
                        cancelOrder();
                    } else {
                        handler.sendEmptyMessageDelayed(7, 1000);
                    }
                    break;
                // Reply to the first fetch made by initData when only an order number was passed.
                // Unlike code 1 it runs the full loadData, and an empty data array is silently
                // ignored.
                case 8:
                    String result8 = (String) msg.obj;
                    LogUtils.e("order_number获取订单信息：" + result8);
                    try {
                        JSONObject object = new JSONObject(result8);
                        String code = object.getString("code");
                        if (code.equals("1")) {//请求成功
                            Gson gson = new Gson();
                            ShopOrderJson shopJson = gson.fromJson(result8, ShopOrderJson.class);
                            if (shopJson != null && shopJson.getData() != null && shopJson.getData().size() > 0) {
                                bean = shopJson.getData().get(0);
                                loadData();
                            }
                        } else {//请求失败
                            ToastUtil.showShort(ShopOrderDetailActivity.this, object.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    /**
     * Fetches the order again by number after an action succeeds, with reply code 1. It prefers
     * the loaded bean's number and falls back to the intent's order_number. If neither exists, it
     * shows the deleted toast and closes the screen.
     */
    private void refreshOrder() {
        HashMap<String, String> map = new HashMap<>();
        if (bean != null) {
            map.put("order_number", bean.getOrder_number());
            MyHttpUtils.okHttpUtilsHead(this, map, handler, 1, 0, MyUrl.ShopOrderList);
        } else {
            if (!TextUtils.isEmpty(order_number)) {
                map.put("order_number", order_number);
                MyHttpUtils.okHttpUtilsHead(this, map, handler, 1, 0, MyUrl.ShopOrderList);
            }else {
                ToastUtil.showShort("此订单已被删除");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 100);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order_detail;
    }

    /**
     * Reads the two ways this screen can be opened: a full order bean, or only an order number.
     * Both may be present, and wherever both are checked the bean wins.
     */
    @Override
    public void getPreIntent() {
        bean = (ShopOrderJson.DataBean) getIntent().getSerializableExtra("bean");
        order_number = getIntent().getStringExtra("order_number");
        if (bean != null) {
            LogUtils.e("bean.getOrder_state():" + bean.getOrder_state());
        } else {
            LogUtils.e("order_number:" + order_number);
        }
    }

    /**
     * The adapter is built before any order data exists, so dataShowList may still be null here.
     * The real list and evaluate flag reach it later through setListAndEvaluate in initOrderState.
     */
    @Override
    public void initView() {
        initTitleBar("订单详情");
        adapter = new ShopOrderDetailAdapter(this, dataShowList, isEvaluate);
        rvShop.setAdapter(adapter);
    }

    /**
     * Holds the most recent confirmation dialog builder; each case of the cancel button builds a
     * fresh one.
     */
    private AlertDialog.Builder builder;

    /**
     * With a bean, the page is drawn at once and only the merchant phone is fetched. With only an
     * order number, the order (reply code 8, which then calls loadData) and the phone are both
     * requested. Their replies may arrive in either order because they write different fields.
     * With neither, nothing is requested and the page stays empty.
     */
    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        if (bean != null) {
            map.put("order_number", bean.getOrder_number());
            MyHttpUtils.okHttpUtilsHead(ShopOrderDetailActivity.this, map, handler, 6, 0, MyUrl.ShopPhone);
            loadData();
        }else {
            if (!TextUtils.isEmpty(order_number)) {
                map.put("order_number", order_number);
                MyHttpUtils.okHttpUtilsHead(ShopOrderDetailActivity.this, map, handler, 8, 0, MyUrl.ShopOrderList);
                MyHttpUtils.okHttpUtilsHead(ShopOrderDetailActivity.this, map, handler, 6, 0, MyUrl.ShopPhone);
            }
        }
    }

    /**
     * Fills every field from bean, rebuilds both goods lists, then calls initOrderState for the
     * buttons. It has to run before any other initOrderState call, because nav_id and dataShowList
     * are set here.
     */
    private void loadData() {
        if (bean != null) {
            tvDetailOrderNumber.setText("订单编号：" + bean.getOrder_number());
            tvFoodOrderCreateTime.setText("下单时间：" + bean.getCreate_time());
            // Appending "" turns a null name, phone or address into the text "null" instead of
            // failing.
            tvShopOrderUserName.setText(bean.getName() + "");
            tvShopOrderUserTel.setText(bean.getPhone() + "");
            tvShopOrderUserAdd.setText(bean.getUser_address() + "");
            // Price and fee stay as server strings. Each line is written only when its string is
            // non-empty; otherwise the view keeps its previous text.
            if (!TextUtils.isEmpty(bean.getPrice())) {
                tvShopFoodAllPrice.setText("商品价格：￥" + bean.getPrice());
            }
            if (!TextUtils.isEmpty(bean.getDistribution_fee())) {
                tvShopFoodFee.setText("运费价格：￥" + bean.getDistribution_fee());
            }
            // The paid total is added with BigDecimal so decimal prices sum exactly. Example:
            // price "12.50" and fee "5" give 17.50. Without a fee, the goods price alone is shown.
            if (!TextUtils.isEmpty(bean.getPrice()) && !TextUtils.isEmpty(bean.getDistribution_fee())) {
                BigDecimal priceBigDecimal = new BigDecimal(bean.getPrice());
                BigDecimal feeBigDecimal = new BigDecimal(bean.getDistribution_fee());
                BigDecimal actulPriceBigDecimal = priceBigDecimal.add(feeBigDecimal);//实付总额
                tvShopFoodPayPrice.setText("支付价格：￥" + actulPriceBigDecimal);
            } else if (!TextUtils.isEmpty(bean.getPrice())) {
                tvShopFoodPayPrice.setText("支付价格：￥" + bean.getPrice());
            }
            if (!TextUtils.isEmpty(bean.getRemark())) {
                tvRemark.setText("备注：" + bean.getRemark());
            }
            // The lists are created lazily and cleared on every call, so a second load replaces
            // the goods instead of appending to them.
            if (dataAllList == null) {
                dataAllList = new ArrayList<>();
            }
            if (dataShowList == null) {
                dataShowList = new ArrayList<>();
            }
            dataAllList.clear();
            dataShowList.clear();
            dataAllList.addAll(bean.getGoods_list());

            //超过三个购物就显示可收放的按钮
            if (dataAllList != null && dataAllList.size() > 3) {
                tvLookMore.setVisibility(View.VISIBLE);
                showThree();
            } else {
                tvLookMore.setVisibility(View.GONE);
                showAll();
            }
            // A new FullyLinearLayoutManager is set on each load, replacing the previous one.
            rvShop.setLayoutManager(new FullyLinearLayoutManager(this));
            // initOrderState, called at the end of this method, clears this button text and sets
            // it again per order state, so the final label comes from there.
            if ("0".equals(bean.getRefund_state())) {
                tvOrderCancel.setText("退货申请中");
            } else if ("1".equals(bean.getRefund_state())) {
                tvOrderCancel.setText("退货申请成功");
            } else if ("2".equals(bean.getRefund_state())) {
                tvOrderCancel.setText("退货中");
            } else if ("3".equals(bean.getRefund_state())) {
                tvOrderCancel.setText("已退货");
            } else if ("-1".equals(bean.getRefund_state())) {
                tvOrderCancel.setText("退货失败");
            }

            // The shop label and nav_id come from the first goods item only. An empty goods list
            // leaves nav_id at its previous value, which is "" on first load.
            if (bean.getGoods_list() != null && bean.getGoods_list().size() > 0) {
                this.nav_id = bean.getGoods_list().get(0).getNav_id();
                if (!TextUtils.isEmpty(nav_id) && "15".equals(nav_id)) {
                    tvShopType.setText("生鲜超市");
                } else {
                    tvShopType.setText("示例自营");
                }
            }

            // Drawn last, after nav_id and dataShowList are ready.
            initOrderState();

        }
    }

    @Override
    public void initListener() {
        // Positions index dataShowList, the visible subset, not dataAllList. Both callbacks ignore
        // positions outside it.
        adapter.setOnItemClick(new ShopItemClickListener() {
            @Override
            public void itemClick(View v, int postion) {
                if (postion >= 0 && dataShowList != null && postion < dataShowList.size()) {
                    Intent intent = new Intent(ShopOrderDetailActivity.this, ShopDetailActivity.class);
                    // The goods id is sent as a string under "id".
                    intent.putExtra("id", "" + dataShowList.get(postion).getGoods_id());
                    startActivity(intent);
                }
            }

            @Override
            public void evaluateClick(View v, int postion) {//去评价
                if (postion >= 0 && dataShowList != null && postion < dataShowList.size()) {
                    Intent intent = new Intent(ShopOrderDetailActivity.this, ShopTalkAboutActivity.class);
                    intent.putExtra("id", "" + dataShowList.get(postion).getGoods_id());
                    // The order number comes from bean, falling back to the intent's order_number
                    // when bean's is empty. If neither is present, the extra is left out.
                    if (!TextUtils.isEmpty(bean.getOrder_number())) {
                        intent.putExtra("order_number", bean.getOrder_number());
                    } else {
                        if (!TextUtils.isEmpty(order_number)) {
                            intent.putExtra("order_number", order_number);
                        }
                    }
                    intent.putExtra("img", "" + dataShowList.get(postion).getImage_url());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 根据订单状态和退货状态刷新界面
     */
    private void initOrderState() {
        // Needs bean to be non-null; it is called from loadData and from handler code 1, both
        // after bean is assigned. The evaluate flag and the current visible list are passed to the
        // adapter on every redraw.
        if ("4".equals(bean.getOrder_state()) && "10".equals(bean.getRefund_state())) {
            isEvaluate = true;
        } else if ("5".equals(bean.getOrder_state())) {
            isEvaluate = true;
        }
        adapter.setListAndEvaluate(dataShowList, isEvaluate);

        // Every button, step row and text is reset first, and the countdown stopped, so a refresh
        // that moves the order to another state leaves nothing of the previous state running.
        handler.removeMessages(7);
        ivOrderState2.setSelected(false);
        ivOrderState4.setSelected(false);
        ivOrderState5.setSelected(false);

        tvOrderSubmit.setText("");
        tvOrderMiddle.setText("");
        tvOrderCancel.setText("");
        llState.setVisibility(View.GONE);
        tvOrderMiddle.setVisibility(View.GONE);
        tvOrderSubmit.setVisibility(View.GONE);
        tvOrderCancel.setVisibility(View.GONE);
        tvOrderState.setVisibility(View.GONE);
        llOrderState1.setVisibility(View.GONE);
        llOrderState2.setVisibility(View.GONE);
        // The contact button is shown in every state, with the exact label that onViewClicked
        // matches.
        tvOrderContact.setText("联系商家");
        tvOrderContact.setVisibility(View.VISIBLE);
        tvTime.setText("");
        tvTime.setVisibility(View.GONE);

        // Each case shows the step rows, lights the step icons up to its stage and sets the labels
        // that onViewClicked dispatches on. An unlisted state leaves everything hidden except the
        // contact button. A null state throws, since a switch on a String calls hashCode.
        switch (bean.getOrder_state()) {
            // Unpaid: pay and cancel are offered. The pay label is replaced by the countdown text
            // as soon as the timer below starts.
            case "0":
                llOrderState1.setVisibility(View.VISIBLE);
                llOrderState2.setVisibility(View.VISIBLE);
                tvOrderSubmit.setText("立即支付");
                tvOrderCancel.setText("取消订单");
                llState.setVisibility(View.VISIBLE);
                tvOrderSubmit.setVisibility(View.VISIBLE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                // The expected delivery time appears only for nav_id "15" orders that carry one.
                if("15".equals(nav_id)&&!TextUtils.isEmpty(bean.getDistribution_time())){
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("预计 "+bean.getDistribution_time()+" 送达");
                }
                break;
            // State 1 lights the second step. A refund in progress shows its status label, which
            // opens ShopRefundingActivity when tapped; otherwise the button offers "申请退款", and
            // nav_id "15" orders also show the delivery time.
            case "1":
                llOrderState1.setVisibility(View.VISIBLE);
                llOrderState2.setVisibility(View.VISIBLE);
                ivOrderState2.setSelected(true);
                if ("0".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货申请中");
                } else if ("1".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货申请成功");
                } else if ("2".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货中");
                } else if ("3".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("已退货");
                } else if ("-1".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货失败");
                } else {
                    tvOrderCancel.setText("申请退款");
                    if("15".equals(nav_id)&&!TextUtils.isEmpty(bean.getDistribution_time())){
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText("预计 "+bean.getDistribution_time()+" 送达");
                    }
                }
                llState.setVisibility(View.VISIBLE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                break;
            // States 2 and 3 are drawn the same way. The second and fourth steps are lit, and
            // confirm receipt is offered only when no refund status matches. Logistics is shown
            // for every nav_id except "15".
            case "2":
                llOrderState1.setVisibility(View.VISIBLE);
                llOrderState2.setVisibility(View.VISIBLE);
                ivOrderState2.setSelected(true);
                ivOrderState4.setSelected(true);
                if ("0".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货申请中");
                } else if ("1".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货申请成功");
                } else if ("2".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货中");
                } else if ("3".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("已退货");
                } else if ("-1".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货失败");
                } else {
                    tvOrderCancel.setText("申请退货");
                    tvOrderSubmit.setText("确认收货");
                    tvOrderSubmit.setVisibility(View.VISIBLE);
                }
                llState.setVisibility(View.VISIBLE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                if(!"15".equals(nav_id)){
                    tvOrderMiddle.setVisibility(View.VISIBLE);
                    tvOrderMiddle.setText("查看物流");
                }
                if("15".equals(nav_id)&&!TextUtils.isEmpty(bean.getDistribution_time())){
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("预计 "+bean.getDistribution_time()+" 送达");
                }
                break;
            case "3":
                llOrderState1.setVisibility(View.VISIBLE);
                llOrderState2.setVisibility(View.VISIBLE);
                ivOrderState2.setSelected(true);
                ivOrderState4.setSelected(true);
                if ("0".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货申请中");
                } else if ("1".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货申请成功");
                } else if ("2".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货中");
                } else if ("3".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("已退货");
                } else if ("-1".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货失败");
                } else {
                    tvOrderCancel.setText("申请退货");
                    tvOrderSubmit.setText("确认收货");
                    tvOrderSubmit.setVisibility(View.VISIBLE);
                }
                llState.setVisibility(View.VISIBLE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                if(!"15".equals(nav_id)){
                    tvOrderMiddle.setVisibility(View.VISIBLE);
                    tvOrderMiddle.setText("查看物流");
                }
                if("15".equals(nav_id)&&!TextUtils.isEmpty(bean.getDistribution_time())){
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("预计 "+bean.getDistribution_time()+" 送达");
                }
                break;
            // State 4 lights three steps. The delete label set first is always replaced by the
            // refund chain below, so the button ends up with a refund status or "申请退货".
            case "4":
                llOrderState1.setVisibility(View.VISIBLE);
                llOrderState2.setVisibility(View.VISIBLE);
                ivOrderState2.setSelected(true);
                ivOrderState4.setSelected(true);
                ivOrderState5.setSelected(true);

                llState.setVisibility(View.VISIBLE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderCancel.setText("删除订单");
                if ("0".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货申请中");
                } else if ("1".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货申请成功");
                } else if ("2".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货中");
                } else if ("3".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("已退货");
                } else if ("-1".equals(bean.getRefund_state())) {
                    tvOrderCancel.setText("退货失败");
                } else {
                    tvOrderCancel.setText("申请退货");
                }


                break;
            // State 5 offers only delete; its evaluate flag was already set at the top of this
            // method.
            case "5":
                llOrderState1.setVisibility(View.VISIBLE);
                llOrderState2.setVisibility(View.VISIBLE);
                ivOrderState2.setSelected(true);
                ivOrderState4.setSelected(true);
                ivOrderState5.setSelected(true);
                llState.setVisibility(View.VISIBLE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderCancel.setText("删除订单");

                break;
            // States "-1" and "-2" keep the step rows hidden, show a status text instead and offer
            // delete.
            case "-1":
                tvOrderState.setVisibility(View.VISIBLE);
                tvOrderState.setText("已取消");
                tvOrderCancel.setText("删除订单");
                llState.setVisibility(View.VISIBLE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                break;
            case "-2":
                tvOrderState.setVisibility(View.VISIBLE);
                tvOrderState.setText("已退款");
                tvOrderCancel.setText("删除订单");
                llState.setVisibility(View.VISIBLE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                break;

        }
        // Unpaid orders start a countdown from the creation time. nav_id "15" orders get one hour
        // and others 24 hours, and one minute is taken off so the automatic cancel fires a minute
        // early.
        if ("0".equals(bean.getOrder_state())) {
            //计算待付款订单剩余的支付时间
            if("15".equals(nav_id)){
                //生鲜超市
                Long createTimeLong = CommonUtil.timeString2Long(bean.getCreate_time());
                // A creation time that yields null or a non-positive value starts no timer, and
                // the pay button keeps its plain label.
                if (createTimeLong != null && createTimeLong > 0) {
                    Long currentTimeMillis = System.currentTimeMillis();
                    // Example: created at 10:00:00 and now 10:30:00 gives 3,600,000 - 1,800,000 -
                    // 60,000 = 1,740,000 ms. A window already used up sends cancelOrder at once
                    // instead of counting.
                    Long minus = createTimeLong + 60 * 60 * 1000 - currentTimeMillis - 60 * 1000;
                    LogUtils.e("createTimeLong:" + createTimeLong + "    currentTimeMillis:" + currentTimeMillis + "   minus:" + minus);
                    if (minus <= 0) {
                        cancelOrder();
                    } else {
                        // Integer division drops the leftover milliseconds, e.g. 1,740,999 ms
                        // becomes 1740 seconds.
                        downCount = minus / 1000;//提前1分钟取消
                        // Sent with no delay, so the first tick replaces the pay label right away.
                        // removeMessages(7) at the top of this method keeps a refresh from leaving
                        // two timers running.
                        handler.sendEmptyMessage(7);
                    }
                }
            }else {
                //判断时间大小
                Long createTimeLong = CommonUtil.timeString2Long(bean.getCreate_time());
                if (createTimeLong != null && createTimeLong > 0) {
                    Long currentTimeMillis = System.currentTimeMillis();
                    // Same computation with a 24-hour window. Example: created at 10:00 yesterday
                    // and now 09:00 today leaves 3,600,000 - 60,000 = 3,540,000 ms, or 3540
                    // seconds.
                    Long minus = createTimeLong + 24 * 60 * 60 * 1000 - currentTimeMillis - 60 * 1000;
                    LogUtils.e("createTimeLong:" + createTimeLong + "    currentTimeMillis:" + currentTimeMillis + "   minus:" + minus);
                    if (minus <= 0) {
                        cancelOrder();
                    } else {
                        downCount = minus / 1000;//提前1分钟取消
                        handler.sendEmptyMessage(7);
                    }
                }
            }
        }
    }

    /**
     * Dispatches on each button's current text rather than on stored state. Renaming a label in
     * initOrderState needs the same change here, and an unmatched label does nothing.
     */
    @OnClick({R.id.tv_look_more, R.id.tv_order_cancel, R.id.tv_order_middle, R.id.tv_order_submit, R.id.tv_order_contact})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Clears the visible list and refills it with the other view, then hands it to the
            // adapter. isMoreShow true means the list is currently expanded, so this tap collapses
            // it to three.
            case R.id.tv_look_more:
                if (dataShowList == null) {
                    dataShowList = new ArrayList<>();
                }
                dataShowList.clear();
                if (isMoreShow) {
                    showThree();
                } else {
                    showAll();
                }
                adapter.setList(dataShowList);
                break;
            case R.id.tv_order_cancel:
                // Cancel, delete and both refund requests ask for confirmation first. The refund
                // status labels open ShopRefundingActivity without asking.
                String cancelState = tvOrderCancel.getText().toString().trim();
                switch (cancelState) {
                    case "取消订单":
                        LogUtils.e("取消订单");
                        builder = new AlertDialog.Builder(this);
                        builder.setMessage("确定要取消订单吗")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        cancelOrder();
                                    }
                                }).show();
                        break;
                    // "申请退款" and "申请退货" both go to ShopRefundActivity through refundGoodsOrder;
                    // neither sends a request from this screen.
                    case "申请退款":
                        LogUtils.e("申请退款");
                        builder = new AlertDialog.Builder(this);
                        builder.setMessage("确定要申请退款吗")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        refundGoodsOrder();
                                    }
                                }).show();
                        break;
                    case "删除订单":
                        LogUtils.e("删除订单");
                        builder = new AlertDialog.Builder(this);
                        builder.setMessage("确定要删除订单吗")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        deleteOrder();
                                    }
                                }).show();
                        break;
                    case "申请退货":
                        LogUtils.e("申请退货");
                        builder = new AlertDialog.Builder(this);
                        builder.setMessage("确定要申请退货吗")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        refundGoodsOrder();
                                    }
                                }).show();
                        break;
                    // Every refund status label opens ShopRefundingActivity with the bean and
                    // closes this screen.
                    case "退货申请成功":
                        //退货中，退货完成，退货失败
                        refundingOrder();

                        break;
                    case "退货申请中":
                        //退货中，退货完成，退货失败
                        refundingOrder();

                        break;
                    case "退货失败":
                        refundingOrder();
                        //退货中，退货完成，退货失败
                        break;
                    case "退货中":
                        refundingOrder();
                        //退货中，退货完成，退货失败
                        break;
                    case "已退货":
                        refundingOrder();
                        //退货中，退货完成，退货失败
                        break;
                }
                break;
            case R.id.tv_order_middle:

                String middleState = tvOrderMiddle.getText().toString().trim();
                switch (middleState) {
                    case "查看物流":
                        LogUtils.e("查看物流");
                        Intent intent = new Intent(ShopOrderDetailActivity.this, ShopLogisticsActivity.class);
                        // The number is concatenated into a string, so a null order number is sent
                        // as "null".
                        intent.putExtra("order_number", "" + bean.getOrder_number());
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.tv_order_submit:
                String submitState = tvOrderSubmit.getText().toString().trim();
                if (!TextUtils.isEmpty(submitState)) {
                    // The check uses contains, so both "立即支付" and the countdown text "去支付(...)"
                    // reach payOrder.
                    if (submitState.contains("支付")) {
                        LogUtils.e("立即支付");
                        payOrder();
                    } else if (submitState.contains("确认收货")) {
                        LogUtils.e("确认收货");
                        new AlertDialog.Builder(this)
                                .setMessage("您确认已经收到商品？")
                                .setNegativeButton("否", null)
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        confirmOrder();
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.tv_order_contact:
                String contactState = tvOrderContact.getText().toString().trim();
                // Only the "联系商家" label acts, and initOrderState sets that label in every state.
                switch (contactState) {
                    case "联系商家":
                        LogUtils.e("联系商家");
                        contactOrder();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks, so no tick sends cancelOrder or updates the button
        // after the screen is gone.
        handler.removeMessages(7);
    }

    /**
     * 申请退货订单
     */
    private void refundGoodsOrder() {
        // Hands the order to ShopRefundActivity with the serializable bean and its number, then
        // closes this screen. A null bean does nothing.
        if (bean != null) {
            Intent intent = new Intent(this, ShopRefundActivity.class);
            intent.putExtra("order_number", bean.getOrder_number());
            intent.putExtra("bean", bean);
            startActivity(intent);
            finish();
        }
    }

    private void refundingOrder() {
        if (bean != null) {
            // Opens ShopRefundingActivity with the bean only and closes this screen; without a
            // bean it does nothing.
            Intent intent = new Intent(this, ShopRefundingActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 联系商家
     */
    private void contactOrder() {
        // Uses the phone from reply 6. If that reply has not arrived or failed, a fixed fallback
        // number goes to the same call dialog.
        if (!TextUtils.isEmpty(phoneOrder)) {
            DialogUtil.showCallDialog(this, phoneOrder);
        } else {
            DialogUtil.showCallDialog(this, "4000000000");
        }
    }

    /**
     * 申请退款订单
     */
    private void refundOrder() {
        // Posts the order number to the shop refund endpoint. The reply is handled by handler code
        // 5, which reloads the order on success.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_number", bean.getOrder_number());
        MyHttpUtils.okHttpUtilsHead(this, map, handler, 5, 0, MyUrl.RefundForShop);
    }

    /**
     * 确认收货订单
     */
    private void confirmOrder() {
        // Posts the order number to the receive-confirm endpoint. Reply code 3 reloads the order
        // on success.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_number", bean.getOrder_number());
        MyHttpUtils.okHttpUtilsHead(this, map, handler, 3, 0, MyUrl.ShopSureRecv);
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        // Closes this screen after handing off to payment. The pay button's countdown stops in
        // onDestroy.
        Intent intent = new Intent(this, ShopPayActivity.class);
        intent.putExtra("other_ordernumber", bean.getOrder_number());
        intent.putExtra("other_price", bean.getPrice());
        startActivity(intent);
        finish();
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Reply code 4 closes the screen on success. bean must be non-null here.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_number", bean.getOrder_number());
        MyHttpUtils.okHttpUtilsHead(this, map, handler, 4, 0, MyUrl.ShopDeleteOrder);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Called from the cancel dialog and from the countdown. Reply code 2 shows a toast and
        // reloads, so a successful automatic cancel redraws the page from the server's new state.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_number", bean.getOrder_number());
        MyHttpUtils.okHttpUtilsHead(this, map, handler, 2, 0, MyUrl.ShopCancelOrder);
    }

    /**
     * 展示所有数据
     */
    private void showAll() {
        // Appends every goods item to dataShowList and marks the list expanded. Callers clear the
        // list first; otherwise items would repeat.
        if (dataAllList != null) {
            isMoreShow = true;
            if (dataShowList == null) {
                dataShowList = new ArrayList<>();
            }
            dataShowList.addAll(dataAllList);
            tvLookMore.setSelected(true);
            tvLookMore.setText("全部收回");
        }
    }

    /**
     * 显示3个数据
     */
    private void showThree() {
        // Appends the first three items and marks the list collapsed. With three or fewer items it
        // adds nothing, which is why loadData calls showAll in that case.
        if (dataAllList != null && dataAllList.size() > 3) {
            isMoreShow = false;
            if (dataShowList == null) {
                dataShowList = new ArrayList<>();
            }
            for (int i = 0; i < 3; i++) {
                dataShowList.add(dataAllList.get(i));
            }
            tvLookMore.setSelected(false);
            tvLookMore.setText("查看更多");
        }
    }
}
