/*
 * Lets the user tick property types in a column of check boxes. The confirm button walks llTypes,
 * collects each checked box's text behind the "财产类型:" prefix and finishes with RESULT_OK; the back
 * row finishes without a result, so the caller sees RESULT_CANCELED.
 */
package com.example.guominyizhuapp.activity.will.selfbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;

import java.util.ArrayList;

/**
 * 选择财产类型: the ten property types, several at a time. Returns the chosen ones to
 * NewSelfBookActivity as the "type" list of "财产类型:..." labels.
 */
public class SelectPropertyActivity extends BaseActivity {
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.ll_types)
    LinearLayout llTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_property;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, ReTittle);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn:
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < llTypes.getChildCount(); i++) {
                    // Every child of ll_types is cast to CheckBox, so a layout child of any other
                    // type would throw ClassCastException here.
                    CheckBox box = (CheckBox) llTypes.getChildAt(i);
                    if (box.isChecked()) {
                        // Example: if boxes labelled A and C are ticked, the result is ["财产类型:A",
                        // "财产类型:C"] in layout order. If none is ticked, an empty list is still
                        // returned with RESULT_OK.
                        types.add("财产类型:" + box.getText());
                    }
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("type", types);
                // The result intent carries only the "type" list, and the caller reads it under
                // that key.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }
}
