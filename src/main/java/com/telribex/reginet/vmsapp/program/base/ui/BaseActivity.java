package com.telribex.reginet.vmsapp.program.base.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds its views with ButterKnife, then runs the hooks in order: getPreIntent,
 * initView, initData, initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        getPreIntent();
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public void getPreIntent() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initTitleBar(String title) {
        setTitle(title);
    }
}
