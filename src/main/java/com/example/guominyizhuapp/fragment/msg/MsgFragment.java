package com.example.guominyizhuapp.fragment.msg;

import android.os.Bundle;
import android.view.View;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.base.BaseFragment;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;

/**
 * The 消息 tab: a plain screen (its content is not part of this code).
 */
public class MsgFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fra_msg;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(getActivity(), view.findViewById(R.id.Re_tittle));
    }

    @Override
    protected void initData() {

    }
}
