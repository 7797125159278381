/*
 * Base for the app's activities: onCreate registers the activity with ActivityManager, prepares
 * the status bar, reads the stored uid, inflates the subclass's layout, binds its views and then
 * calls initView followed by initData, so subclasses supply only those three hooks. onDestroy
 * unregisters it again.
 */
package com.example.guominyizhuapp.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.guominyizhuapp.http.OkHttpHelper;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    /**
     * Read once in onCreate, so an activity already open keeps the old value if the stored uid
     * changes later.
     */
    protected String uid;
    protected OkHttpHelper mOkHttpHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.add(this);
        // Runs before the layout is inflated, so the window flags are in place when the content is
        // first laid out.
        setStatusBar();
        uid = SpUtils.getInstance().getString(SpKeyBean.uid, "");
        mOkHttpHelper = OkHttpHelper.getInstance();
        setContentView(getLayoutId());
        // Must follow setContentView, since it looks the annotated views up in the content just
        // set; initView then relies on those fields.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    /**
     * The layouts carry their own title bar, drawn under a transparent status bar;
     * SetBarHeightScreenUtils makes room for the status bar in it.
     */
    private void setStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (setAndroidNativeLightStatusBar()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * @return true for dark status bar icons (light status bar), false for white icons
     */
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.remove(this);
    }
}
