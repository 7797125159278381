/*
 * Shows one agreement or notice document in a WebView, chosen by the "type_service" extra, and on
 * acceptance continues to the screen that document leads to. initData reads the extras, sets the
 * title, and loads base_test plus "display/agreementDetails?id=" and an agreement id. It hides the
 * agree and reject row for view-only documents. onViewClicked later switches on the same stored
 * type_service to decide where "agree" goes, so that field is the state both methods share. Each
 * accepting path starts the next activity and then finishes this one.
 */
package com.example.guominyizhuapp.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.daishu.SubstituteBookActivity;
import com.example.guominyizhuapp.activity.will.register.WillRegisterActivity;
import com.example.guominyizhuapp.activity.will.selfbook.NewSelfBookActivity;
import com.example.guominyizhuapp.activity.will.xintuo.TrustActivity;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.fragment.mine.CompleteMemberActivity;
import com.example.guominyizhuapp.fragment.mine.cooperative.CooperativeRequestActivity;
import com.example.guominyizhuapp.fragment.mine.partners.PartnersRequestActivity;
import com.example.guominyizhuapp.http.BaseRetrofit;
import com.example.guominyizhuapp.utlis.MyCountDownTimer;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;

/**
 * 注册／协议文档页
 */
public class GuoMinServiceActivity extends BaseActivity {
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.img_xia)
    ImageView imgXia;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;

    /**
     * Read only when type_service is missing or unmatched; it is null if the intent has no "url"
     * extra.
     */
    private String url;
    /**
     * Starts empty but is overwritten from the extras, so it becomes null when the key is missing.
     */
    private String type_service="";

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guo_min_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(GuoMinServiceActivity.this, ReTittle);
        ReTittle.setBackgroundColor(Color.WHITE);
        // The timer is local and is started for every document type, including those whose button
        // row is hidden later.
        MyCountDownTimer myCountDownTimer = new MyCountDownTimer(this, btnAgree, null, 3000, 1000,0, null);
        myCountDownTimer.start();
    }


    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras, the title keeps its layout value and the WebView loads nothing.
        if(extras==null) return;
         type_service = extras.getString("type_service");
           url = extras.getString("url");
        // Example: "4" sets the title, loads base_test + "display/agreementDetails?id=4", and
        // leaves the buttons visible, so agree can lead to WillRegisterActivity.
        if (type_service != null) {
            switch (type_service) {
                // Types 1 and 2 are read-only: the button row is hidden, and onViewClicked has no
                // agree case for them.
                case "1":
                    tvTittle.setText("用户注册协议");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=1");
                    ll_btn.setVisibility(View.GONE);
                    break;
                case "2":
                    tvTittle.setText("隐私协议");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=2");
                    ll_btn.setVisibility(View.GONE);
                    break;
                // Types 3 through 11 keep the button row visible, and each has an agree target in
                // onViewClicked.
                case "3":
                    tvTittle.setText("遗嘱登记告知书与承诺书");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=3");
                    break;
                case "4":
                    tvTittle.setText("遗赠登记告知书");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=4");
                    break;
                case "5":
                    tvTittle.setText("遗赠抚养协议登记告知书");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=5");
                    break;
                case "6":
                    tvTittle.setText("代书遗嘱告知书");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=6");
                    break;
                case "7":
                    tvTittle.setText("遗嘱信托告知书");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=7");
                    break;
                case "9":
                    tvTittle.setText("会员协议");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=9");
                    break;
                case "10"://合作单位
                    tvTittle.setText("合作单位协议书");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=10");
                    break;
                case "11"://合作个人
                    tvTittle.setText("合作个人协议书");
                    tvTittle.setTextSize(18);
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=11");
                    break;

                case "12"://自书告知
                    tvTittle.setText("自书遗嘱告知书");
                    tvTittle.setTextSize(18);
                    // Key "12" requests agreement id 13, so here the key and the id in the URL
                    // differ.
                    web.loadUrl(BaseRetrofit.base_test+"display/agreementDetails?id=13");
                    break;
                // Any other string, for example "8", falls back to the raw url extra with an empty
                // title and no buttons.
                default:
                    tvTittle.setText("");
                    tvTittle.setTextSize(18);
                    web.loadUrl(url);
                    ll_btn.setVisibility(View.GONE);
            }
        } else {
            // A missing type is handled like the default branch.
            tvTittle.setText("");
            tvTittle.setTextSize(18);
            web.loadUrl(url);
            ll_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Back and reject both just finish. Agree navigates by type_service and finishes only when a
     * case matches, so an unmatched type leaves the user on this page.
     */
    @OnClick({R.id.btn_agree, R.id.ll_back,R.id.btn_reject})public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_agree:
                switch (type_service) {
                    case "9":
                        startActivity(CompleteMemberActivity.class);
                        // Finishing after startActivity removes this page from the back stack, so
                        // going back from the next screen skips the agreement.
                        finish();
                        break;
                    case "3":
                        // Types 3, 4 and 5 open the same registration screen and differ only in
                        // the will_type value ("1", "2" or "3") saved to SpUtils first.
                        SpUtils.getInstance().putString(SpKeyBean.will_type,"1");
                        startActivity(WillRegisterActivity.class);
                        finish();
                        break;
                    case "4":
                        SpUtils.getInstance().putString(SpKeyBean.will_type,"2");
                        startActivity(WillRegisterActivity.class);
                        finish();
                        break;
                    case "5":
                        SpUtils.getInstance().putString(SpKeyBean.will_type,"3");
                        startActivity(WillRegisterActivity.class);
                        finish();
                        break;

                    case "6":
                        startActivity(SubstituteBookActivity.class);
                        finish();
                        break;
                    case "7":
                        startActivity(TrustActivity.class);
                        finish();
                        break;
                    case "10"://合作单位
                        startActivity(CooperativeRequestActivity.class);
                        finish();
                        break;
                    case "11"://合作个人
                        startActivity(PartnersRequestActivity.class);
                        finish();
                        break;
                    case "12"://自书告知
                        startActivity(NewSelfBookActivity.class);
                        finish();
                        break;
                }
                break;
            case R.id.ll_back:
                // Back and reject do the same thing, with no navigation and no saved value.
                finish();
                break;

            case R.id.btn_reject:
                finish();
                break;
        }
    }

}
