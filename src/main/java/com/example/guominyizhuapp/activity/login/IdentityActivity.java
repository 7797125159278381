/*
 * Drives a phone-code check screen with three modes chosen by the "type" extra. Mode "1" checks
 * the stored phone before a password change, mode "2" takes a typed phone for a forgotten
 * password, and any other value leads to account cancellation. initView reads the mode and hides
 * the phone input whenever StaticUtil.phone is used, and from then on edPhone's visibility decides
 * which number each request sends. tv_request triggers sendCode, which starts a countdown on
 * success. btn_delete triggers checkPhoneCode, which opens UpdatePwdActivity or the cancellation
 * popup; a server result of "0" means success.
 */
package com.example.guominyizhuapp.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.login.bean.GetPhoneCodeBean;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.ActivityManager;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.MyCountDownTimer;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.StaticUtil;
import com.example.guominyizhuapp.utlis.TipsUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class IdentityActivity extends BaseActivity {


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

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_code_tittle)
    TextView tvCodeTittle;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_request)
    TextView tvRequest;

    @BindView(R.id.Lin_code)
    LinearLayout LinCode;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Holds the popup made by setBtnDelete so that its buttons and the cancellation callback can
     * dismiss it later.
     */
    PopupWindow popupWindow;
    /**
     * One request helper shared by sendCode, checkPhoneCode and the cancellation confirm; every
     * reply comes back through a ReturnMessage callback.
     */
    GetReturnMsg msg = new GetReturnMsg();
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Mode from the "type" extra. It stays "" when the activity starts without extras, and then
     * checkPhoneCode falls through to the cancellation popup.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks onViewClicked by looking views up in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, ReTittle);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // Mode "1" (verify identity) shows the stored phone as plain text instead of the
            // input, relabels the button "next step" and hides relativeLayout.
            if (type.equals("1")) {
                tvTittle.setText("验证身份");
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(StaticUtil.phone);
                edPhone.setVisibility(View.GONE);
                btnDelete.setText("下一步");
                relativeLayout.setVisibility(View.INVISIBLE);
            } else if (type.equals("2")) {
                tvTittle.setText("忘记密码");
                btnDelete.setText("下一步");
                relativeLayout.setVisibility(View.INVISIBLE);
            } else {
                tvTittle.setText("注销账号");
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(StaticUtil.phone);
                edPhone.setVisibility(View.GONE);
            }
            tvTittle.setTextSize(18);

        }


        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdentityActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * Checks run only on what is visible. A phone is required only while edPhone is shown, and
     * btn_delete also needs a non-empty code; ll_back has no field and is bound here only for its
     * click.
     */
    @OnClick({R.id.tv_request, R.id.btn_delete, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_request:
                if (edPhone.isShown()) {
                    if (edPhone.getText().toString().isEmpty()) {
                        ToastUtils.showTextToas(IdentityActivity.this, "请输入手机号");

                    } else {
                        sendCode();
                        // Returning right after the send has the same effect as the break below.
                        return;
                    }
                } else {
                    // With the input hidden, the stored phone is used, so nothing is checked
                    // before sending.
                    sendCode();
                }

                break;
            case R.id.btn_delete:
                if (edPhone.isShown()) {
                    if (edPhone.getText().toString().isEmpty()) {
                        ToastUtils.showTextToas(mContext, "请输入手机号");
                    } else {
                        if (edCode.getText().toString().isEmpty()) {
                            ToastUtils.showTextToas(mContext, "请输入验证码");
                        } else {
                            checkPhoneCode();
                        }

                    }
                } else {
                    if (edCode.getText().toString().isEmpty()) {
                        ToastUtils.showTextToas(mContext, "请输入验证码");
                    } else {
                        checkPhoneCode();
                    }
                }

                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Picks the number by the same visibility rule as sendCode and sends it with the typed code.
     * On "0" it branches on type: "1" starts UpdatePwdActivity without extras, and "2" passes
     * phone, code and an int type of 1.
     */
    private void checkPhoneCode() {
        String phone;
        if (edPhone.isShown()) {
            phone = edPhone.getText().toString();
        } else {
            phone = StaticUtil.phone;
        }
        msg.checkPhoneCode(phone, edCode.getText().toString(), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject json) {
                GetPhoneCodeBean bean = new Gson().fromJson(json.toString(), GetPhoneCodeBean.class);
                if (bean.getResult().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", edPhone.getText().toString());
                    bundle.putString("code", edCode.getText().toString());
                    if (type.equals("1")) {
                        startActivity(UpdatePwdActivity.class);
                    } else if (type.equals("2")) {
                        bundle.putInt("type", 1);
                        startActivity(UpdatePwdActivity.class, bundle);
                    } else {
                        // In cancellation mode a correct code only opens the confirm popup; the
                        // code is sent again when the user confirms.
                        setBtnDelete();
                    }

                } else {
                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                }
            }
        });
    }

    /**
     * Requests a code for the visible or stored number; on failure the server's resultNote is
     * shown as a toast.
     */
    private void sendCode() {
        String phone;
        if (edPhone.isShown()) {
            phone = edPhone.getText().toString();
        } else {
            phone = StaticUtil.phone;
        }
        msg.sedCode(phone, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject json) {
                GetPhoneCodeBean bean = new Gson().fromJson(json.toString(), GetPhoneCodeBean.class);
                if (bean.getResult().equals("0")) {
                    // A new timer is built for each successful send, attached to tvRequest with
                    // 60000L and 1000L, then started.
                    MyCountDownTimer myCountDownTimer = new MyCountDownTimer(IdentityActivity.this, null, tvRequest,
                            60000L, 1000L, 1, null);
                    myCountDownTimer.start();
                } else {
                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                }
            }
        });
    }

    //弹出框提示注销账号
    public void setBtnDelete() {
        // Dims the activity to 0.8 alpha while the popup is open. Cancel, confirm and
        // mDismissListener each set it back to 1.
        TipsUtils.setBackgroundAlpha(this, 0.8f);

        View view = LayoutInflater.from(this).inflate(R.layout.delete_user_window, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(false);
        popupWindow.setContentView(view);
        popupWindow.setOnDismissListener(mDismissListener);
        // Shown centred over the decor view at offset 0,0, with the width matching the parent.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(mDismissListener);
        Button btnNo, btnTrue;
        btnNo = view.findViewById(R.id.btn_cancel);
        btnTrue = view.findViewById(R.id.btn_ture);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup, and no request is sent.
                popupWindow.dismiss();
                TipsUtils.setBackgroundAlpha(IdentityActivity.this, 1);

            }
        });
        btnTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a result of "0" the popup closes, the stored login is cleared, the stack is
                // finished through ActivityManager, login is opened, then this screen finishes. Any
                // other result shows the server's note.
                TipsUtils.setBackgroundAlpha(IdentityActivity.this, 1);
                // The uid comes from SpUtils with "" as its default when it is missing. The phone
                // follows the same edPhone visibility rule, and the code is whatever edCode holds
                // now.
                msg.canCellation(SpUtils.getInstance().getString(SpKeyBean.uid, ""), edPhone.isShown() ? edPhone.getText().toString() : StaticUtil.phone,
                        edCode.getText().toString(), new ReturnMessage() {
                            @Override
                            public void returnJson(JsonObject json) {
                                CommenBean bean = new Gson().fromJson(json.toString(), CommenBean.class);
                                if (bean.getResult().equals("0")) {
                                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                                    popupWindow.dismiss();
                                    // The uid, the ISLOGIN flag and rongToken are cleared before
                                    // any activity is finished, so the login screen starts from a
                                    // logged-out state.
                                    SpUtils.getInstance().deleteKey(SpKeyBean.uid);
                                    SpUtils.getInstance().putBoolean("ISLOGIN", false);
                                    SpUtils.getInstance().deleteKey(SpKeyBean.rongToken);
                                    ActivityManager.finishActivity();
                                    startActivity(LoginActivity.class);
                                    finish();
                                } else {
                                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Restores full alpha on every dismiss, including the one on a successful cancellation, which
     * does not reset alpha itself.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            TipsUtils.setBackgroundAlpha(IdentityActivity.this, 1);
        }
    };
}
