/*
 * Robolectric tests that drive the account screens through their views against TestServer, which
 * setUp starts before each test. Static helpers take the next started screen, click and run the
 * main looper, type into fields, and wait on TestServer for replies. Other test classes reuse
 * these helpers. Each test walks a whole job: a forgotten password through to login and the masked
 * phone, logout and login checks, a password change, feedback, and cancelling the account.
 */
package com.example.guominyizhuapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.guominyizhuapp.activity.login.FeedbackActivity;
import com.example.guominyizhuapp.activity.login.IdentityActivity;
import com.example.guominyizhuapp.activity.login.LoginActivity;
import com.example.guominyizhuapp.activity.login.UpdatePwdActivity;
import com.example.guominyizhuapp.fragment.mine.MineFragment2;
import com.example.guominyizhuapp.fragment.mine.SettingActivity;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in and out, forgotten and changed password, feedback, cancellation. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * The application's shadow records each activity the app starts and each popup window it
     * shows.
     */
    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Starts the screen the app just asked for, checking that it is of the given class. */
    static <T extends Activity> T next(Class<T> cls) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // is consumed once. The class check fails the test when the app opened a different screen.
        Intent intent = app().getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The app's own intent is passed on so its extras reach the new screen, and setup runs the
        // screen from create to visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs the work the click posted to the main thread, such as dialogs and handler
        // messages, before the test inspects the result.
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Sends a code to the phone and enters the one the stand-in logged. */
    static void enterCode(IdentityActivity identity, String phone) {
        // The code from any earlier request is kept, so the wait only ends once a new code has
        // been logged. Otherwise an old code would pass at once.
        String before = TestServer.lastCode(phone);
        click(identity, R.id.tv_request);
        TestServer.waitFor(() -> TestServer.lastCode(phone) != null && !TestServer.lastCode(phone).equals(before));
        type(identity, R.id.ed_code, TestServer.lastCode(phone));
        click(identity, R.id.btn_delete);
    }

    /** Logs in through LoginActivity; true when it went on to MainActivity. */
    static boolean logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_pwd, password);
        // Clearing the toast record keeps a toast from an earlier attempt from ending the wait.
        ShadowToast.reset();
        click(login, R.id.btn);
        // A login attempt ends either with the screen finishing or with a toast that carries the
        // failure.
        TestServer.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // Finishing alone is not taken as success; the stored ISLOGIN flag must be set too.
        return login.isFinishing() && SpUtils.getInstance().getBoolean("ISLOGIN", false);
    }

    static SettingActivity settings(String phone) {
        // The user is signed in on TestServer before the screen is built, so SettingActivity opens
        // for that phone.
        TestServer.signIn(phone);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void forgottenPasswordMakesAnAccountThatLogsInAndShowsItsMaskedPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        IdentityActivity identity = next(IdentityActivity.class);
        assertEquals("忘记密码", text(identity, R.id.tv_tittle));
        type(identity, R.id.ed_phone, "13900000009");
        type(identity, R.id.ed_code, "000000");
        click(identity, R.id.btn_delete);
        // A wrong code must bring the server's error toast and open no screen.
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())); // the server's note
        assertNull(app().getNextStartedActivity());

        enterCode(identity, "13900000009");
        // peek leaves the intent queued, so next can still take it after the wait.
        TestServer.waitFor(() -> app().peekNextStartedActivity() != null);
        UpdatePwdActivity pwd = next(UpdatePwdActivity.class);
        type(pwd, R.id.ed_pwd, "abc123");
        type(pwd, R.id.ed_pwd2, "abc123");
        click(pwd, R.id.btn);
        TestServer.waitFor(pwd::isFinishing);

        assertTrue(logIn("13900000009", "abc123"));
        MainActivity main = next(MainActivity.class);
        // Index 3 selects the mine tab, and idling lets its fragment transaction run.
        main.getNavigationBar().selectTab(3, false);
        shadowOf(getMainLooper()).idle();
        MineFragment2 mine = find(main, MineFragment2.class);
        // The phone is shown masked: the first three and last four digits are kept and the middle
        // four are replaced by asterisks.
        TestServer.waitFor(() -> "139****0009".equals(text(mine.getView(), R.id.tv_phone)));
    }

    /**
     * Returns the first attached fragment of the class and fails the test when there is none.
     */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void logsOutAndBackInAndRefusesEmptyFieldsAndAWrongPassword() {
        TestServer.signIn("13800000001");
        String uid = SpUtils.getInstance().getString(SpKeyBean.uid, "");
        // With ISLOGIN set, the login screen finishes during setup and starts MainActivity. That
        // start is taken here so the queue is clear for the login screen that logging out opens.
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing()); // already logged in
        next(MainActivity.class);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.btn_out);
        // button1 is the dialog's positive button. Confirming must clear ISLOGIN and uid and open
        // the login screen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button1); // 确定
        assertFalse(SpUtils.getInstance().getBoolean("ISLOGIN", true));
        assertEquals("", SpUtils.getInstance().getString(SpKeyBean.uid, ""));
        LoginActivity login = next(LoginActivity.class);

        click(login, R.id.btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_phone, "13800000001");
        click(login, R.id.btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(logIn("13800000001", "wrong"));
        assertTrue(logIn("13800000001", "123456"));
        assertEquals(uid, SpUtils.getInstance().getString(SpKeyBean.uid, ""));
    }

    @Test
    public void changesThePasswordThroughIdentity() {
        SettingActivity setting = settings("13800000001");
        click(setting, R.id.ll_update_pwd);
        IdentityActivity identity = next(IdentityActivity.class);
        enterCode(identity, "13800000001");
        TestServer.waitFor(() -> app().peekNextStartedActivity() != null);
        UpdatePwdActivity pwd = next(UpdatePwdActivity.class);
        type(pwd, R.id.ed_pwd, "654321");
        type(pwd, R.id.ed_pwd2, "654320");
        click(pwd, R.id.btn);
        // A mismatch is refused on the spot, so the toast is checked without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.ed_pwd2, "654321");
        click(pwd, R.id.btn);
        TestServer.waitFor(pwd::isFinishing);

        // Clearing ISLOGIN makes LoginActivity show its form instead of finishing, so the old
        // password can be tried and must fail.
        SpUtils.getInstance().putBoolean("ISLOGIN", false);
        assertFalse(logIn("13800000001", "123456"));
        assertTrue(logIn("13800000001", "654321"));
    }

    @Test
    public void sendsFeedback() {
        SettingActivity setting = settings("13800000001");
        click(setting, R.id.ll_feed_back);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_tittle));
        click(feedback, R.id.btn);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.ed_feedback, "希望增加夜间模式谢谢大家");
        // The counter shows typed characters over the 200 limit. The text has 12 characters, which
        // gives 12/200.
        assertEquals("12/200", text(feedback, R.id.tex_editStatus));
        type(feedback, R.id.ed_phone, "13800000001");
        click(feedback, R.id.btn);
        TestServer.waitFor(feedback::isFinishing);
        // The first feedback entry in the server's store must carry the phone entered in the form.
        assertEquals("13800000001", TestServer.store().feedback.get(0).get("phone").getAsString());
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() {
        SettingActivity setting = settings("13800000002");
        click(setting, R.id.ll_delete_user);
        IdentityActivity identity = next(IdentityActivity.class);
        enterCode(identity, "13800000002");
        // After the code is accepted, a confirmation popup appears, and btn_ture confirms the
        // cancellation.
        TestServer.waitFor(() -> app().getLatestPopupWindow() != null);
        click(app().getLatestPopupWindow().getContentView(), R.id.btn_ture);
        TestServer.waitFor(identity::isFinishing);
        // Cancelling finishes both the identity screen and the settings screen under it, then
        // opens the login screen.
        assertTrue(setting.isFinishing());
        assertFalse(next(LoginActivity.class).isFinishing()); // logged out: the form stays
        assertFalse(logIn("13800000002", "123456"));
    }
}
