package com.example.guominyizhuapp;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.example.guominyizhuapp.activity.login.LoginActivity;
import com.example.guominyizhuapp.activity.login.bean.RongYuninfoBean;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.ActivityManager;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.event.MainPositionEvent;
import com.example.guominyizhuapp.fragment.main.HomeFra;
import com.example.guominyizhuapp.fragment.mine.MineFragment2;
import com.example.guominyizhuapp.fragment.mine.bean.VersionBean;
import com.example.guominyizhuapp.fragment.msg.MsgFragment;
import com.example.guominyizhuapp.fragment.will.WillFragment;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.AppUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    private String[] tabText = {"首页", "消息", "业务", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.shouye_false, R.mipmap.xiaoxi_false, R.mipmap.yizhu_false, R.mipmap.wode_false};
    //选中时icon
    private int[] selectIcon = {R.mipmap.shouye_ture, R.mipmap.xiaoxi_ture, R.mipmap.yizhu_ture, R.mipmap.wode_ture};
    //存放fragment
    private List<Fragment> fragments = new ArrayList<>();
    PromptDialog dialog;
    GetReturnMsg msg = new GetReturnMsg();


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setData();
        if (SpUtils.getInstance().getBoolean("ISLOGIN", false)) {
            JPushInterface.setAlias(mContext, 1, SpUtils.getInstance().getString(SpKeyBean.uid, ""));
            RongIM.connect(SpUtils.getInstance().getString(SpKeyBean.rongToken, ""), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }

            });
            RongIM.getInstance();
            RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                @Override
                public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                    switch (connectionStatus) {
                        case CONNECTED:// 连接成功。
                            Log.e("RongIM", "CONNECTED");
                            break;
                        case CONNECTING:// 连接中。
                            Log.e("RongIM", "CONNECTING");
                            break;
                        case NETWORK_UNAVAILABLE:// 网络不可用。
                            Log.e("RongIM", "NETWORK_UNAVAILABLE");

                            break;
                        case KICKED_OFFLINE_BY_OTHER_CLIENT:// 用户账户在其他设备登录，本机会被踢掉线
                            ToastUtils.showTextToas(mContext, "该账号在别处登录！");
                            SpUtils.getInstance().deleteKey(SpKeyBean.uid);
                            SpUtils.getInstance().putBoolean("ISLOGIN", false);
                            SpUtils.getInstance().deleteKey(SpKeyBean.rongToken);
                            ActivityManager.finishActivity();
                            startActivity(LoginActivity.class);
                            RongIM.getInstance().logout();
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {//融云传过来的uid
                rongyuninfo(s);
                return null;

            }
        }, true);
    }

    /**
     * 接受eventbus发送的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventmessage(MainPositionEvent event) {
        navigationBar.selectTab(event.getSetPoi(), false);
    }

    private void rongyuninfo(final String uid) {
        msg.getNameHeadimg(SpUtils.getInstance().getString(SpKeyBean.uid, ""), uid, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject js) {
                RongYuninfoBean r = new Gson().fromJson(js.toString(), RongYuninfoBean.class);
                if (r.getResult().equals("0")) {
                    UserInfo user = new UserInfo(uid, r.getNickName(), Uri.parse(r.getHeadimg()));
                    RongIM.getInstance().refreshUserInfoCache(user);
                }

            }
        });
    }


    @Override
    protected void initData() {
        getIntent().getExtras();

        //设置未读信息的监听类型
        Conversation.ConversationType[] conversationType = new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE
        }; //会话类型，根据需要添加
        UnReadMessageManager.getInstance().addObserver(conversationType, new UnReadMessageManager.IUnReadMessageObserver() {
            @Override
            public void onCountChanged(final int i) {
                navigationBar.setMsgPointCount(1, i); //设置消息tab的未读数
                navigationBar.setOnTabLoadListener(new EasyNavigationBar.OnTabLoadListener() {
                    @Override
                    public void onTabLoadCompleteEvent() {
                        navigationBar.setMsgPointCount(1, i);
                    }
                });
            }
        });

        getversion();

    }

    /**
     * 获取版本号
     */
    private void getversion() {
        msg.versionUpdate(new ReturnMessage() {
            @Override
            public void returnJson(JsonObject js) {
                VersionBean v = new Gson().fromJson(js.toString(), VersionBean.class);
                String APK_VERSION_CODE = v.number;
                String APK_DOWNLOAD_URL = v.url;

                if (null != APK_VERSION_CODE && Integer.parseInt(APK_VERSION_CODE) > AppUtils.getVersionCode(MainActivity.this)) {
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create().setDownloadUrl(APK_DOWNLOAD_URL).setTitle("提示").setContent("是否立即更新"))
                            .setForceRedownload(true)
                            .setApkName("yqb" + v.number)
                            .setNotificationBuilder(NotificationBuilder.create()
                                            .setRingtone(true)
                                            .setIcon(R.mipmap.guomin_logo)
                                            .setTicker("版本更新")
                                            .setContentTitle("版本更新")
                                            .setContentText("正在下载....")
                            )
                            .setShowDownloadingDialog(false)
                            .executeMission(MainActivity.this);
                }
            }
        });

    }

    /**
     * 设置初始数据
     */
    protected void setData() {
        dialog = new PromptDialog(this);
        // 初始化fragment
        fragments.add(new HomeFra());
        fragments.add(new MsgFragment());
        fragments.add(new WillFragment());
        fragments.add(new MineFragment2());
        // 设置数据
        navigationBar
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .smoothScroll(true)
                .fragmentManager(getSupportFragmentManager())
                .build();
        dialog.showLoading("正在加载中");
        Runnable task = new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(task, 400);
    }

    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    private static final int SECOND = 1000;
    private long backPressTime = 0;

    @Override
    public void onBackPressed() {
        long currentUptimeMillis = SystemClock.uptimeMillis();
        if (currentUptimeMillis - backPressTime > 2 * SECOND) {
            backPressTime = currentUptimeMillis;
            ToastUtils.showTextToas(mContext, "再按一次退出程序");
        } else {
            finish();
        }

    }

    //默认白色状态栏
    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().logout();
        UnReadMessageManager.getInstance().clearObserver();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
