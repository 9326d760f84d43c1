/*
 * Goods detail screen: shows the goods number from the "id" extra, which ShopOrderFragment's
 * buy-again action sets.
 */
package com.telribex.reginet.vmsapp.program.shop.ui;

import android.widget.TextView;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.base.ui.BaseActivity;

public class ShopDetailActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        initTitleBar("商品详情");
        ((TextView) findViewById(R.id.tv_plain)).setText("商品编号：" + getIntent().getStringExtra("id"));
    }
}
