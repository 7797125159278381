/*
 * Drives the home tab: it fetches the user record and a banner list from the server, shows the
 * banner images, and routes taps on nine service tiles to other screens. The strings lv and level,
 * filled from the user record by selectUserInfo, gate most tiles, and the same reply toggles the
 * llTop strip and may open a completion popup. EventBus messages of type 61 or 98 re-run
 * selectUserInfo, so other screens can refresh this state. The fragment registers on view
 * creation, and on destroy it unregisters and dismisses the popup.
 */
package com.example.guominyizhuapp.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.login.GuoMinServiceActivity;
import com.example.guominyizhuapp.activity.mine.bean.UserInfoBean;
import com.example.guominyizhuapp.activity.will.WillRegisterSelectActivity;
import com.example.guominyizhuapp.activity.will.check.CheckTypeActivity;
import com.example.guominyizhuapp.activity.will.check.SelectPayMoenyActivity;
import com.example.guominyizhuapp.activity.will.check.bean.SanJiOrderCreatBean;
import com.example.guominyizhuapp.activity.will.consult.WillConsultActivity;
import com.example.guominyizhuapp.activity.will.mediate.MediateActivity;
import com.example.guominyizhuapp.activity.will.our.AboutWillActivity;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseFragment;
import com.example.guominyizhuapp.common.MessageEvent;
import com.example.guominyizhuapp.fragment.mine.bean.BannerBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.ListUtil;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.TipsUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFra extends BaseFragment {

    @BindView(R.id.tvHintTop)
    TextView tvHintTop;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.tvHint3)
    TextView tvHint3;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.banner)
    BGABanner banner;
    List<String> images = new ArrayList<>();
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.bannerCv)
    CardView bannerCv;

    /**
     * Serves the banner and user-info requests; the order request in onViewClicked goes through
     * the separate getReturnMsg instance.
     */
    GetReturnMsg msg = new GetReturnMsg();
    /**
     * Stays null until a banner reply with result "0" passes the non-empty check; both banner
     * click paths read it by position, so it must hold the same entries in the same order as the
     * banner's data.
     */
    List<BannerBean.DataListBean> bannerlist;
    private BannerViewHolder bannerViewHolder;
    @BindView(R.id.llYzdj)
    LinearLayout llYzdj;
    @BindView(R.id.llYzcx)
    LinearLayout llYzcx;
    @BindView(R.id.llZsyz)
    LinearLayout llZsyz;
    @BindView(R.id.llDsyz)
    LinearLayout llDsyz;
    @BindView(R.id.llYzxt)
    LinearLayout llYzxt;
    @BindView(R.id.llYzzx)
    LinearLayout llYzzx;
    @BindView(R.id.llSstj)
    LinearLayout llSstj;
    @BindView(R.id.llGyyzk)
    LinearLayout llGyyzk;

    public HomeFra() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        bannerViewHolder = new BannerViewHolder();
        SetBarHeightScreenUtils.set(getActivity(), tvTittle);

        // Starts the user-info request; lv and level stay "" until the reply arrives, so a tap on
        // llYzdj before then fails both the "1" and "3" checks and shows the membership-fee toast.
        selectUserInfo();

    }





    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check keeps a second view creation on the same instance from
        // registering twice, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * Binds one banner page from an image URL string; a tap opens AboutWillActivity with type "3"
     * and the id of the bannerlist entry at the same position, so the URL list must line up with
     * bannerlist.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (RoundedImageView)view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, String data) {
            Glide.with(context).load(data).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","3");
                    bundle.putString("bannerid",bannerlist.get(position).getId());
                    startActivity(AboutWillActivity.class,bundle);
                }
            });

        }
    }


    @Override
    protected void initData() {

        // Installed before any data exists; taps can only reach it after setData below gives the
        // banner items, so bannerlist is then set and position indexes that same list.
        banner.setDelegate(new BGABanner.Delegate<ImageView, Object>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Object model, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type","3");
                bundle.putString("bannerid",bannerlist.get(position).getId());
                startActivity(AboutWillActivity.class,bundle);
            }
        });
        msg.getBanner(new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                BannerBean bean = new Gson().fromJson(jsonObject.toString(), BannerBean.class);
                // Only result "0" changes anything; any other result leaves bannerCv with whatever
                // visibility it already had.
                if (bean.getResult().equals("0")) {
                    if (ListUtil.isNoEmpty(bean.getDataList())) {
                        bannerCv.setVisibility(View.VISIBLE);
                        bannerlist = bean.getDataList();
                        // setData receives the bean list itself with no tips, so each model handed
                        // to bannerAdapter is a BannerBean.DataListBean, which the adapter's cast
                        // depends on.
                        banner.setData(bannerlist, null);
                        banner.setAdapter(bannerAdapter);
                    }else{
                        // When ListUtil.isNoEmpty rejects the list, the whole card is hidden
                        // instead of showing an empty banner.
                        bannerCv.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * Copy of the user record's getIfWanshan value: "1" blocks the gated tiles with the
     * incomplete-profile toast, and "2" is the only value that opens llYzcx. Starts as "", which
     * matches neither.
     */
    public String lv = "";
    /**
     * Copy of getLevel from the user record; "3" opens the gated tiles when lv is not "1", and any
     * other value, including the initial "", gets the fee toast.
     */
    public String level = "";
    /**
     * Loads each item's getImg URL into the ImageView the banner supplies for that position.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter<ImageView, Object>() {

        @Override
        public void fillBannerItem(BGABanner banner, ImageView view, Object bannerpic, int position) {
            Glide.with(mActivity)
                    .load(((BannerBean.DataListBean) bannerpic).getImg())
                    .into(view);
        }
    };


    GetReturnMsg getReturnMsg = new GetReturnMsg();

    /**
     * One handler for all nine tiles; each case either opens a screen or shows a toast, and the
     * shared Bundle is only filled on paths that pass extras.
     */
    @OnClick({R.id.llYzdj, R.id.llYzcx, R.id.llZsyz, R.id.llTop, R.id.llDsyz, R.id.llYzxt, R.id.llYzzx, R.id.llSstj, R.id.llGyyzk})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llTop://立即完善
                // tvHint3 is set to "立即完善" only when selectUserInfo saw lv "1"; any other text
                // takes the purchase branch.
                if (tvHint3.getText().toString().equals("立即完善")) {
                    bundle.putString("type_service","9");
                    startActivity(GuoMinServiceActivity.class,bundle);
                } else {//立即购买
                    // Creates an order for the uid saved in SpUtils ("" if none) and, on result
                    // "0", opens the pay screen with its money, orderId and orderType "6"; any
                    // other result does nothing visible.
                    getReturnMsg.buyVipCreateOrder(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
                        @Override
                        public void returnJson(JsonObject jsonObject) {
                            SanJiOrderCreatBean bean = new Gson().fromJson(jsonObject.toString(), SanJiOrderCreatBean.class);
                            if (bean.getResult().equals("0")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("money", bean.getMoney());
                                bundle.putString("orderId", bean.getOrderId());
                                bundle.putString("orderType", "6");
                                startActivity(SelectPayMoenyActivity.class, bundle);

                            }
                        }
                    });
                }

                break;
            case R.id.llYzdj://意志登记
                // lv is checked first, so an incomplete profile gets the profile toast even when
                // level is "3"; the llZsyz, llDsyz, llYzxt, llYzzx and llSstj cases follow the
                // same order.
                if (lv.equals("1")) {
                    ToastUtils.showTextToas(mActivity,
                            "您的会员资料还未完善 请先完善资料");
                } else if (level.equals("3")) {
                    startActivity(WillRegisterSelectActivity.class);
                } else {
                    ToastUtils.showTextToas(mActivity,
                            "请缴纳会员费后查看");
                }

                break;
            case R.id.llYzcx:
                // Unlike the other gated tiles this one ignores level: lv "2" opens it, lv "1"
                // toasts, and any other lv, including "", does nothing at all.
                if (lv.equals("2")) {
                    startActivity(CheckTypeActivity.class);
                } else if(lv.equals("1")){
                    ToastUtils.showTextToas(mActivity,
                            "您的会员资料还未完善 请先完善资料");
                }

                break;
            case R.id.llZsyz:
                if (lv.equals("1")) {
                    ToastUtils.showTextToas(mActivity,
                            "您的会员资料还未完善 请先完善资料");
                } else if (level.equals("3")) {
                    // type_service selects the GuoMinServiceActivity page: "12" here, with "6",
                    // "7" and "9" passed from other paths in this class.
                    bundle.putString("type_service","12");
                    startActivity(GuoMinServiceActivity.class,bundle);
                } else {
                    ToastUtils.showTextToas(mActivity,
                            "请缴纳会员费后查看");
                }

                break;
            case R.id.llDsyz:

                if (lv.equals("1")) {
                    ToastUtils.showTextToas(mActivity,
                            "您的会员资料还未完善 请先完善资料");
                } else if (level.equals("3")) {
                    bundle.putString("type_service","6");
                    startActivity(GuoMinServiceActivity.class,bundle);
                } else {
                    ToastUtils.showTextToas(mActivity,
                            "请缴纳会员费后查看");
                }

                break;
            case R.id.llYzxt:
                if (lv.equals("1")) {
                    ToastUtils.showTextToas(mActivity,
                            "您的会员资料还未完善 请先完善资料");
                } else if (level.equals("3")) {

                    bundle.putString("type_service","7");
                    startActivity(GuoMinServiceActivity.class,bundle);
                } else {
                    ToastUtils.showTextToas(mActivity,
                            "请缴纳会员费后查看");
                }

                break;
            case R.id.llYzzx://意智咨询
                if (lv.equals("1")) {
                    ToastUtils.showTextToas(mActivity,
                            "您的会员资料还未完善 请先完善资料");
                } else if (level.equals("3")) {
                    startActivity(WillConsultActivity.class);
                } else {
                    ToastUtils.showTextToas(mActivity,
                            "请缴纳会员费后查看");
                }

                break;
            case R.id.llSstj://诉讼调解
                if (lv.equals("1")) {
                    ToastUtils.showTextToas(mActivity,
                            "您的会员资料还未完善 请先完善资料");
                } else if (level.equals("3")) {
                    startActivity(MediateActivity.class);
                } else {
                    ToastUtils.showTextToas(mActivity,
                            "请缴纳会员费后查看");
                }

                break;
            case R.id.llGyyzk://关于意智库
                // The only tile with no lv or level check; it passes type "4" where banner taps
                // pass "3".
                bundle.putString("type", "4");
                startActivity(AboutWillActivity.class, bundle);
                break;
        }
    }

    /**
     * Fetches the user record for the saved uid and, on result "0", refreshes lv, level, the llTop
     * strip and the level kept in SpUtils; other results change nothing. Called from initView and
     * again for event types 61 and 98.
     */
    private void selectUserInfo() {
        msg.getUserInfo(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                UserInfoBean bean = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                if (bean.getResult().equals("0")) {
                    lv = bean.getIfWanshan();
                    level = bean.getLevel();
                    Log.e(">>>>>>level", level);
                    if (lv.equals("1")) {//未完善资料
                        // Showing the strip with these texts is what makes a later llTop tap take
                        // the profile branch instead of the purchase branch.
                        llTop.setVisibility(View.VISIBLE);
                        tvHintTop.setText("您还未完善资料");
                        tvHint2.setText(" 完善资料享服务");
                        tvHint3.setText("立即完善");
                        // This runs on every reply with lv "1"; a refresh event opens the popup
                        // only when it is not showing already.
                        if (popupWindow == null || !popupWindow.isShowing()) {
                            ComMsgPopWidnow();
                        }
                    } else {
                        // Any lv other than "1", including "2", hides the strip.
                        llTop.setVisibility(View.GONE);
                    }
                    // Stores the level under SpKeyBean.level so it can be read from SpUtils later.
                    SpUtils.getInstance().putString(SpKeyBean.level, bean.getLevel());
                }
            }
        });

    }

    /**
     * Holds only the latest popup; each ComMsgPopWidnow call builds a new one and overwrites this
     * field.
     */
    PopupWindow popupWindow;

    /**
     * Dims the activity to alpha 0.8 and shows the completion popup centred in the window holding
     * navigationBar; mDismissListener sets alpha back to 1.0 however the popup closes. Being
     * non-focusable, the popup does not take key events such as back.
     */
    public void ComMsgPopWidnow() {
        TipsUtils.setBackgroundAlpha(getActivity(), 0.8f);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.complete_msg_layout, null);
        //参数2,3：指明popupwindow的宽度和高度
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popupwindow是否具有获取焦点的能力
        popupWindow.setFocusable(false);
        popupWindow.setContentView(view);

        popupWindow.setOnDismissListener(mDismissListener);
        // 显示位置
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.navigationBar), Gravity.CENTER, 0, 0);
        //设置disMiss监听
        popupWindow.setOnDismissListener(mDismissListener);

        TextView tvGoComplete = (TextView) view.findViewById(R.id.tv_go_complete);
        TextView tvOut = (TextView) view.findViewById(R.id.tv_out);

        // Opens the same page as the llTop profile branch, type_service "9".
        tvGoComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                TipsUtils.setBackgroundAlpha(getActivity(), 1f);
                Bundle bundle = new Bundle();
                bundle.putString("type_service","9");
                startActivity(GuoMinServiceActivity.class,bundle);
            }
        });
        // Only closes the popup; lv is unchanged, so the next reply with lv "1" can show it again.
        tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                TipsUtils.setBackgroundAlpha(getActivity(), 1f);
            }
        });
    }

    /**
     * Shared by every popup instance; it also fires when onDestroy dismisses a popup, so the dim
     * never outlives the fragment.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            TipsUtils.setBackgroundAlpha(getActivity(), 1.0f);  //透明度还原
        }
    };
    /**
     * Runs on the thread that posted the event; types 61 and 98 both re-fetch user info and any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void getEventmessage(MessageEvent event) {

        switch (event.getMessageType()) {

            case 61:
                selectUserInfo();
                break;
            case 98:
                selectUserInfo();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
        // Dismissing here also runs mDismissListener, which resets the activity's alpha.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
