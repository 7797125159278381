package com.example.guominyizhuapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import io.rong.imkit.manager.UnReadMessageManager;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The library stand-ins at work in the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryStandInTest {

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn("13800000001");
    }

    @After
    public void tearDown() {
        UnReadMessageManager.getInstance().setUnreadCount(0);
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The first TextView under root showing exactly this text, or null. */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger put down on the view and moved by dy before it is lifted. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 5 : 5 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void unreadMessagesShowAsBadgeOnMessageTab() {
        MainActivity main = startMain();
        View messageTab = (View) findText(main.getNavigationBar(), "消息").getParent().getParent();

        UnReadMessageManager.getInstance().setUnreadCount(3);
        TextView badge = findText(messageTab, "3");
        assertEquals(View.VISIBLE, badge.getVisibility());

        UnReadMessageManager.getInstance().setUnreadCount(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void loadingDialogShowsWhileMainScreenStartsThenCloses() {
        startMain();
        Dialog loading = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (findText(d.getWindow().getDecorView(), "正在加载中") != null) {
                loading = d;
            }
        }
        assertNotNull(loading);
        assertTrue(loading.isShowing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(loading.isShowing());
    }

    @Test
    public void newerVersionOnServerOffersUpdateAndDownloadsIt() {
        synchronized (TestServer.store()) {
            TestServer.store().settings.getAsJsonObject("version").addProperty("number", "2");
            TestServer.store().files.put("guominyizhu.apk", new byte[20000]);
        }
        MainActivity main = startMain();
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否立即更新", shadowOf(update).getMessage().toString());

        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        TestServer.waitFor(() -> {
            Notification n = shadowOf(notifications).getAllNotifications().isEmpty() ? null
                    : shadowOf(notifications).getAllNotifications().get(0);
            return n != null && "下载完成".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        });
        assertEquals(20000, new File(main.getExternalFilesDir(null), "yqb2.apk").length());
    }

    @Test
    public void pullDownOnTheMineTabRereadsTheProfile() {
        MainActivity main = startMain();
        ((View) findText(main.getNavigationBar(), "我的").getParent().getParent()).performClick();
        shadowOf(getMainLooper()).idle();
        TextView name = main.findViewById(R.id.tv_name);
        TestServer.waitFor(() -> "张三".equals(name.getText().toString()));
        TestServer.settle();

        TestServer.store().userByPhone("13800000001").addProperty("realName", "张三丰");
        drag(main.findViewById(R.id.smart), 400);
        TestServer.waitFor(() -> "张三丰".equals(name.getText().toString()));
    }
}
