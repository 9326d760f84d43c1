package com.telribex.reginet.vmsapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The home page's banner: a pager of banner pages. */
public class MyBanner extends ViewPager {
    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
