/*
 * Signs the user in with phone and password and records the session in SpUtils for the rest of the
 * app. initView first checks the stored ISLOGIN flag; when it is set, it hands over to
 * MainActivity without showing the form. Otherwise it wires the login and forgot-password clicks
 * by hand rather than through ButterKnife. A successful login writes uid, rongToken and the flag
 * before starting MainActivity, so those keys exist before the next screen runs.
 */
package com.example.guominyizhuapp.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.guominyizhuapp.MainActivity;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.login.bean.LoginBean;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.StaticUtil;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 登录, the launcher. Stores the uid, rongToken and "ISLOGIN" that the other screens read; a user
 * already logged in goes straight on to MainActivity.
 */
public class LoginActivity extends BaseActivity {
    EditText edPhone;
    EditText edPwd;
    GetReturnMsg msg = new GetReturnMsg();

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The return comes before the views are looked up, so edPhone and edPwd stay null on this
        // path.
        if (SpUtils.getInstance().getBoolean("ISLOGIN", false)) {
            startActivity(MainActivity.class);
            finish();
            return;
        }
        edPhone = findViewById(R.id.ed_phone);
        edPwd = findViewById(R.id.ed_pwd);
        // Both listeners share onViewClicked, which tells the two views apart by id.
        findViewById(R.id.btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_forget).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (edPhone.getText().toString().isEmpty()) {
                    ToastUtils.showTextToas(mContext, "请输入手机号");
                } else if (edPwd.getText().toString().isEmpty()) {
                    ToastUtils.showTextToas(mContext, "请输入密码");
                } else {
                    login();
                }
                break;
            case R.id.tv_forget://忘记密码
                // "type" "2" marks the forgotten-password path for IdentityActivity.
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(IdentityActivity.class, bundle);
                break;
        }
    }

    private void login() {
        // Captured before the request, so the phone recorded on success is the one that was sent.
        final String phone = edPhone.getText().toString();
        msg.login(phone, edPwd.getText().toString(), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject json) {
                LoginBean bean = new Gson().fromJson(json.toString(), LoginBean.class);
                // Any result other than "0" leaves the form as it is and shows the server's note.
                if (bean.getResult().equals("0")) {
                    SpUtils.getInstance().putString(SpKeyBean.uid, bean.getUid());
                    SpUtils.getInstance().putString(SpKeyBean.rongToken, bean.getRongToken());
                    SpUtils.getInstance().putBoolean("ISLOGIN", true);
                    // StaticUtil.phone lives only in memory, so a start that skips the form
                    // through ISLOGIN does not set it here.
                    StaticUtil.phone = phone;
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                }
            }
        });
    }
}
