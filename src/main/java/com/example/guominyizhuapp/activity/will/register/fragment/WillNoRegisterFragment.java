/*
 * Base of the ten registration step fragments. Each subclass passes a fixed step number; initView
 * titles the page from the host activity's tab list and labels the button, and a click saves a
 * draft, submits, or posts an EventBus MessageEvent. All steps share the draft id stored in
 * SpUtils under SpKeyBean.id.
 */
package com.example.guominyizhuapp.activity.will.register.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.register.adapter.WillRegisterListAdapter;
import com.example.guominyizhuapp.activity.will.register.bean.WillThreeBean;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseFragment;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.common.MessageEvent;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * One step of WillRegisterActivity, titled with its tab's name; the steps' own form fields are not
 * part of this code. The button of step 1 saves the draft, whose id unlocks the tabs; steps 1 to 9
 * then post MessageEvent(step), which opens the next step; step 10 submits the registration and
 * closes the screen.
 */
public abstract class WillNoRegisterFragment extends BaseFragment {
    /**
     * tvStep and btnNext are filled by WillNoRegisterFragment_ViewBinding; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Each fragment instance has its own GetReturnMsg, used for both saveYizhu and submitYizhu.
     */
    GetReturnMsg msg = new GetReturnMsg();
    /** 1 to 10, the tab position plus one. */
    private final int step;

    /**
     * The constructor is package-private, so only the step subclasses in this package create the
     * fragment.
     */
    WillNoRegisterFragment(int step) {
        this.step = step;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.will_no_register_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The tab list lives in the host activity's layout, so its adapter must already hold at
        // least step items; otherwise get(step - 1) throws IndexOutOfBoundsException. Example:
        // step 4 reads item 3.
        RecyclerView rvType = mActivity.findViewById(R.id.rv_type);
        tvStep.setText(((WillRegisterListAdapter) rvType.getAdapter()).getData().get(step - 1).getName());
        // Step 1 reads 保存, step 10 reads 提交 and steps 2 to 9 read 下一步, matching the three branches
        // of onViewClicked.
        btnNext.setText(step == 1 ? "保存" : step == 10 ? "提交" : "下一步");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // With the default "", an absent id reads as empty rather than null, which the isEmpty
        // check below relies on.
        String id = SpUtils.getInstance().getString(SpKeyBean.id, "");
        // Only step 1 without a stored id creates a draft. Once an id exists, step 1 falls to the
        // last branch and posts MessageEvent(1) directly.
        if (step == 1 && id.isEmpty()) {
            // The uid and will_type sent with saveYizhu come from SpUtils, each defaulting to ""
            // if absent.
            msg.saveYizhu(SpUtils.getInstance().getString(SpKeyBean.uid, ""),
                    SpUtils.getInstance().getString(SpKeyBean.will_type, ""), new ReturnMessage() {
                @Override
                public void returnJson(JsonObject jsonObject) {
                    WillThreeBean bean = new Gson().fromJson(jsonObject.toString(), WillThreeBean.class);
                    ToastUtils.showTextToas(mActivity, bean.getResultNote());
                    // A result of "0" marks success. The id is stored before the event is posted,
                    // so whatever handles MessageEvent(1) can already read it; on any other result
                    // only the toast shows.
                    if (bean.getResult().equals("0")) {
                        SpUtils.getInstance().putString(SpKeyBean.id, bean.getYizhuId());
                        EventBus.getDefault().post(new MessageEvent(1, null));
                    }
                }
            });
        } else if (step == 10) {
            // Step 10 submits the stored id. On result "0" the host activity finishes; otherwise
            // the toast with resultNote is all that happens.
            msg.submitYizhu(id, new ReturnMessage() {
                @Override
                public void returnJson(JsonObject jsonObject) {
                    CommenBean bean = new Gson().fromJson(jsonObject.toString(), CommenBean.class);
                    ToastUtils.showTextToas(mActivity, bean.getResultNote());
                    if (bean.getResult().equals("0")) {
                        mActivity.finish();
                    }
                }
            });
        } else {
            // Steps 2 to 9, and step 1 once an id exists, post their own step number; opening the
            // next step is left to the event's subscriber.
            EventBus.getDefault().post(new MessageEvent(step, null));
        }
    }
}
