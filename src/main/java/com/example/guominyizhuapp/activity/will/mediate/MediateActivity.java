/*
 * Opens the shared activity_plain layout titled 诉讼调解, sizes its title bar with
 * SetBarHeightScreenUtils and finishes when the back row is tapped; no data is loaded.
 */
package com.example.guominyizhuapp.activity.will.mediate;

import android.os.Bundle;
import android.widget.TextView;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;

/**
 * 诉讼调解: a plain screen (its content is not part of this code).
 */
public class MediateActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // tv_tittle and ll_back must exist in activity_plain, because findViewById gives null for
        // a missing id and the calls on it would throw.
        SetBarHeightScreenUtils.set(this, findViewById(R.id.Re_tittle));
        ((TextView) findViewById(R.id.tv_tittle)).setText("诉讼调解");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }
}
