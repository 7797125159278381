/*
 * Robolectric tests of MainActivity with a signed-in user against TestServer. They cover the
 * bottom bar's tab texts and switching to the mine tab, the reaction when the IM kicks the user
 * offline, and the IM user-info lookup filled from the server. Two helpers collect every TextView
 * under a view and find an attached fragment by class.
 */
package com.example.guominyizhuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.guominyizhuapp.activity.login.LoginActivity;
import com.example.guominyizhuapp.fragment.main.HomeFra;
import com.example.guominyizhuapp.fragment.mine.MineFragment2;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/** MainActivity shows its four tabs; 我的 shows the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void mainShowsFourTabsAndMineOpensTheMineTab() {
        TestServer.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Every TextView under the bar is gathered, so the check does not depend on how a tab
        // nests its label.
        List<TextView> tabs = texts(main.findViewById(R.id.navigationBar), new ArrayList<>());
        List<String> titles = new ArrayList<>();
        for (TextView tab : tabs) {
            titles.add(tab.getText().toString());
        }
        // containsAll lets the bar hold other texts too, and the list of titles serves as the
        // failure message.
        assertTrue(titles.toString(), titles.containsAll(List.of("首页", "消息", "业务", "我的")));
        Fragment home = fragment(main, HomeFra.class);
        assertTrue(home.isVisible());

        for (TextView tab : tabs) {
            if (tab.getText().toString().equals("我的")) {
                ((View) tab.getParent().getParent()).performClick();
            }
        }
        // The mine fragment may not be attached yet when the click returns, so the test waits for
        // it.
        TestServer.waitFor(() -> fragment(main, MineFragment2.class) != null);
        assertTrue(fragment(main, MineFragment2.class).isVisible());
        assertFalse(home.isVisible());
    }

    /** The IM stand-in's KICKED_OFFLINE_BY_OTHER_CLIENT logs the user off to LoginActivity. */
    @Test
    public void kickedOfflineLogsOffToLogin() {
        TestServer.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toast, the cleared login data, the login screen and MainActivity finishing are all
        // checked right after the status change, with no wait.
        RongIM.notifyConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        assertEquals("该账号在别处登录！", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.getInstance().getBoolean("ISLOGIN", true));
        assertEquals("", SpUtils.getInstance().getString(SpKeyBean.uid, ""));
        AccountJobsTest.next(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /** The IM's user-info provider asks the server for the user's name and caches it. */
    @Test
    public void imUserInfoComesFromTheServer() {
        TestServer.signIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        RongUserInfoManager im = RongUserInfoManager.getInstance();
        // The name is fetched in the background, so the test waits until the IM user-info manager
        // holds an entry for this id.
        TestServer.waitFor(() -> im.getUserInfo("3") != null);
        assertEquals("李四", im.getUserInfo("3").getName());
    }

    /**
     * Walks the view tree depth-first, appending to the given list and returning it.
     */
    static List<TextView> texts(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Returns null instead of failing, so it can be polled in waitFor.
     */
    static Fragment fragment(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
