/*
 * Connects a FirstPageFragment to the views of an inflated layout. The constructor looks up each
 * view by resource id under the given root, casts it to the type of the matching fragment field
 * and stores it on the fragment. For fourteen clickable views it also installs a debouncing click
 * listener that forwards to the fragment's single onClick(View), and keeps those views in its own
 * fields. unbind later nulls every fragment field and detaches those listeners. Each instance must
 * be unbound at most once: a second call throws.
 */
package com.telribex.reginet.vmsapp.program.home.firstpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mingle.widget.LoadingView;
import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.view.MyBanner;
import com.telribex.reginet.vmsapp.view.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FirstPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is the flag unbind
   * checks to reject a repeated call.
   */
  private FirstPageFragment target;

  /**
   * The View fields below keep the fourteen views that received listeners. unbind reaches them
   * here after it has already nulled the fragment's fields.
   */
  private View rlFuliView;

  private View rlTuijianView;

  private View rlEnterpriseView;

  private View ivScanView;

  private View firstpagePlaceTvView;

  private View tvFirstPageSearchView;

  private View ivFirstSearchView;

  private View firstActivityBtView;

  private View riBianminView;

  private View ivPcfCar1View;

  private View ivPcfCar2View;

  private View ivPcfCar3View;

  private View ivPcfFamily1View;

  private View ivPcfFamily2View;

  /**
   * Every lookup is required. If an id is absent under source, or a view has the wrong class,
   * ButterKnife's Utils throws, and its message uses the quoted description. In that case the
   * fragment is left with only the fields bound before the failing line.
   */
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It carries the found view from
    // findRequiredView through the cast, into this class's field and then to setOnClickListener.
    View view;
    // Clickable views are found as plain Views first, then cast separately, because the uncast
    // reference is what gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_fuli, "field 'rl_fuli' and method 'onClick'");
    target.rl_fuli = Utils.castView(view, R.id.rl_fuli, "field 'rl_fuli'", RelativeLayout.class);
    rlFuliView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset runs on the main
    // thread. Two taps within that window produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the fourteen listeners calls the same target.onClick, so the fragment must tell
        // the sources apart by the view passed in, for example by v.getId().
        target.onClick(v);
      }
    });
    // The same find, cast, store and listen sequence repeats for each clickable view. Only the id,
    // the field and the cast class change; here the cast class is LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_tuijian, "field 'rl_tuijian' and method 'onClick'");
    target.rl_tuijian = Utils.castView(view, R.id.rl_tuijian, "field 'rl_tuijian'", LinearLayout.class);
    rlTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id is cast to ImageView, not to a layout class, so the fragment field must be declared
    // as an ImageView or a supertype of it.
    view = Utils.findRequiredView(source, R.id.rl_enterprise, "field 'rl_enterprise' and method 'onClick'");
    target.rl_enterprise = Utils.castView(view, R.id.rl_enterprise, "field 'rl_enterprise'", ImageView.class);
    rlEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one call and is not kept in this class.
    target.bannerFirstTop = Utils.findRequiredViewAsType(source, R.id.banner_first_top, "field 'bannerFirstTop'", MyBanner.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.rvFirstMoudle = Utils.findRequiredViewAsType(source, R.id.rv_first_moudle, "field 'rvFirstMoudle'", RecyclerView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tvServiceInfo'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    target.firstRefreshLayout = Utils.findRequiredViewAsType(source, R.id.first_refreshLayout, "field 'firstRefreshLayout'", SmartRefreshLayout.class);
    target.loadView0 = Utils.findRequiredViewAsType(source, R.id.loadView0, "field 'loadView0'", LoadingView.class);
    // Binding order follows the order of these statements, not the layout. A failure at any line
    // stops the binding of everything after it.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firstpage_place_tv, "field 'firstpagePlaceTv' and method 'onClick'");
    target.firstpagePlaceTv = Utils.castView(view, R.id.firstpage_place_tv, "field 'firstpagePlaceTv'", TextView.class);
    firstpagePlaceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.firstPageView1 = Utils.findRequiredView(source, R.id.first_page_view1, "field 'firstPageView1'");
    view = Utils.findRequiredView(source, R.id.tv_first_page_search, "field 'tvFirstPageSearch' and method 'onClick'");
    // Cast to the app's RoundTextView. A layout that declares this id as an ordinary TextView
    // fails here.
    target.tvFirstPageSearch = Utils.castView(view, R.id.tv_first_page_search, "field 'tvFirstPageSearch'", RoundTextView.class);
    tvFirstPageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_search, "field 'ivFirstSearch' and method 'onClick'");
    target.ivFirstSearch = Utils.castView(view, R.id.iv_first_search, "field 'ivFirstSearch'", ImageView.class);
    ivFirstSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTops = Utils.findRequiredViewAsType(source, R.id.rl_tops, "field 'rlTops'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.first_activity_bt, "field 'firstActivityBt' and method 'onClick'");
    target.firstActivityBt = Utils.castView(view, R.id.first_activity_bt, "field 'firstActivityBt'", ImageView.class);
    firstActivityBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ri_bianmin, "field 'ri_bianmin' and method 'onClick'");
    target.ri_bianmin = Utils.castView(view, R.id.ri_bianmin, "field 'ri_bianmin'", ImageView.class);
    riBianminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two RecyclerViews bound without adapters; setting up their adapters and layout managers is
    // left to the fragment.
    target.rvShopFoodsList = Utils.findRequiredViewAsType(source, R.id.rv_shop_foods_list, "field 'rvShopFoodsList'", RecyclerView.class);
    target.rv_Hot_serve = Utils.findRequiredViewAsType(source, R.id.rv_hot_serve, "field 'rv_Hot_serve'", RecyclerView.class);
    target.rlWeather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'rlWeather'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvWeather1 = Utils.findRequiredViewAsType(source, R.id.tv_weather1, "field 'tvWeather1'", TextView.class);
    target.tvWeather2 = Utils.findRequiredViewAsType(source, R.id.tv_weather2, "field 'tvWeather2'", TextView.class);
    target.tvWeather3 = Utils.findRequiredViewAsType(source, R.id.tv_weather3, "field 'tvWeather3'", TextView.class);
    target.tvWeather4 = Utils.findRequiredViewAsType(source, R.id.tv_weather4, "field 'tvWeather4'", TextView.class);
    target.llWeather5 = Utils.findRequiredViewAsType(source, R.id.ll_weather5, "field 'llWeather5'", LinearLayout.class);
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'ivWeatherIcon'", ImageView.class);
    target.llOtherServiceCar = Utils.findRequiredViewAsType(source, R.id.ll_other_service_car, "field 'llOtherServiceCar'", LinearLayout.class);
    target.llOtherServiceFamily = Utils.findRequiredViewAsType(source, R.id.ll_other_service_family, "field 'llOtherServiceFamily'", LinearLayout.class);
    target.llWeatherTitle = Utils.findRequiredViewAsType(source, R.id.ll_weather_title, "field 'llWeatherTitle'", LinearLayout.class);
    target.ivImgDefault = Utils.findRequiredViewAsType(source, R.id.iv_img_default, "field 'ivImgDefault'", ImageView.class);
    target.bannerMiddle = Utils.findRequiredViewAsType(source, R.id.banner_middle, "field 'bannerMiddle'", MyBanner.class);
    // The three car images and two family images each get their own listener. All five still land
    // in the same onClick as the other clickable views.
    view = Utils.findRequiredView(source, R.id.iv_pcf_car1, "field 'ivPcfCar1' and method 'onClick'");
    target.ivPcfCar1 = Utils.castView(view, R.id.iv_pcf_car1, "field 'ivPcfCar1'", ImageView.class);
    ivPcfCar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pcf_car2, "field 'ivPcfCar2' and method 'onClick'");
    target.ivPcfCar2 = Utils.castView(view, R.id.iv_pcf_car2, "field 'ivPcfCar2'", ImageView.class);
    ivPcfCar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pcf_car3, "field 'ivPcfCar3' and method 'onClick'");
    target.ivPcfCar3 = Utils.castView(view, R.id.iv_pcf_car3, "field 'ivPcfCar3'", ImageView.class);
    ivPcfCar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pcf_family1, "field 'ivPcfFamily1' and method 'onClick'");
    target.ivPcfFamily1 = Utils.castView(view, R.id.iv_pcf_family1, "field 'ivPcfFamily1'", ImageView.class);
    ivPcfFamily1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pcf_family2, "field 'ivPcfFamily2' and method 'onClick'");
    target.ivPcfFamily2 = Utils.castView(view, R.id.iv_pcf_family2, "field 'ivPcfFamily2'", ImageView.class);
    ivPcfFamily2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding in the constructor; unbind nulls the same set of fragment fields, ending with
    // this one.
    target.llPcfCar = Utils.findRequiredViewAsType(source, R.id.ll_pcf_car, "field 'llPcfCar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and the field clearing below use one reference, even
    // though this.target is cleared first.
    FirstPageFragment target = this.target;
    // A repeated unbind reaches this line with target already null and fails instead of clearing
    // nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields so this object no longer references the fragment once
    // unbind returns.
    this.target = null;

    // Nulling every bound field drops the fragment's references into the view hierarchy, so the
    // fragment no longer keeps those views reachable. Code that reads these fields afterwards sees
    // null.
    target.rl_fuli = null;
    target.rl_tuijian = null;
    target.rl_enterprise = null;
    target.bannerFirstTop = null;
    target.flBanner = null;
    target.rvFirstMoudle = null;
    target.tvServiceType = null;
    target.tvServiceInfo = null;
    target.tvServiceTime = null;
    target.rlService = null;
    target.firstRefreshLayout = null;
    target.loadView0 = null;
    target.ivScan = null;
    target.firstpagePlaceTv = null;
    target.firstPageView1 = null;
    target.tvFirstPageSearch = null;
    target.ivFirstSearch = null;
    target.rlTops = null;
    target.firstActivityBt = null;
    target.ri_bianmin = null;
    target.rvShopFoodsList = null;
    target.rv_Hot_serve = null;
    target.rlWeather = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.tvWeather1 = null;
    target.tvWeather2 = null;
    target.tvWeather3 = null;
    target.tvWeather4 = null;
    target.llWeather5 = null;
    target.ivWeatherIcon = null;
    target.llOtherServiceCar = null;
    target.llOtherServiceFamily = null;
    target.llWeatherTitle = null;
    target.ivImgDefault = null;
    target.bannerMiddle = null;
    target.ivPcfCar1 = null;
    target.ivPcfCar2 = null;
    target.ivPcfCar3 = null;
    target.ivPcfFamily1 = null;
    target.ivPcfFamily2 = null;
    target.llPcfCar = null;

    // Each anonymous listener captured target, so leaving it on the view would keep the fragment
    // reachable from the view. Clearing the listener first and then the stored reference breaks
    // both links.
    rlFuliView.setOnClickListener(null);
    rlFuliView = null;
    rlTuijianView.setOnClickListener(null);
    rlTuijianView = null;
    rlEnterpriseView.setOnClickListener(null);
    rlEnterpriseView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    firstpagePlaceTvView.setOnClickListener(null);
    firstpagePlaceTvView = null;
    tvFirstPageSearchView.setOnClickListener(null);
    tvFirstPageSearchView = null;
    ivFirstSearchView.setOnClickListener(null);
    ivFirstSearchView = null;
    firstActivityBtView.setOnClickListener(null);
    firstActivityBtView = null;
    riBianminView.setOnClickListener(null);
    riBianminView = null;
    ivPcfCar1View.setOnClickListener(null);
    ivPcfCar1View = null;
    ivPcfCar2View.setOnClickListener(null);
    ivPcfCar2View = null;
    ivPcfCar3View.setOnClickListener(null);
    ivPcfCar3View = null;
    ivPcfFamily1View.setOnClickListener(null);
    ivPcfFamily1View = null;
    ivPcfFamily2View.setOnClickListener(null);
    // After this last pair every field of this object is null, and the instance cannot be bound
    // again.
    ivPcfFamily2View = null;
  }
}
