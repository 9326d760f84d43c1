/*
 * Feeds a ViewPager from a fixed list of fragments with matching tab titles, and builds custom tab
 * views from the tab_title layout with a title and an icon. getCount and getPageTitle tolerate a
 * null list or a short titles array. getTabView instead relies on context, titles and icons all
 * having been supplied through the five-argument constructor.
 */
package com.telribex.reginet.vmsapp.program.mine.order.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.utils.LogUtils;

import java.util.List;

public class ShopOrderVpAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> list;
    private String[] titles;

    private int[] icons;

    /**
     * Stores the given references as they are. Nothing is copied, so the list and arrays are read
     * again on every call.
     */
    public ShopOrderVpAdapter(Context context, FragmentManager fm, List<Fragment> list, String[] titles, int[] icons) {
        super(fm);
        this.context = context;
        this.list = list;
        this.titles = titles;
        this.icons = icons;
    }

    /**
     * This constructor leaves context and icons unset, so getTabView may only be used with the
     * other constructor.
     */
    public ShopOrderVpAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        LogUtils.e("position:" + i);
        return (list == null ? null : list.get(i));
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so the pager never requests a page and getItem's null
        // branch is not reached that way.
        return (list == null ? 0 : list.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // For example, with three titles, position 3 or -1 yields "" instead of throwing.
        return (titles != null && titles.length > position && position >= 0) ? titles[position] : "";
    }

    public View getTabView(int position) {
        return getTabView(position, -1);
    }

    /**
     * colorId is a color resource id. -1 is the sentinel that keeps the layout's own text color,
     * and the one-argument overload passes it. The layout is inflated with a null parent, so it is
     * not attached to any container here.
     */
    public View getTabView(int position, int colorId) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_title, null);
        TextView tv = view.findViewById(R.id.tab_Dial_Tv);
        if (colorId != -1) {
            tv.setTextColor(context.getResources().getColor(colorId));
        }
        // Unlike getPageTitle, there is no bounds check here. titles and icons need an entry
        // for every tab position.
        tv.setText(titles[position]);
        ImageView img = view.findViewById(R.id.tab_Dial_Img);

        // Each icons entry must be a drawable resource id for the tab at the same position.
        img.setImageResource(icons[position]);
        return view;
    }
}
