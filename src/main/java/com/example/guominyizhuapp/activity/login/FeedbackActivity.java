/*
 * Collects feedback text and a contact phone, then sends them with the stored uid through
 * GetReturnMsg.feedback. A text watcher keeps a character counter in step with the feedback box.
 * The submit click only checks that the text is not empty. The reply's result decides whether the
 * screen closes, and the back row is the other way out.
 */
package com.example.guominyizhuapp.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 意见反馈: sends the text and a contact phone to the server.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.img_xia)
    ImageView imgXia;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.ed_feedback)
    EditText edFeedback;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tex_editStatus)
    TextView texEditStatus;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Each server call below goes through this helper and answers on a ReturnMessage callback.
     */
    GetReturnMsg msg = new GetReturnMsg();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, ReTittle);
        tvTittle.setText("意见反馈");
        tvTittle.setTextSize(18);
        edFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, for example "37/200" after 37 characters.
                // It only updates the label.
                texEditStatus.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The text is not trimmed, so a single space counts as content and passes.
                if (edFeedback.getText().toString().isEmpty()) {
                    ToastUtils.showTextToas(mContext, "请输入反馈内容");
                    return;
                }
                // The uid falls back to "" when none is stored. The phone is sent as typed, even
                // when empty.
                msg.feedback(SpUtils.getInstance().getString(SpKeyBean.uid, ""), edFeedback.getText().toString(),
                        edPhone.getText().toString(), new ReturnMessage() {
                            @Override
                            public void returnJson(JsonObject json) {
                                // The server's note is shown either way. Result "0" closes the
                                // screen; any other value keeps the input for another try.
                                CommenBean bean = new Gson().fromJson(json.toString(), CommenBean.class);
                                ToastUtils.showTextToas(mContext, bean.getResultNote());
                                if (bean.getResult().equals("0")) {
                                    finish();
                                }
                            }
                        });
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
