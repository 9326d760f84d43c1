/*
 * Refund request screen: sets its title and shows the order number from the "order_number" extra
 * that ShopOrderFragment sends.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.ui;

import android.widget.TextView;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.base.ui.BaseActivity;

public class ShopRefundActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        initTitleBar("申请退货");
        ((TextView) findViewById(R.id.tv_plain)).setText("订单编号：" + getIntent().getStringExtra("order_number"));
    }
}
