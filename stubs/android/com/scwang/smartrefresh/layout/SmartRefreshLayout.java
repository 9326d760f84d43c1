// Stand-in for SmartRefreshLayout 1.x, which no registry serves: it hands on to androidx's
// SwipeRefreshLayout, a served pull-to-refresh layout around one scrolling child.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
