package com.example.guominyizhuapp.activity.will.register;

import android.os.Bundle;
import android.widget.TextView;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;

/**
 * 遗嘱登记 / 遗赠登记 / 遗赠抚养协议登记 editing: a plain screen (its content is not part of this code).
 */
public class WillRegisterEditActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, findViewById(R.id.Re_tittle));
        // The list's "will_type" ("1", "2" or "3") gives the title, as WillRegisterActivity titles the same kinds.
        String type = getIntent().getStringExtra("will_type");
        ((TextView) findViewById(R.id.tv_tittle)).setText("2".equals(type) ? "遗赠登记" : "3".equals(type) ? "遗赠抚养协议登记" : "遗嘱登记");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }
}
