/*
 * Shows a partner applicant's personal and professional details and adjusts the action button to
 * the application's state. initData starts two independent server requests, both keyed by the uid
 * kept in SpUtils. One callback fills the identity fields and decides whether the button and the
 * rejection reason are visible. The other fills the profession fields and the rejection text. The
 * two responses touch separate views, so they may arrive in either order. Tapping the button opens
 * PartnersRequestActivity and closes this screen.
 */
package com.example.guominyizhuapp.fragment.mine.partners;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.mine.bean.UserInfoBean;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.fragment.mine.bean.HeZuoGeRenHuiBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class HzgrInfoAct extends BaseActivity {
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
    @BindView(R.id.tv_title_card)
    TextView tvTitleCard;
    @BindView(R.id.img_zheng)
    ImageView imgZheng;
    @BindView(R.id.img_fan)
    ImageView imgFan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shenfen_card)
    TextView tvShenfenCard;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tvZhuzhi)
    TextView tvZhuzhi;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tvPhone1)
    TextView tvPhone1;
    @BindView(R.id.img_zhiyezheng)
    ImageView imgZhiyezheng;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.ll_zhiye)
    RelativeLayout llZhiye;
    @BindView(R.id.tvGangwei)
    TextView tvGangwei;
    @BindView(R.id.tv_zhi_bianhao)
    TextView tvZhiBianhao;
    @BindView(R.id.tv_user_content)
    TextView tvUserContent;
    @BindView(R.id.r1)
    LinearLayout r1;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tvJujueReason)
    TextView tvJujueReason;

    /**
     * Returning false keeps the base class from switching to dark status-bar icons for this
     * screen.
     */
    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_info_hzgr;
    }

    /**
     * Pads the title bar for the status-bar height, then sets the fixed title text and its size.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, ReTittle);
        tvTittle.setText("合作个人信息");
        tvTittle.setTextSize(18);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; initView and the request callbacks dereference them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Both requests are fired without waiting on each other; neither callback reads what the
        // other one sets.
        selectUserInfo();
        getinfo();
    }
    /**
     * One request helper shared by both calls in this activity.
     */
    GetReturnMsg msg = new GetReturnMsg();

    private void selectUserInfo() {
        msg.getUserInfo(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                UserInfoBean b = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                // Only a result of "0" updates the screen; any other result leaves the views as
                // laid out.
                if (b.getResult().equals("0")) {
                    Glide.with(mContext).load(b.getIdCardZheng()).into(imgZheng);
                    Glide.with(mContext).load(b.getIdCardFan()).into(imgFan);
                    tvName.setText(b.getRealName());
                    tvShenfenCard.setText(b.getIdCard());
                    tvSex.setText(b.getSex());
                    tvBirthday.setText(b.birthday);
                    tvCountry.setText(b.guojiName);
                    tvZhuzhi.setText(b.getZhuzhi());
                    tvDetailAddress.setText(b.address);
                    tvPhone1.setText(b.phone1);
                    String hezuodgerenState = b.hezuodgerenState;
                    // The state drives the screen: "0" closes it, "1" and "4" hide the button, "2"
                    // shows it, and "3" shows both the button and the rejection reason. Any other
                    // value changes nothing.
                    switch (hezuodgerenState) {
                        case "0":
                            // With state "0" there is nothing to show, so the screen closes even
                            // though the fields were filled just above.
                            finish();
                            break;
                        case "1":
                            btn.setVisibility(View.GONE);
                            break;
                        case "2":
                            btn.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            btn.setVisibility(View.VISIBLE);
                            tvJujueReason.setVisibility(View.VISIBLE);
                            break;
                        case "4":
                            btn.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Loads the applicant's partner record, meaning the licence image, occupation, number, post,
     * profile and specialities.
     */
    public void getinfo() {
        msg.getHezuogeren(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                HeZuoGeRenHuiBean b = new Gson().fromJson(jsonObject.toString(), HeZuoGeRenHuiBean.class);
                if (b.getResult().equals("0")) {
                    Glide.with(mContext).load(b.getZhiyezheng()).into(imgZhiyezheng);
                    tvZhiye.setText(b.getHezuogerenZhiye());
                    tvZhiBianhao.setText(b.getZhiyeNumber());
                    tvGangwei.setText(b.gangwei);
                    tvUserContent.setText(b.getJianjie());
                    tvHobby.setText(b.getZhuanchang());
                    // The text is written only when StringUtil.isNoEmpty accepts it. Its
                    // visibility is set by selectUserInfo's state "3" branch, independent of this
                    // callback.
                    if (StringUtil.isNoEmpty(b.jujueReason)) {
                        tvJujueReason.setText(b.jujueReason);
                    }

                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn:
                // Uses the base class helper to open the request form. Finishing afterwards takes
                // this info screen out of the back stack, so going back skips it.
                startActivity(PartnersRequestActivity.class);
                finish();
                break;
        }
    }
}
