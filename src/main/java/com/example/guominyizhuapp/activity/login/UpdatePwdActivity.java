/*
 * Lets the user enter a new password twice and sends it with a phone number through
 * GetReturnMsg.updatePwd. The phone comes from the intent extras when there are any, and from the
 * in-memory StaticUtil.phone otherwise. The submit click checks the two entries before any request
 * is made. The screen closes only on a successful reply.
 */
package com.example.guominyizhuapp.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.StaticUtil;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Sets a new password once IdentityActivity has verified a code: with no extras (type "1") for
 * the logged-in user's phone, with the bundle's phone (type "2", 忘记密码) otherwise.
 */
public class UpdatePwdActivity extends BaseActivity {
    EditText edPwd;
    EditText edPwd2;
    /**
     * Read once in initView and used for every submit from this screen.
     */
    String phone;
    GetReturnMsg msg = new GetReturnMsg();

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, findViewById(R.id.Re_tittle));
        Bundle bundle = getIntent().getExtras();
        // Any extras at all select the bundle's phone, which is null if the bundle has no "phone"
        // key. With no extras, the phone recorded at login is used.
        phone = bundle == null ? StaticUtil.phone : bundle.getString("phone");
        edPwd = findViewById(R.id.ed_pwd);
        edPwd2 = findViewById(R.id.ed_pwd2);
        findViewById(R.id.ll_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String pwd = edPwd.getText().toString();
                // An empty first field is rejected before the comparison, so an empty pair never
                // reaches the server.
                if (pwd.isEmpty()) {
                    ToastUtils.showTextToas(mContext, "请输入新密码");
                } else if (!pwd.equals(edPwd2.getText().toString())) {
                    ToastUtils.showTextToas(mContext, "两次输入的密码不一致");
                } else {
                    msg.updatePwd(phone, pwd, new ReturnMessage() {
                        @Override
                        public void returnJson(JsonObject json) {
                            CommenBean bean = new Gson().fromJson(json.toString(), CommenBean.class);
                            ToastUtils.showTextToas(mContext, bean.getResultNote());
                            // Result "0" closes the screen. Otherwise the note is shown and both
                            // fields keep their text for a retry.
                            if (bean.getResult().equals("0")) {
                                finish();
                            }
                        }
                    });
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
