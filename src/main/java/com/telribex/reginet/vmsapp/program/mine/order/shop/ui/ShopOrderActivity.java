/*
 * Order list screen: a ViewPager holds one ShopOrderFragment per entry of STATES, under a tab
 * strip drawn by showTabs. The strip is rebuilt at start and on every page change. A tap on a tab
 * moves the pager, and the page change then redraws the strip.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.base.ui.BaseActivity;
import com.telribex.reginet.vmsapp.program.mine.order.shop.adapter.ShopOrderVpAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单: one page of orders per order state, under a strip of tabs.
 */
public class ShopOrderActivity extends BaseActivity {
    /**
     * Index-aligned with STATES and ICONS: tab i shows TITLES[i] and ICONS[i] and lists orders of
     * STATES[i], where "" asks for all states.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "已完成"};
    private static final String[] STATES = {"", "0", "1", "2", "4"};
    private static final int[] ICONS = {R.drawable.tab_all, R.drawable.tab_unpaid, R.drawable.tab_unshipped,
            R.drawable.tab_unreceived, R.drawable.tab_finished};
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.vp_shop_order)
    ViewPager vpShopOrder;
    private ShopOrderVpAdapter vpAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    public void initView() {
        initTitleBar("商城订单");
        List<Fragment> fragments = new ArrayList<>();
        // Fragments are added in STATES order, so page i matches tab i.
        for (String state : STATES) {
            fragments.add(ShopOrderFragment.newInstance(state));
        }
        vpAdapter = new ShopOrderVpAdapter(this, getSupportFragmentManager(), fragments, TITLES, ICONS);
        vpShopOrder.setAdapter(vpAdapter);
        // The pager starts on page 0 and onPageSelected does not fire for it, so the strip is
        // drawn here once.
        showTabs(0);
    }

    @Override
    public void initListener() {
        vpShopOrder.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTabs(position);
            }
        });
    }

    /** Rebuilds the tab strip with the current tab coloured; a tap on a tab selects its page. */
    private void showTabs(int current) {
        llTabs.removeAllViews();
        for (int i = 0; i < vpAdapter.getCount(); i++) {
            View tab = i == current ? vpAdapter.getTabView(i, R.color.theme) : vpAdapter.getTabView(i);
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting another page fires onPageSelected, which redraws the strip;
                    // tapping the current tab changes nothing.
                    vpShopOrder.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the strip's width.
            llTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
