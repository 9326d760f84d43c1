/*
 * Home page fragment. onCreateView inflates the page and binds the view fields below through
 * ButterKnife, and onDestroyView releases that binding again. Every tap routed to onClick only
 * shows a short "stay tuned" toast, so none of the page's entries leads anywhere yet.
 */
package com.telribex.reginet.vmsapp.program.home.firstpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mingle.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.utils.ToastUtil;
import com.telribex.reginet.vmsapp.view.MyBanner;
import com.telribex.reginet.vmsapp.view.RoundTextView;

/**
 * 首页. Its views are bound by the hand-kept FirstPageFragment_ViewBinding.
 */
public class FirstPageFragment extends Fragment {
    /**
     * These fields are package-private because a binding class in the same package assigns them
     * directly; ButterKnife cannot set private fields.
     */
    RelativeLayout rl_fuli;
    LinearLayout rl_tuijian;
    ImageView rl_enterprise;
    MyBanner bannerFirstTop;
    FrameLayout flBanner;
    RecyclerView rvFirstMoudle;
    TextView tvServiceType;
    TextView tvServiceInfo;
    TextView tvServiceTime;
    RelativeLayout rlService;
    SmartRefreshLayout firstRefreshLayout;
    LoadingView loadView0;
    ImageView ivScan;
    TextView firstpagePlaceTv;
    View firstPageView1;
    RoundTextView tvFirstPageSearch;
    ImageView ivFirstSearch;
    RelativeLayout rlTops;
    ImageView firstActivityBt;
    ImageView ri_bianmin;
    RecyclerView rvShopFoodsList;
    RecyclerView rv_Hot_serve;
    RelativeLayout rlWeather;
    TextView tvDate;
    TextView tvWeek;
    TextView tvWeather1;
    TextView tvWeather2;
    TextView tvWeather3;
    TextView tvWeather4;
    LinearLayout llWeather5;
    ImageView ivWeatherIcon;
    LinearLayout llOtherServiceCar;
    LinearLayout llOtherServiceFamily;
    LinearLayout llWeatherTitle;
    ImageView ivImgDefault;
    MyBanner bannerMiddle;
    ImageView ivPcfCar1;
    ImageView ivPcfCar2;
    ImageView ivPcfCar3;
    ImageView ivPcfFamily1;
    ImageView ivPcfFamily2;
    LinearLayout llPcfCar;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_page, container, false);
        // bind looks up the binding class named after this class and fills the fields from view;
        // the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment, which can outlive its view, keeps no references
        // to destroyed views; each onCreateView binds afresh.
        unbinder.unbind();
    }

    /** Every tap of the page lands here; none of their screens is part of this program yet. */
    public void onClick(View v) {
        ToastUtil.showShort(getContext(), "敬请期待");
    }
}
