// Stand-in for the payment step: the billing service is not part of this program, so this screen
// only shows the order number and amount and never reports the order paid.
package com.telribex.reginet.vmsapp.program.mine.pay.paying;

import android.widget.TextView;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.base.ui.BaseActivity;

public class ShopPayActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        initTitleBar("支付");
        ((TextView) findViewById(R.id.tv_plain)).setText("订单编号：" + getIntent().getStringExtra("other_ordernumber")
                + "\n支付金额：￥" + getIntent().getStringExtra("other_price") + "\n未支付");
    }
}
