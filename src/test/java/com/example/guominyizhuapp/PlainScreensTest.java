package com.example.guominyizhuapp;

import static android.os.Looper.getMainLooper;
import static com.example.guominyizhuapp.AccountJobsTest.app;
import static com.example.guominyizhuapp.AccountJobsTest.click;
import static com.example.guominyizhuapp.AccountJobsTest.find;
import static com.example.guominyizhuapp.AccountJobsTest.next;
import static com.example.guominyizhuapp.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.guominyizhuapp.activity.login.GuoMinServiceActivity;
import com.example.guominyizhuapp.fragment.main.HomeFra;
import com.example.guominyizhuapp.fragment.mine.MineFragment2;
import com.example.guominyizhuapp.fragment.mine.SettingActivity;
import com.example.guominyizhuapp.fragment.msg.MsgFragment;
import com.example.guominyizhuapp.fragment.will.WillFragment;
import com.example.guominyizhuapp.fragment.will.dengji.child.WillRegisterOneFragment;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every plain screen opens from its caller with its title, and its back control returns. */
@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Taps the view, starts the screen it asks for, checks its title and backs out of it. */
    static void opens(View from, int id, String title) throws Exception {
        opens(from.findViewById(id), title);
    }

    static void opens(View tap, String title) throws Exception {
        tap.performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = app().getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        assertEquals(title, text(screen, R.id.tv_tittle));
        click(screen, R.id.ll_back);
        assertTrue(screen.isFinishing());
    }

    /** The list row whose view with this id shows this text. */
    static View row(RecyclerView list, int id, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(text(row, id))) return row;
        }
        throw new AssertionError("no row with " + label);
    }

    /** The banner's first clickable picture. */
    static View bannerItem(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = bannerItem(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h3000dp") // room for a whole page of registrations
    public void eachPlainScreenOpensFromItsCallerWithItsTitleAndGoesBack() throws Exception {
        TestServer.signIn("13800000001");
        // a paid membership (level "3") opens the paid tiles; only a test may mark an order paid
        TestServer.store().orders.put("t1", JsonParser.parseString("{orderId:t1,uid:'1',type:'6',paid:false}").getAsJsonObject());
        TestServer.markPaid("t1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> "3".equals(SpUtils.getInstance().getString(SpKeyBean.level, "")));
        View home = find(main, HomeFra.class).getView();
        opens(home, R.id.llGyyzk, "关于意智库");
        opens(bannerItem(home.findViewById(R.id.banner)), "详情");
        opens(home, R.id.llYzcx, "遗嘱查询");
        opens(home, R.id.llYzzx, "意智咨询");
        opens(home, R.id.llSstj, "诉讼调解");
        click(home, R.id.llDsyz);
        GuoMinServiceActivity agreement = next(GuoMinServiceActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        opens(agreement.getWindow().getDecorView(), R.id.btn_agree, "代书遗嘱");
        click(home, R.id.llYzxt);
        agreement = next(GuoMinServiceActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        opens(agreement.getWindow().getDecorView(), R.id.btn_agree, "遗嘱信托");

        main.getNavigationBar().selectTab(1, false);
        shadowOf(getMainLooper()).idle();
        assertEquals("消息", text(find(main, MsgFragment.class).getView(), R.id.tv_tittle));

        main.getNavigationBar().selectTab(2, false);
        shadowOf(getMainLooper()).idle();
        WillRegisterOneFragment wills = (WillRegisterOneFragment) find(main, WillFragment.class)
                .getChildFragmentManager().getFragments().get(0);
        RecyclerView list = wills.getView().findViewById(R.id.rv_one);
        TestServer.waitFor(() -> list.getChildCount() > 0);
        opens(row(list, R.id.btn, "寄送资料"), R.id.btn, "寄送资料");
        opens(row(list, R.id.btn, "查看物流"), R.id.btn, "查看物流");
        opens(row(list, R.id.tv_state, "变更中"), R.id.rl_item, "遗嘱登记");

        main.getNavigationBar().selectTab(3, false);
        shadowOf(getMainLooper()).idle();
        View mine = find(main, MineFragment2.class).getView();
        opens(mine, R.id.ll_our, "关于我们");
        opens(mine, R.id.ll_userinfo, "个人信息");
        opens(mine, R.id.ll_order, "我的订单");
        opens(mine, R.id.ll_money, "我的钱包");
        opens(mine, R.id.ll_card, "我的意愿卡");
        click(mine, R.id.ivSet);
        SettingActivity setting = next(SettingActivity.class);
        opens(setting.getWindow().getDecorView(), R.id.ll_update_phone, "修改手机号");
    }
}
