/*
 * Shows a member profile screen. It styles a white title bar, then posts the inherited uid to
 * Url.getInfo and fills three image slots and fourteen text rows from the returned UserInfoBean.
 * The @BindView fields are assigned by UserInfoAct_ViewBinding's constructor and set back to null
 * by its unbind. The button hands off to CompleteMemberActivity and closes this screen, and the
 * back area just closes it.
 */
package com.example.guominyizhuapp.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.mine.bean.UserInfoBean;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.fragment.mine.CompleteMemberActivity;
import com.example.guominyizhuapp.http.SpotsCallBack;
import com.example.guominyizhuapp.http.Url;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UserInfoAct extends BaseActivity {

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
    @BindView(R.id.img_zheng)
    ImageView imgZheng;
    /**
     * imgIcon1, imgIcon2 and imgIcon3 are placeholders over imgZheng, imgFan and imgRenlian.
     * onSuccess hides each one only once a URL arrives for its slot.
     */
    @BindView(R.id.img_icon1)
    ImageView imgIcon1;
    @BindView(R.id.img_fan)
    ImageView imgFan;
    @BindView(R.id.img_icon2)
    ImageView imgIcon2;
    @BindView(R.id.img_renlian)
    ImageView imgRenlian;
    @BindView(R.id.img_icon3)
    ImageView imgIcon3;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvGuojiName)
    TextView tvGuojiName;
    @BindView(R.id.tvMinzuName)
    TextView tvMinzuName;
    @BindView(R.id.tvJiGuan)
    TextView tvJiGuan;
    @BindView(R.id.tvZhuZhi)
    TextView tvZhuZhi;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvWenhuachengduName)
    TextView tvWenhuachengduName;
    @BindView(R.id.tvZhiye)
    TextView tvZhiye;
    @BindView(R.id.tvPhone1)
    TextView tvPhone1;
    @BindView(R.id.tvPhone2)
    TextView tvPhone2;
    @BindView(R.id.tvPhone3)
    TextView tvPhone3;
    @BindView(R.id.btn)
    Button btn;

    @Override
    public int getLayoutId() {
        return R.layout.act_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, ReTittle);
        ReTittle.setBackgroundColor(Color.WHITE);
        tvTittle.setText("会员资料");
        tvTittle.setTextColor(Color.BLACK);
        // The one-argument setTextSize is in sp units, so the 18 scales with the device's
        // font-size setting.
        tvTittle.setTextSize(18);
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    @Override
    protected void initData() {
        // This starts the profile request. Until onSuccess runs, every row shows the text and
        // images from the layout.
        getUserinfo();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompleteMemberActivity receives member = "1". The finish() after it removes this
                // screen, so going back from the next screen does not return here.
                Bundle bundle = new Bundle();
                bundle.putString("member", "1");
                startActivity(CompleteMemberActivity.class, bundle);
                finish();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getUserinfo() {
        // The body carries only uid. uid, mOkHttpHelper and mContext are not declared in this
        // class and come from BaseActivity.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        mOkHttpHelper.post_json(mContext, Url.getInfo, map, new SpotsCallBack<UserInfoBean>(mContext) {
            @Override
            public void onSuccess(Response response, UserInfoBean bean) {
                // Each image slot is handled on its own. A non-null URL hides that slot's
                // placeholder icon, switches its background to img_shape_touming and lets Glide
                // load the picture. A null URL leaves both icon and background as laid out.
                if (bean.getIdCardZheng() != null) {
                    imgIcon1.setVisibility(View.GONE);
                    imgZheng.setBackgroundResource(R.drawable.img_shape_touming);
                    Glide.with(UserInfoAct.this.mContext).load(bean.getIdCardZheng()).into(imgZheng);
                }
                if (bean.getIdCardFan() != null) {
                    imgIcon2.setVisibility(View.GONE);
                    imgFan.setBackgroundResource(R.drawable.img_shape_touming);
                    Glide.with(UserInfoAct.this.mContext).load(bean.getIdCardFan()).into(imgFan);
                }
                if (bean.getRenlian() != null) {
                    imgIcon3.setVisibility(View.GONE);
                    imgRenlian.setBackgroundResource(R.drawable.img_shape_touming);
                    Glide.with(UserInfoAct.this.mContext).load(bean.getRenlian()).into(imgRenlian);
                }
                // A row changes only where StringUtils.isNotEmpty accepts the value, and otherwise
                // keeps its layout text. For example, a response with realName set and phone2
                // missing fills tvRealName and leaves tvPhone2 unchanged.
                if (StringUtils.isNotEmpty(bean.realName)) tvRealName.setText(bean.realName);
                if (StringUtils.isNotEmpty(bean.address)) tvAddress.setText(bean.address);
                if (StringUtils.isNotEmpty(bean.birthday)) tvBirthday.setText(bean.birthday);
                if (StringUtils.isNotEmpty(bean.guojiName)) tvGuojiName.setText(bean.guojiName);
                if (StringUtils.isNotEmpty(bean.idCard)) tvIdCard.setText(bean.idCard);
                if (StringUtils.isNotEmpty(bean.minzuName)) tvMinzuName.setText(bean.minzuName);
                if (StringUtils.isNotEmpty(bean.phone1)) tvPhone1.setText(bean.phone1);
                if (StringUtils.isNotEmpty(bean.phone2)) tvPhone2.setText(bean.phone2);
                if (StringUtils.isNotEmpty(bean.phone3)) tvPhone3.setText(bean.phone3);
                if (StringUtils.isNotEmpty(bean.jiguan)) tvJiGuan.setText(bean.jiguan);
                if (StringUtils.isNotEmpty(bean.sex)) tvSex.setText(bean.sex);
                if (StringUtils.isNotEmpty(bean.zhiye)) tvZhiye.setText(bean.zhiye);
                if (StringUtils.isNotEmpty(bean.wenhuachengduName))
                    tvWenhuachengduName.setText(bean.wenhuachengduName);
                if (StringUtils.isNotEmpty(bean.zhuzhi)) tvZhuZhi.setText(bean.zhuzhi);
            }

            // On a failed request this override changes no view, so the screen keeps whatever it
            // showed before.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
