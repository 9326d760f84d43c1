/*
 * Launcher screen: BaseActivity's onCreate sets the main layout, then initView places the home
 * page fragment into the fl_main container.
 */
package com.telribex.reginet.vmsapp.program.home;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.program.base.ui.BaseActivity;
import com.telribex.reginet.vmsapp.program.home.firstpage.FirstPageFragment;

/** The launcher: shows the home page. */
public class MainActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new FirstPageFragment()).commit();
    }
}
