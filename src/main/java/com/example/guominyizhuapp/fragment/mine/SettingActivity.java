/*
 * Builds the settings screen: on creation it shows the title and the current cache size, then asks
 * the server for version data and keeps the parsed result in bean. A single click handler routes
 * each clickable view by its id, either opening another screen (sometimes with a type extra),
 * checking bean to start an APK download, clearing the cache, or confirming logout. The view
 * fields and the click handler are attached by ButterKnife.bind in onCreate, so they are null
 * until that call has run.
 */
package com.example.guominyizhuapp.fragment.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.login.FeedbackActivity;
import com.example.guominyizhuapp.activity.login.GuoMinServiceActivity;
import com.example.guominyizhuapp.activity.login.IdentityActivity;
import com.example.guominyizhuapp.activity.login.LoginActivity;
import com.example.guominyizhuapp.activity.login.UpdatePhoneActivity;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.ActivityManager;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.fragment.mine.bean.VersionBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.AppUtils;
import com.example.guominyizhuapp.utlis.DataCleanManager;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_update_pwd)
    LinearLayout llUpdatePwd;
    @BindView(R.id.ll_update_phone)
    LinearLayout llUpdatePhone;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;
    @BindView(R.id.ll_delete_user)
    LinearLayout llDeleteUser;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.img_xia)
    ImageView imgXia;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.llYhxy)
    LinearLayout llYhxy;
    @BindView(R.id.llYszc)
    LinearLayout llYszc;
    @BindView(R.id.btn_out)
    Button btnOut;
    /**
     * Used in initData to send the version request; its answer comes back through the
     * ReturnMessage callback rather than as a return value.
     */
    GetReturnMsg msg = new GetReturnMsg();
    /**
     * Parsed version response, written by the callback in initData and read by the version-row
     * click to decide whether to download.
     */
    VersionBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(this, ReTittle);
        tvTittle.setText("设置");
        tvTittle.setTextSize(18);
        // getTotalCacheSize may throw; the exception is only printed, so the cache label keeps its
        // layout text in that case.
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The answer is handled asynchronously, so bean is assigned only when returnJson runs,
        // possibly after the user can already click.
        msg.versionUpdate(new ReturnMessage() {
            @Override
            public void returnJson(JsonObject json) {
                bean = new Gson().fromJson(json.toString(), VersionBean.class);
                // Only a result of "0" updates the label, and the label shows the installed app's
                // version name, not a value from the response; bean is kept whatever the result
                // is.
                if (bean.getResult().equals("0")) {
                    tvVersion.setText("当前版本V"+ AppUtils.getVersionName(mContext));
                }
            }
        });
    }

    @OnClick({R.id.ll_update_pwd, R.id.ll_update_phone, R.id.ll_feed_back, R.id.ll_delete_user, R.id.img_no,
            R.id.llVersion,R.id.llYhxy,R.id.llYszc,R.id.btn_out,R.id.tv_cache})
    public void onViewClicked(View view) {
        // A fresh Bundle per click; only the cases that put an extra pass it on, the rest start
        // their screen without it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The password row and the delete-account row both open IdentityActivity; the type
            // extra ("1" here, "3" below) is the only thing that differs between them.
            case R.id.ll_update_pwd:
                bundle.putString("type", "1");
                startActivity(IdentityActivity.class, bundle);
                break;
            case R.id.ll_update_phone:
                startActivity(UpdatePhoneActivity.class);
                break;
            case R.id.ll_feed_back:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ll_delete_user:
                bundle.putString("type", "3");
                startActivity(IdentityActivity.class, bundle);
                break;
            case R.id.img_no:
                finish();
                break;
            // Downloads only when the server number, parsed as an int, is strictly greater than
            // the installed version code; for example number "12" against code 11 starts a
            // download, while code 12 falls through to the toast.
            case R.id.llVersion:
                // bean stays null until the version request has answered
                if (bean != null && bean.number != null && Integer.parseInt(bean.number) > AppUtils.getVersionCode(mContext)) {
                        String downloadUrl = bean.url;
                    // downloadOnly uses the url already held in bean instead of making another
                    // request; the APK is named "yqb" plus the server number, an existing download
                    // is fetched again, and progress shows in a notification rather than a dialog.
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create().setDownloadUrl(downloadUrl).setTitle("提示")
                                            .setContent("是否立即更新"))
                            .setForceRedownload(true)
                            .setApkName("yqb" + bean.number)
                            .setNotificationBuilder(NotificationBuilder.create()
                                    .setRingtone(true)
                                    .setIcon(R.mipmap.guomin_logo)
                                    .setTicker("版本更新")
                                    .setContentTitle("版本更新")
                                    .setContentText("正在下载....")
                            )
                            .setShowDownloadingDialog(false)

                            .executeMission(mContext);
                } else {
                    // Also reached when the version response has not arrived yet or has no number,
                    // not only when the app is up to date.
                    ToastUtils.showTextToas(mContext,"当前已是最新版本");
                }
                break;
            case R.id.llYhxy:
                bundle.putString("type_service","1");
                startActivity(GuoMinServiceActivity.class,bundle);
                break;
            case R.id.llYszc:
                bundle.putString("type_service","2");
                startActivity(GuoMinServiceActivity.class,bundle);
                break;
            case R.id.btn_out:
                // Logout happens only from the confirm button; the neutral button just cancels the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("您确认要退出程序");
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Removes the stored uid, login flag and chat token before the login
                        // screen is opened.
                        SpUtils.getInstance().deleteKey(SpKeyBean.uid);
                        SpUtils.getInstance().putBoolean("ISLOGIN",false);
                        //融云
                        SpUtils.getInstance().deleteKey(SpKeyBean.rongToken);
                        // The login screen is started first, then ActivityManager.finishActivity
                        // is called, the RongIM session is logged out and this activity finishes.
                        startActivity(LoginActivity.class);
                        ActivityManager.finishActivity();
                        RongIM.getInstance().logout();
                        finish();
                    }
                });
                builder.setNeutralButton("取消",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                break;
            case R.id.tv_cache:
                DataCleanManager.clearAllCache(this);  //清除缓存
                // The label is set to a fixed "0.0K" rather than measured again with
                // getTotalCacheSize after clearing.
                tvCache.setText("0.0K");
                ToastUtils.showTextToas(mContext,"清理成功");

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the listed ids; it must run
        // after super.onCreate so the views it looks up exist.
        ButterKnife.bind(this);
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }
}
