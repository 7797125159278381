/*
 * Shows activity_plain titled 个人信息, and tapping the back row closes it. The three views Re_tittle,
 * tv_tittle and ll_back are fetched by id from the shared layout; if one is missing, the first
 * call on it fails.
 */
package com.example.guominyizhuapp.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;

/**
 * 个人信息: a plain screen (its content is not part of this code).
 */
public class UserInfoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, findViewById(R.id.Re_tittle));
        ((TextView) findViewById(R.id.tv_tittle)).setText("个人信息");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }
}
