/*
 * Shows a read-only view of the current user's cooperating-unit record and lets the user go on to
 * CooperativeRequestActivity. initView sets the title, reads the "state" intent extra to decide
 * whether btn and the rejection reason view are shown, and then calls getinfo(). getinfo()
 * requests the record for the uid stored in SpUtils and parses the reply into HeZuoDanWeiHuiBean.
 * When the reply's result is "0", it copies the text fields into the views and loads the three
 * images with Glide. ButterKnife.bind in onCreate fills the @BindView fields and wires the two
 * click targets.
 */
package com.example.guominyizhuapp.fragment.mine.cooperative;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.fragment.mine.bean.HeZuoDanWeiHuiBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 功能；合作单位信息
 */
public class HzdgInfoAct extends BaseActivity {


    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.img_xia)
    ImageView imgXia;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.img_yingyezheng)
    ImageView imgYingyezheng;

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.img_zheng)
    ImageView imgZheng;
    @BindView(R.id.img_fan)
    ImageView imgFan;
    @BindView(R.id.tv_daibiao)
    TextView tvDaibiao;
    @BindView(R.id.tv_daibiao_phone)
    TextView tvDaibiaoPhone;
    @BindView(R.id.tv_chengban)
    TextView tvChengban;
    @BindView(R.id.tv_chengban_phone)
    TextView tvChengbanPhone;

    @BindView(R.id.tv_company_content)
    TextView tvCompanyContent;
    @BindView(R.id.r1)
    LinearLayout r1;
    @BindView(R.id.btn)
    Button btn;
    /**
     * The raw "state" extra; it stays null when the caller passes none.
     */
    private String state;
    @BindView(R.id.tv_lianxidianhua)
    TextView tvLianxidianhua;
    @BindView(R.id.tvJujueReason)
    TextView tvJujueReason;
    /**
     * One request helper per activity; getinfo() issues its call through it.
     */
    GetReturnMsg msg = new GetReturnMsg();
    @BindView(R.id.tv_title_card)
    TextView tvTitleCard;
    /**
     * Declared as an EditText despite the tv prefix, so the layout's tv_business must be an
     * EditText or binding fails.
     */
    @BindView(R.id.tv_business)
    EditText tvBusiness;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    @Override
    public void initView(Bundle bundle) {
        SetBarHeightScreenUtils.set(this, ReTittle);
        tvTittle.setText("合作单位信息");
        tvTittle.setTextSize(18);
        state = getIntent().getStringExtra("state");
        // With no extra, the switch is skipped and btn and tvJujueReason keep whatever visibility
        // the layout gives them.
        if (state != null) {
            switch (state) {
                // finish() only schedules the close; control still leaves the switch and reaches
                // getinfo() below.
                case "0":
                    finish();
                    break;
                case "1":
                    btn.setVisibility(View.GONE);
                    break;
                case "2":
                    btn.setVisibility(View.VISIBLE);
                    break;
                // Only state "3" reveals tvJujueReason, and its text is filled later in getinfo()
                // when a reason is present.
                case "3":
                    btn.setVisibility(View.VISIBLE);
                    tvJujueReason.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    btn.setVisibility(View.GONE);
                    // Any other value, for example "5", matches no case and changes nothing.
                    break;
            }
        }
        getinfo();
    }

    /**
     * Holds the most recent parsed reply; each getinfo() call replaces it.
     */
    HeZuoDanWeiHuiBean bean;

    /**
     * The uid falls back to "" when nothing is stored, so the request is still sent with an empty
     * id.
     */
    public void getinfo() {
        msg.getHezuodanwei(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                // Parses the whole JSON object, so result and all of the record's fields arrive in
                // one bean.
                bean = new Gson().fromJson(jsonObject.toString(), HeZuoDanWeiHuiBean.class);
                // Only result "0" fills the views; any other result leaves them as the layout sets
                // them.
                if (bean.getResult().equals("0")) {
                    Glide.with(mContext).load(bean.getYingyezhizhao()).into(imgYingyezheng);
                    tvName.setText(bean.getName());
                    tvCode.setText(bean.getXinyongdaima());
                    tvAddress.setText(bean.getArea());
                    tvDetailAddress.setText(bean.getAddress());
                    tvBankCode.setText(bean.getKahao());
                    // The two ID images come from the bean's public fields rather than from
                    // getters.
                    Glide.with(mContext).load(bean.idCardZheng).into(imgZheng);
                    Glide.with(mContext).load(bean.idCardFan).into(imgFan);
                    tvDaibiao.setText(bean.getFaren());
                    tvDaibiaoPhone.setText(bean.getFarenPhone());
                    tvChengban.setText(bean.getChengbanren());
                    tvChengbanPhone.setText(bean.getChengbanrenPhone());
                    tvCompanyContent.setText(bean.getJianjie());
                    tvLianxidianhua.setText(bean.lianxidianhua);
                    tvBusiness.setText(bean.getYewufanwei());
                    // Sets the reason text only when it is non-empty; whether the view is shown
                    // was decided by state in initView.
                    if (StringUtil.isNoEmpty(bean.jujueReason)) {
                        tvJujueReason.setText(bean.jujueReason);
                    }
                }
            }




        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view, so it runs after super.onCreate, and
        // the @BindView fields stay null until it returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_info_hzdw;
    }

    @Override
    protected void initData() {

    }

    /**
     * Butter Knife wires only ll_back and btn to this method; the other views are not clickable
     * from here.
     */
    @OnClick({R.id.ll_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn:
                // Opens the editable request screen and then closes this one, so pressing back
                // from that screen does not return here.
                startActivity(CooperativeRequestActivity.class);
                finish();
                break;
        }
    }
}
