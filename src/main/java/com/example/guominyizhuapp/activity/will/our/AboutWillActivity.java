package com.example.guominyizhuapp.activity.will.our;

import android.os.Bundle;
import android.widget.TextView;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;

/**
 * 关于意智库 (type "4") or a banner's page (type "3", given only its bannerid): a plain screen (its
 * content is not part of this code).
 */
public class AboutWillActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, findViewById(R.id.Re_tittle));
        ((TextView) findViewById(R.id.tv_tittle)).setText("4".equals(getIntent().getStringExtra("type")) ? "关于意智库" : "详情");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }
}
