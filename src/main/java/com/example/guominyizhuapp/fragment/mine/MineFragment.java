/*
 * A profile tab screen that loads the signed-in user's details and a membership price setting from
 * the server, fills the header and status rows from the replies, and sends each row tap to another
 * screen. User details are fetched again in initData, on every onResume and on pull-to-refresh, so
 * edits made in screens launched from here show up on return. The latest reply is kept in
 * userInfoBean, which several tap handlers read. The same reply also writes ids, the balance and
 * the phone into SpUtils and StaticUtil.phone for other screens. The membership-fee tap creates an
 * order first and opens the payment screen only if that succeeds.
 */
package com.example.guominyizhuapp.fragment.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.example.guominyizhuapp.activity.will.check.SelectPayMoenyActivity;
import com.example.guominyizhuapp.activity.will.check.bean.SanJiOrderCreatBean;
import com.example.guominyizhuapp.activity.will.our.AboutUsActivity;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseFragment;
import com.example.guominyizhuapp.bean.AllMoneyBean;
import com.example.guominyizhuapp.fragment.mine.cooperative.HzdgInfoAct;
import com.example.guominyizhuapp.fragment.mine.partners.HzgrInfoAct;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.StaticUtil;
import com.example.guominyizhuapp.utlis.TipsUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MineFragment extends BaseFragment {


    @BindView(R.id.img_user)
    RoundedImageView imgUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.img_zu)
    ImageView imgZu;
    @BindView(R.id.tv_member2)
    TextView tvMember2;
    @BindView(R.id.img_zu2)
    ImageView imgZu2;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;

    /**
     * Holds the popup built by paysuccess; its button's listener closes the popup through this
     * field, so each new popup replaces the one stored here.
     */
    PopupWindow popupWindow;
    View view;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Null until the first user-info reply arrives. It is reassigned on every reply, even one
     * whose result is not "0", and the tap handlers read whichever reply came last.
     */
    UserInfoBean userInfoBean;
    @BindView(R.id.tv_complete_content)
    TextView tvCompleteContent;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img_xia)
    ImageView imgXia;
    @BindView(R.id.tv_yizhuku)
    TextView tvYizhuku;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView((R.id.ll_server))
    LinearLayout llServer;
    @BindView((R.id.ll_card))
    LinearLayout llCard;
    @BindView((R.id.ll_cooperative))
    LinearLayout llCooperative;
    @BindView((R.id.ll_partners))
    LinearLayout llPartners;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * One request helper is shared by every call here; each reply comes back through its
     * ReturnMessage callback.
     */
    GetReturnMsg getReturnMsg = new GetReturnMsg();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(getActivity(), ReTittle);
        // The title bar shows only the settings icon; the back icon and the title text stay
        // invisible.
        imgSet.setVisibility(View.VISIBLE);
        imgNo.setVisibility(View.INVISIBLE);
        tvTittle.setVisibility(View.INVISIBLE);

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smart.finishRefresh();
                smart.finishRefresh(2000, true);

                // The refresh indicator is closed above without waiting for either request, so it
                // does not reflect whether these replies succeed.
                getAllMoney();
                selectUserInfo();
            }
        });
        // Only the price setting is requested while the view is set up; user details come from
        // initData and onResume.
        getAllMoney();
    }

    private void getAllMoney() {
        getReturnMsg.getToAllKindPrice(new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                AllMoneyBean allMoneyBean = new Gson().fromJson(jsonObject.toString(), AllMoneyBean.class);
                // A result of "0" means success; e.g. getVipYue "12" gives the text
                // "根据平台规定，会员需每12个月缴费一次" (by platform rule, members pay once every 12 months). Any
                // other result leaves the text as it was.
                if (allMoneyBean.getResult().equals("0")){
                    tvCompleteContent.setText("根据平台规定，会员需每" + allMoneyBean.getVipYue() + "个月缴费一次");
                }
            }
        });
    }

    @Override
    protected void initData() {
        //获取用户信息
        selectUserInfo();
    }

    private void selectUserInfo() {
        // The uid saved in SpUtils is sent, or "" when none has been stored.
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
                    // Saved for other screens; both user_zengid and fuwu_id receive getYizengId.
                    SpUtils.getInstance().putString(SpKeyBean.user_yiid, userInfoBean.getYizhuId());
                    SpUtils.getInstance().putString(SpKeyBean.user_zengid, userInfoBean.getYizengId());
                    SpUtils.getInstance().putString(SpKeyBean.fuwu_id, userInfoBean.getYizengId());
                    SpUtils.getInstance().putString(SpKeyBean.money, userInfoBean.getMoney());
                    tvName.setText(userInfoBean.getNickName());
                    // The full number is kept in the static field, and only the masked copy is
                    // shown.
                    StaticUtil.phone = userInfoBean.getPhone();
                    // Masks the middle four digits of an 11-digit run, e.g. "12345678901" becomes
                    // "123****8901"; a number that does not match is shown unchanged.
                    String phone = StaticUtil.phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    tvPhone.setText(phone);
                    // Uses the host activity, which the isAdded check above keeps valid for this
                    // call.
                    Glide.with(mActivity).load(userInfoBean.getHeadimg()).into(imgUser);
                    // Level "1" means the profile is incomplete. New layout params replace the
                    // ones from XML, with margins given in pixels, so they change with screen
                    // density. Levels other than "1", "2" and "3" leave the views as they were.
                    if (userInfoBean.getLevel().equals("1")) {
                        tvMember.setText("会员资料未完善");
                        tvCompleteContent.setVisibility(View.GONE);
                        //设置位置
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
                        layoutParams1.setMargins(150, 0, 0, 0);
                        tvMember.setLayoutParams(layoutParams1);
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                        layoutParams2.setMargins(50, 0, 0, 0);
                        imgZu.setLayoutParams(layoutParams2);
                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
                        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams3.setMargins(0, 0, 50, 0);
                        tvComplete.setLayoutParams(layoutParams3);
                    } else if (userInfoBean.getLevel().equals("2")) {
                        tvMember.setVisibility(View.INVISIBLE);
                        imgZu.setVisibility(View.INVISIBLE);
                        tvMember2.setText("会员资料已完善");
                        tvMember2.setVisibility(View.VISIBLE);
                        imgZu2.setVisibility(View.VISIBLE);
                        tvComplete.setVisibility(View.GONE);
                        tvPay.setVisibility(View.VISIBLE);
                        tvCompleteContent.setVisibility(View.VISIBLE);
                    } else if (userInfoBean.getLevel().equals("3")) {
                        tvMember.setVisibility(View.INVISIBLE);
                        imgZu.setVisibility(View.INVISIBLE);
                        tvMember2.setText("会员资料已完善");
                        tvMember2.setVisibility(View.VISIBLE);
                        imgZu2.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.INVISIBLE);
                        tvTime.setText(userInfoBean.getHuiyuanEndDate());
                        tvComplete.setVisibility(View.GONE);
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(userInfoBean.getHuiyuanEndDate());
                        tvCompleteContent.setVisibility(View.VISIBLE);
                    }

                    // State codes map to labels: "0" not applied, "1" pending, "2" approved, "3"
                    // rejected, "4" frozen. Any other code keeps the previous text.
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

                    // Uses the same 0–4 label mapping for the second application state.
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
                // Logs the raw reply whatever its result.
                Log.e("基本信息", jsonObject.toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A single handler serves every listed view. The bundle is created on each tap but is only
     * filled and passed by some cases.
     */
    @OnClick({R.id.rl_msg, R.id.img_set, R.id.ll_order, R.id.ll_our, R.id.ll_money, R.id.ll_userinfo, R.id.ll_cooperative, R.id.ll_card, R.id.tv_complete, R.id.ll_partners, R.id.tv_pay, R.id.ll_shenqing, R.id.ll_server})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_msg:
                //已完善资料则跳转
                if (userInfoBean != null && userInfoBean.ifWanshan.equals("2")) {
                    startActivity(UserInfoAct.class);
                }
                break;
            case R.id.ll_our://关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_shenqing://预约审核
                paysuccess();
                break;
            case R.id.ll_card://我的遗嘱卡
                startActivity(MyWillCardActivity.class);
                break;
            case R.id.ll_cooperative://合作单位
                // Taps made before the first user-info reply arrives are ignored.
                if (userInfoBean == null) {
                    return;
                }
                bundle.putString("state", userInfoBean.hezuodanweiState);
                // State "0" opens the service screen with type_service "10". Any other state opens
                // HzdgInfoAct with the state in the bundle.
                if (userInfoBean.getHezuodanweiState().equals("0")) {
                    bundle.putString("type_service", "10");
                    startActivity(GuoMinServiceActivity.class, bundle);
                } else {
                    startActivity(HzdgInfoAct.class, bundle);
                }
                break;
            case R.id.tv_complete://完善资料
                // No user data is needed here, so this case works even before any reply.
                bundle.putString("type_service", "9");
                startActivity(GuoMinServiceActivity.class, bundle);
                break;
            case R.id.ll_partners://合作个人
                if (userInfoBean == null) {
                    return;
                }
                //判断如果未完成资料则提示
                if (userInfoBean.getIfWanshan().equals("1")) {
                    ToastUtils.showTextToas(mActivity, "请先完善会员资料");
                } else {
                    if (userInfoBean.getHezuodgerenState().equals("0")) {
                        bundle.putString("type_service", "11");
                        startActivity(GuoMinServiceActivity.class, bundle);
                    } else {
                        // Unlike the cooperative case, this screen is started without the bundle.
                        startActivity(HzgrInfoAct.class);
                    }
                }
                break;
            case R.id.tv_pay://缴费 创建订单
                // The order is created on the server first. Only a result of "0" opens the payment
                // screen, passing that amount, the orderId and orderType "6"; a failure shows
                // nothing.
                getReturnMsg.buyVipCreateOrder(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
                    @Override
                    public void returnJson(JsonObject jsonObject) {
                        SanJiOrderCreatBean sanJiOrderCreatBean = new Gson().fromJson(jsonObject.toString(), SanJiOrderCreatBean.class);
                        if (sanJiOrderCreatBean.getResult().equals("0")) {
                            // A fresh bundle, separate from the one created for the tap.
                            Bundle bundle = new Bundle();
                            bundle.putString("money", sanJiOrderCreatBean.getMoney());
                            bundle.putString("orderId", sanJiOrderCreatBean.getOrderId());
                            bundle.putString("orderType", "6");
                            startActivity(SelectPayMoenyActivity.class, bundle);
                        }
                    }
                });
                break;
            case R.id.img_set://设置
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_order://我的订单
                startActivity(MyOrderActivity.class);
                break;
            case R.id.ll_money:
                startActivity(MyMoneyActivity.class);
                break;
            case R.id.ll_userinfo:
                startActivity(UserInfoActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs each time the fragment resumes, so the header reflects changes made in screens
        // launched from here.
        super.onResume();
        //更新用户信息
        selectUserInfo();
    }

    /**
     * Brings the window back to full opacity however the popup closes.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            TipsUtils.setBackgroundAlpha(getActivity(), 1.0f);
        }
    };

    public void paysuccess() {
        // Dims the screen behind the popup; mDismissListener undoes this when it closes.
        TipsUtils.setBackgroundAlpha(getActivity(), 0.8f);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.request_yizhu_pop, null);
        // Full width and content height, centred on the activity's decor view below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events such as back while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setOnDismissListener(mDismissListener);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(mDismissListener);
        Button btn_success = (Button) view.findViewById(R.id.btn_success);
        btn_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                TipsUtils.setBackgroundAlpha(getActivity(), 1.0f);
                // 系统拨号界面
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:400-000-0000"));
                // ACTION_DIAL only fills in the number in the dialer; the user still presses call,
                // and no call permission is needed.
                startActivity(phoneIntent);
            }
        });
    }
}
