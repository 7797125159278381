/*
 * Runs the user's profile page. It requests the membership fee interval when the view is set up,
 * and the user record on data init, on every resume and on each pull-to-refresh. Each user reply
 * caches several fields in SpUtils, masks the phone number and switches the member, partner-unit
 * and partner-person widgets by the returned codes. A camera capture started with request code 188
 * comes back through onActivityResult to idfaceIdentityOpenVip, which Base64-encodes the photo,
 * posts it and reloads the user record on success. Click handlers read userInfoBean, which stays
 * null until the first user reply, so some branches return early.
 */
package com.example.guominyizhuapp.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.login.GuoMinServiceActivity;
import com.example.guominyizhuapp.activity.mine.MyMoneyActivity;
import com.example.guominyizhuapp.activity.mine.MyOrderActivity;
import com.example.guominyizhuapp.activity.mine.MyWillCardActivity;
import com.example.guominyizhuapp.activity.mine.UserInfoAct;
import com.example.guominyizhuapp.activity.mine.UserInfoActivity;
import com.example.guominyizhuapp.activity.mine.bean.UserInfoBean;
import com.example.guominyizhuapp.activity.will.our.AboutUsActivity;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseFragment;
import com.example.guominyizhuapp.bean.AllMoneyBean;
import com.example.guominyizhuapp.bean.ResultBean;
import com.example.guominyizhuapp.fragment.mine.cooperative.HzdgInfoAct;
import com.example.guominyizhuapp.fragment.mine.partners.HzgrInfoAct;
import com.example.guominyizhuapp.http.OkHttpHelper;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.http.SpotsCallBack;
import com.example.guominyizhuapp.http.Url;
import com.example.guominyizhuapp.utlis.GlideEngine;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.StaticUtil;
import com.example.guominyizhuapp.utlis.StringUtils;
import com.example.guominyizhuapp.utlis.TipsUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 我的页面
 */
public class MineFragment2 extends BaseFragment {


    @BindView(R.id.img_user)
    RoundedImageView imgUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tvCompleteContent)
    TextView tvCompleteContent;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tvMember)
    TextView tvMember;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_yizhuku)
    TextView tvYizhuku;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.img_money)
    ImageView imgMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.img_card)
    ImageView imgCard;
    View view;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.flArrow)
    FrameLayout flArrow;
    @BindView(R.id.flRlsb)
    FrameLayout flRlsb;
    @BindView(R.id.tvRlsp)
    TextView tvRlsp;
    @BindView(R.id.ll_shenqing)
    LinearLayout llShenqing;
    @BindView(R.id.ll_our)
    LinearLayout llOur;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ll_partners)
    LinearLayout llPartners;
    /**
     * Holds the popup most recently built by paysuccess; the popup's button dismisses through this
     * field, so it is reassigned each time the popup opens.
     */
    PopupWindow popupWindow;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.ll_cooperative)
    LinearLayout llCooperative;
    /**
     * Latest parsed user reply, replaced on every reply even when its result is not "0"; null
     * until the first reply arrives, which the click handlers check before reading it.
     */
    UserInfoBean userInfoBean;
    /**
     * Filled from the camera result; idfaceIdentityOpenVip reads only element 0, so it must be
     * non-empty before that call.
     */
    List<LocalMedia> selectList;
    GetReturnMsg getReturnMsg = new GetReturnMsg();
    /**
     * Restores full window opacity whenever the popup closes, undoing the 0.8 dimming applied in
     * paysuccess.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            // 设置背景颜色变化
            TipsUtils.setBackgroundAlpha(getActivity(), 1f);

        }
    };

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(getActivity(), ivSet);
        // A pull-to-refresh closes the indicator and then repeats both requests, the fee interval
        // and the user record.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smart.finishRefresh();
                smart.finishRefresh(2000, true);
                getAllMoney();
                selectUserInfo();
            }
        });
        // Only the fee interval is loaded here; the user record is loaded by initData and again by
        // onResume.
        getAllMoney();


    }

    /**
     * Parses the reply into AllMoneyBean and updates the hint text only when result is "0". For
     * example, vipYue "12" yields a line saying members pay once every 12 months.
     */
    private void getAllMoney() {
        getReturnMsg.getToAllKindPrice(new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                AllMoneyBean bean = new Gson().fromJson(jsonObject.toString(), AllMoneyBean.class);
                if (bean.getResult().equals("0")) {
                    tvCompleteContent.setText("根据平台规定，会员需每" + bean.getVipYue() + "个月缴费一次");
                }

            }
        });

    }

    @Override
    protected void initData() {
        selectUserInfo();

    }


    /**
     * Fetches the record for the uid stored in SpUtils (empty string when absent). The callback
     * fills the header, the membership widgets and both partner status labels.
     */
    private void selectUserInfo() {
        getReturnMsg.getUserInfo(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                // A reply that arrives after the fragment has left its host (which may be
                // destroyed, and Glide refuses a destroyed activity) is dropped.
                if (!isAdded()) {
                    return;
                }
                userInfoBean = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                if (userInfoBean.getResult().equals("0")) {
                    SpUtils.getInstance().putString(SpKeyBean.user_yiid, userInfoBean.getYizhuId());//存入是否公证员
                    SpUtils.getInstance().putString(SpKeyBean.user_zengid, userInfoBean.getYizengId());//存入是否赠与员
                    // fuwu_id receives the same yizengId value that was stored under user_zengid.
                    SpUtils.getInstance().putString(SpKeyBean.fuwu_id, userInfoBean.getYizengId());
                    SpUtils.getInstance().putString(SpKeyBean.money, userInfoBean.getMoney());

                    tvName.setText(userInfoBean.getNickName());
                    // The phone number is also kept in the shared static StaticUtil.phone, so
                    // other screens reading that field see the latest reply.
                    String phone = StaticUtil.phone = userInfoBean.getPhone();
                    // Replaces any run of 11 digits with the first 3 and last 4 around four stars,
                    // e.g. "13812345678" becomes "138****5678". Shorter numbers contain no match
                    // and are shown unchanged.
                    String sNewPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    tvPhone.setText(sNewPhone);
                    Glide.with(mActivity).load(userInfoBean.getHeadimg()).into(imgUser);
                    // Level "1" prompts completion and hides the arrow panel, the face-recognition
                    // panel and the VIP badge. Level "2" shows both panels. Level "3" shows the
                    // badge and the membership end date. Any other level leaves these views as
                    // they were.
                    if (userInfoBean.getLevel().equals("1")) {
                        tvMember.setText("完善资料享服务");
                        tvComplete.setText("去完善");
                        flArrow.setVisibility(View.GONE);
                        flRlsb.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                    } else if (userInfoBean.getLevel().equals("2")) {
                        tvMember.setVisibility(View.INVISIBLE);
                        tvMember.setText("会员资料已完善");
                        tvComplete.setText("已完善");
                        flArrow.setVisibility(View.VISIBLE);
                        flRlsb.setVisibility(View.VISIBLE);
                        ivVip.setVisibility(View.GONE);
                    } else if (userInfoBean.getLevel().equals("3")) {
                        ivVip.setVisibility(View.VISIBLE);
                        flArrow.setVisibility(View.GONE);
                        flRlsb.setVisibility(View.GONE);
                        tvMember.setText("会员资料已完善，功能可正常使用");
                        tvComplete.setText("已完善");
                        tvTime.setText(userInfoBean.getHuiyuanEndDate());
                        tvTime.setVisibility(View.VISIBLE);

                    }

                    // Status codes "0" to "4" map to not applied, applying, approved, rejected and
                    // frozen. An unknown code keeps the previous label text.
                    if (userInfoBean.getHezuodanweiState().equals("0")) {
                        tvDanwei.setText("未申请");
                    } else if (userInfoBean.getHezuodanweiState().equals("1")) {
                        tvDanwei.setText("申请中");
                    } else if (userInfoBean.getHezuodanweiState().equals("2")) {
                        tvDanwei.setText("已通过");
                    } else if (userInfoBean.getHezuodanweiState().equals("3")) {
                        tvDanwei.setText("审核拒绝");
                    } else if (userInfoBean.getHezuodanweiState().equals("4")) {
                        tvDanwei.setText("冻结");
                    }

                    // Uses the same code-to-label mapping as the unit status above, applied to the
                    // personal-partner label.
                    if (userInfoBean.getHezuodgerenState().equals("0")) {
                        tvGeren.setText("未申请");
                    } else if (userInfoBean.getHezuodgerenState().equals("1")) {
                        tvGeren.setText("申请中");
                    } else if (userInfoBean.getHezuodgerenState().equals("2")) {
                        tvGeren.setText("已通过");
                    } else if (userInfoBean.getHezuodgerenState().equals("3")) {
                        tvGeren.setText("审核拒绝");
                    } else if (userInfoBean.getHezuodgerenState().equals("4")) {
                        tvGeren.setText("冻结");
                    }

                }

                // Every reply is logged at error level, including those whose result is not "0".
                Log.e("基本信息", jsonObject.toString());
            }
        });
    }


    /**
     * Posts the uid and the captured photo as a Base64 string to Url.idfaceIdentityOpenVip, as
     * JSON through OkHttpHelper. Success reloads the user record so the level widgets show the
     * outcome; errors are ignored.
     */
    private void idfaceIdentityOpenVip() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SpUtils.getInstance().getString(SpKeyBean.uid, ""));
        // The photo file is chosen in a fixed order: the Android Q path if non-empty, then the
        // real path, then the plain path.
        if (StringUtils.isNotEmpty(selectList.get(0).getAndroidQToPath())) {
            params.put("base64Str", imageToBase64(selectList.get(0).getAndroidQToPath()));
        } else if (StringUtils.isNotEmpty(selectList.get(0).getRealPath())) {

            params.put("base64Str", imageToBase64(selectList.get(0).getRealPath()));
        } else {
            params.put("base64Str", imageToBase64(selectList.get(0).getPath()));

        }
        OkHttpHelper.getInstance().post_json(mActivity, Url.idfaceIdentityOpenVip, params, new SpotsCallBack<ResultBean>(mActivity) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The ResultBean is not inspected; any success callback triggers the reload.
                selectUserInfo();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Opens the camera directly for one image, with compression on, cropping off and preview off.
     * The result is delivered to onActivityResult under request code 188.
     */
    public void selectUicon() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(2)

                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures are ignored. Code 188 must match the one passed to forResult in
        // selectUicon.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Replaces the previous selection with the new capture before it is uploaded.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    idfaceIdentityOpenVip();

                    break;
            }
        }
    }


    /**
     * 文件转换成base64字符串
     *
     * @param path 文件绝对路径
     * @return
     */
    public static String imageToBase64(String path) {
        // A null or empty path returns null at once. Any exception while reading also leaves
        // result null, so callers may put null into the request.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle even when the read throws.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


 /**
  * Dispatches every bound click. The shared bundle carries extras only for the branches that need
  * them, and each service entry passes its own type_service value ("9", "10" or "11") to
  * GuoMinServiceActivity.
  */
 @OnClick({R.id.tv_complete, R.id.ll_order, R.id.ll_money, R.id.ll_server, R.id.rl_msg, R.id.ll_card, R.id.ll_userinfo, R.id.ivSet, R.id.ll_cooperative, R.id.ivArrow, R.id.tvRlsp, R.id.ll_shenqing, R.id.ll_our, R.id.ll_partners})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivSet://设置
                startActivity(SettingActivity.class);
                break;

            case R.id.ivArrow://审核拒绝
                // Toggles the arrow panel. When it is shown, it is hidden and the arrow is rotated
                // to 180; otherwise it is shown and the arrow reset to 0. isShown is also false
                // when a parent is hidden, so that case opens the panel.
                if (flArrow.isShown()) {
                    ivArrow.setRotation(180);
                    flArrow.setVisibility(View.GONE);
                } else {
                    ivArrow.setRotation(0);
                    flArrow.setVisibility(View.VISIBLE);
                }
                break;
            // Face recognition starts with a camera capture; the upload follows in
            // onActivityResult.
            case R.id.tvRlsp://人脸识别
                selectUicon();
                break;
            case R.id.ll_shenqing://申请服务员
                paysuccess();
                break;
            case R.id.ll_our://关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_userinfo://个人信息
                startActivity(UserInfoActivity.class);
                break;
            case R.id.rl_msg://个人审核是信息
                // Opens the review details only when ifWanshan is "2"; before the first reply, or
                // with any other value, the click does nothing.
                if(userInfoBean != null && userInfoBean.ifWanshan.equals("2")){
                startActivity(UserInfoAct.class);
                }
                break;
            case R.id.tv_complete://完善会员
                // Relies on the displayed text, which is "去完善" only after a level "1" reply.
                if (tvComplete.getText().toString().equals("去完善")) {
                    bundle.putString("type_service", "9");
                    startActivity(GuoMinServiceActivity.class, bundle);
                }
                break;
            case R.id.ll_order://我的订单
                startActivity(MyOrderActivity.class);
                break;
            case R.id.ll_server://服务记录
                // This entry is bound but starts nothing.
                break;
            case R.id.ll_money://我的钱包
                startActivity(MyMoneyActivity.class);
                break;
            case R.id.ll_card://我的意愿卡
                startActivity(MyWillCardActivity.class);
                break;
            case R.id.ll_cooperative://合作单位
                // The state is unknown until the first reply, so the click is ignored.
                if(userInfoBean == null){
                   return;
                }
                // Status "0" (not applied) goes to the application page. Any other status opens
                // the unit details with the state code in the bundle.
                bundle.putString("state",userInfoBean.hezuodanweiState);
                if (!userInfoBean.getHezuodanweiState().equals("0")) {
                    startActivity(HzdgInfoAct.class,bundle);
                } else {
                    bundle.putString("type_service", "10");
                    startActivity(GuoMinServiceActivity.class, bundle);
                }
                break;
            case R.id.ll_partners://合作个人
                if(userInfoBean == null){
                    return;
                }
                // Members whose ifWanshan is "1" are stopped with a toast before any navigation.
                // The details page is opened without a bundle.
                if(userInfoBean.getIfWanshan().equals("1")){
                    ToastUtils.showTextToas(mActivity,"请先完善会员资料");
                    return;
                }
                if (!userInfoBean.getHezuodgerenState().equals("0")) {
                    startActivity(HzgrInfoAct.class);
                } else {
                    bundle.putString("type_service", "11");
                    startActivity(GuoMinServiceActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made in other activities, such as profile edits,
        // show up on return.
        selectUserInfo();
    }

    /**
     * Dims the host window to 0.8 and shows a full-width popup centred over the decor view. The
     * popup is focusable so it takes input, and the dismiss listener restores opacity however it
     * closes.
     */
    public void paysuccess() {
        // 设置背景颜色变化
        TipsUtils.setBackgroundAlpha(getActivity(), 0.8f);
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View layout = inflater.inflate(R.layout.request_yizhu_pop, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(layout, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.setOnDismissListener(mDismissListener);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(mDismissListener);

        Button btn_success = (Button) layout.findViewById(R.id.btn_success);
        btn_success.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                // 设置背景颜色变化
                TipsUtils.setBackgroundAlpha(getActivity(), 1f);
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent);
            }
        });

    }


}
