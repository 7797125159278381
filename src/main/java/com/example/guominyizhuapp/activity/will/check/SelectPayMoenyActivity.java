/*
 * Shows an order's amount and number from the intent extras and sends the order id to
 * GetReturnMsg.payOrder when the button is tapped. initView styles the title bar white with black
 * text. initData fills the two texts and keeps orderId for the pay click. On success it posts a
 * MessageEvent on the default EventBus before finishing.
 */
package com.example.guominyizhuapp.activity.will.check;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.common.MessageEvent;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付订单: shows the amount and order number it is given and asks the server to pay the order.
 * Only a paid reply closes the screen (event 61 makes the home tab re-read the member level);
 * otherwise the note is shown and the screen stays.
 */
public class SelectPayMoenyActivity extends BaseActivity {
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.btn)
    Button btn;
    GetReturnMsg msg = new GetReturnMsg();
    /**
     * Stays "" when the screen opens without extras, and that empty id is what the pay button then
     * sends.
     */
    private String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pay_money;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, ReTittle);
        // Sets a white bar and black title, paired with the false answer to
        // setAndroidNativeLightStatusBar below.
        ReTittle.setBackgroundColor(Color.WHITE);
        tvTittle.setText("支付订单");
        tvTittle.setTextColor(Color.BLACK);
        tvTittle.setTextSize(18);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId", "");
            // The amount is shown as given after a ¥ sign: money "99.00" reads "¥99.00", and a
            // missing key shows just "¥".
            tvMoney.setText("¥" + bundle.getString("money", ""));
            tvOrderId.setText(orderId);
        }
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    @OnClick({R.id.ll_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn:
                // The reply arrives on the callback; nothing on screen changes until then.
                msg.payOrder(orderId, new ReturnMessage() {
                    @Override
                    public void returnJson(JsonObject jsonObject) {
                        CommenBean bean = new Gson().fromJson(jsonObject.toString(), CommenBean.class);
                        // Only result "0" counts as paid. The local "支付成功" text replaces the
                        // server note in that case.
                        if (bean.getResult().equals("0")) {
                            ToastUtils.showTextToas(mContext, "支付成功");
                            // Posted before finish(). The payload is null, so subscribers get only
                            // the code.
                            EventBus.getDefault().post(new MessageEvent(61, null));
                            finish();
                        } else {
                            // A failed payment keeps the screen open, so the user can tap again or
                            // go back.
                            ToastUtils.showTextToas(mContext, bean.getResultNote());
                        }
                    }
                });
                break;
        }
    }
}
