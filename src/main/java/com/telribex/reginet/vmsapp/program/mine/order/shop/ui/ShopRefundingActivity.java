/*
 * Refund progress screen: casts the "bean" extra to an order DataBean, as both refund-progress
 * callbacks in ShopOrderFragment send it, and shows that order's number.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.ui;

import android.widget.TextView;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.base.ui.BaseActivity;
import com.telribex.reginet.vmsapp.program.mine.order.shop.entity.ShopOrderJson;

public class ShopRefundingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        initTitleBar("退货进度");
        ((TextView) findViewById(R.id.tv_plain)).setText("订单编号：" + ((ShopOrderJson.DataBean) getIntent().getSerializableExtra("bean")).getOrder_number());
    }
}
