/*
 * Offers three registration kinds and sends each tap to GuoMinServiceActivity with its own
 * type_service code. The back row closes the screen. ButterKnife routes all four clicks to one
 * onViewClicked, which tells them apart by view id.
 */
package com.example.guominyizhuapp.activity.will;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.login.GuoMinServiceActivity;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;

/**
 * 意志登记: the three kinds of registration, each opening its notice (type_service "3", "4", "5"),
 * whose agree button goes on to WillRegisterActivity.
 */
public class WillRegisterSelectActivity extends BaseActivity {
    /**
     * Filled by the binder below and handed to SetBarHeightScreenUtils in initView.
     */
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_will_register_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(WillRegisterSelectActivity.this, ReTittle);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_back, R.id.tv_yizhu, R.id.tv_yizeng, R.id.tv_fuyang})
    public void onViewClicked(View view) {
        // A fresh bundle is built for each click; the back case leaves it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_yizhu://遗嘱登记
                // All three cases use the same key with a distinct string, so only the value tells
                // the target screen which kind was chosen.
                bundle.putString("type_service", "3");
                startActivity(GuoMinServiceActivity.class, bundle);
                break;
            case R.id.tv_yizeng://遗赠登记
                bundle.putString("type_service", "4");
                startActivity(GuoMinServiceActivity.class, bundle);
                break;
            case R.id.tv_fuyang://遗赠抚养协议登记
                bundle.putString("type_service", "5");
                startActivity(GuoMinServiceActivity.class, bundle);
                break;
        }
    }

    /**
     * Answers false to BaseActivity's setAndroidNativeLightStatusBar query.
     */
    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }
}
