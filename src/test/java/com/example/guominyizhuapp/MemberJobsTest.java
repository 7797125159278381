package com.example.guominyizhuapp;

import static android.os.Looper.getMainLooper;
import static com.example.guominyizhuapp.AccountJobsTest.click;
import static com.example.guominyizhuapp.AccountJobsTest.find;
import static com.example.guominyizhuapp.AccountJobsTest.next;
import static com.example.guominyizhuapp.AccountJobsTest.text;
import static com.example.guominyizhuapp.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.guominyizhuapp.activity.login.GuoMinServiceActivity;
import com.example.guominyizhuapp.activity.mine.UserInfoAct;
import com.example.guominyizhuapp.activity.will.WillRegisterSelectActivity;
import com.example.guominyizhuapp.activity.will.check.SelectPayMoenyActivity;
import com.example.guominyizhuapp.activity.will.our.AboutWillActivity;
import com.example.guominyizhuapp.common.MessageEvent;
import com.example.guominyizhuapp.fragment.main.HomeFra;
import com.example.guominyizhuapp.fragment.mine.CompleteMemberActivity;
import com.example.guominyizhuapp.fragment.mine.MineFragment;
import com.example.guominyizhuapp.fragment.mine.MineFragment2;
import com.example.guominyizhuapp.http.BaseRetrofit;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home tab, mine tab, completing and updating the member profile, buying membership. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Signs in as that seed account and opens MainActivity on its home tab. */
    static ActivityController<MainActivity> main(String phone) {
        TestServer.signIn(phone);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Shows the mine tab and waits for its profile reply. */
    static View mine(MainActivity main) {
        main.getNavigationBar().selectTab(3, false);
        shadowOf(getMainLooper()).idle();
        View mine = find(main, MineFragment2.class).getView();
        TestServer.waitFor(() -> !text(mine, R.id.tv_phone).isEmpty());
        return mine;
    }

    static void waitToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the photo slot and answers the picker it opens with a file holding this text. */
    static void photo(Activity a, View root, int id, String content) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime"); // the picker's 800 ms debounce
        last.setAccessible(true);
        last.setLong(null, 0);
        click(root, id);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        shadowOf(getMainLooper()).idle();
    }

    static void photo(Activity a, int id, String content) throws Exception {
        photo(a, a.getWindow().getDecorView(), id, content);
    }

    /** Waits until the screen holds the uploaded photo's URL in this field (uploads show no sign of it). */
    static void uploaded(Activity a, String field) throws Exception {
        Field url = a.getClass().getDeclaredField(field);
        url.setAccessible(true);
        TestServer.waitFor(() -> {
            try {
                return !((String) url.get(a)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Turns the wheels of the picker on screen to these indexes and confirms. */
    static void pick(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(root, views);
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && wheel < values.length) ((NumberPicker) v).setValue(values[wheel++]);
        }
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void newAccountCompletesItsProfileFromPhotosAndPickers() throws Exception {
        MainActivity main = main("13800000002").get();
        TestServer.waitFor(() -> text(main, R.id.tvHint3).equals("立即完善"));
        click(main, R.id.llYzdj);
        assertEquals("您的会员资料还未完善 请先完善资料", ShadowToast.getTextOfLatestToast());
        click(popup().getContentView(), R.id.tv_go_complete);
        GuoMinServiceActivity notice = next(GuoMinServiceActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(notice, R.id.btn_agree);
        CompleteMemberActivity form = next(CompleteMemberActivity.class);

        click(form, R.id.btn);
        assertEquals("请上传必填信息", ShadowToast.getTextOfLatestToast());
        photo(form, R.id.img_zheng, "name=王小明\nidcard=110101199003071233\n");
        uploaded(form, "zheng");
        photo(form, R.id.img_fan, "back");
        TestServer.waitFor(() -> text(form, R.id.ed_name).equals("王小明")); // recognised from both sides
        assertEquals("1990年03月07日", text(form, R.id.tv_time));
        click(form, R.id.btn);
        waitToast("请选择文化程度");
        photo(form, R.id.img_renlian, "face");
        waitToast("验证通过");

        click(form, R.id.rl_education);
        pick(5);
        type(form, R.id.ed_occupation, "工程师");
        click(form, R.id.rl_nation);
        TestServer.waitFor(() -> popup().getContentView().findViewById(R.id.rv) != null);
        RecyclerView nations = popup().getContentView().findViewById(R.id.rv);
        nations.measure(0, 0);
        nations.layout(0, 0, 1080, 1920);
        click(nations.findViewHolderForAdapterPosition(2).itemView, R.id.tv_name);
        click(form, R.id.rl_country);
        pick(0);
        click(form, R.id.rl_address);
        pick(0, 0, 0);
        assertEquals("本科", text(form, R.id.tv_education));
        assertEquals("回族", text(form, R.id.tv_nation));
        assertEquals("中国", text(form, R.id.tv_country));
        assertFalse(text(form, R.id.tv_address).trim().isEmpty());
        click(form, R.id.btn);
        waitToast("请输入联系人手机号1");
        type(form, R.id.ed_phone_one, "13912345678");
        click(form, R.id.btn);
        TestServer.waitFor(() -> popup().getContentView().findViewById(R.id.tv_welcome) != null);
        assertEquals("已完善", text(popup().getContentView(), R.id.tv_welcome));
        TestServer.waitFor(() -> main.findViewById(R.id.llTop).getVisibility() == View.GONE); // event 98: home re-read

        View mine = mine(main);
        assertEquals("已完善", text(mine, R.id.tv_complete));
        assertEquals("138****0002", text(mine, R.id.tv_phone));
        assertEquals("王小明", text(mine, R.id.tv_name));
        click(mine, R.id.rl_msg);
        UserInfoAct info = next(UserInfoAct.class);
        TestServer.waitFor(() -> text(info, R.id.tvRealName).equals("王小明"));
        assertEquals("110101199003071233", text(info, R.id.tvIdCard));
        assertEquals("工程师", text(info, R.id.tvZhiye));
        assertEquals("回族", text(info, R.id.tvMinzuName));
        assertEquals("13912345678", text(info, R.id.tvPhone1));
    }

    @Test
    public void educationAndCountryRowsDoNothingWhenTheirListsFailed() {
        TestServer.signIn("13800000002");
        BaseRetrofit.base_test += "down/"; // every request fails
        CompleteMemberActivity form = Robolectric.buildActivity(CompleteMemberActivity.class).setup().get();
        TestServer.settle();
        click(form, R.id.rl_education);
        click(form, R.id.rl_country);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void oldMineTabDropsAProfileReplyThatArrivesAfterItsScreenIsDestroyed() {
        ActivityController<MainActivity> controller = main("13800000001");
        TestServer.settle();
        MineFragment old = new MineFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(old, "mine").commitNow();
        controller.pause().stop().destroy();
        TestServer.settle(); // the profile replies land now
        assertFalse(old.isAdded());
    }

    @Test
    public void memberUpdatesItsOccupationAndNeedsPhoneOne() {
        TestServer.signIn("13800000001");
        UserInfoAct info = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        TestServer.waitFor(() -> text(info, R.id.tvZhiye).equals("教师"));
        click(info, R.id.btn);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("member"));
        CompleteMemberActivity form = Robolectric.buildActivity(CompleteMemberActivity.class, intent).setup().get();
        TestServer.waitFor(() -> text(form, R.id.ed_occupation).equals("教师"));
        type(form, R.id.ed_phone_one, "");
        click(form, R.id.btn);
        assertEquals("请输入联系手机号1", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_phone_one, "13900000001");
        type(form, R.id.ed_occupation, "律师");
        click(form, R.id.btn);
        TestServer.waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        UserInfoAct again = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        TestServer.waitFor(() -> text(again, R.id.tvZhiye).equals("律师"));
        assertEquals("张三", text(again, R.id.tvRealName));
    }

    @Test
    public void faceCheckOnTheMineTabRereadsTheProfile() throws Exception {
        MainActivity main = main("13800000001").get();
        View mine = mine(main);
        assertEquals("张三", text(mine, R.id.tv_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.flRlsb).getVisibility()); // level 2
        TestServer.store().userByPhone("13800000001").addProperty("realName", "张三丰");
        photo(main, mine, R.id.tvRlsp, "face");
        TestServer.waitFor(() -> text(mine, R.id.tv_name).equals("张三丰"));
    }

    @Test
    public void buyingMembershipStaysUnpaidUntilATestMarksTheOrderPaid() throws Exception {
        ActivityController<MainActivity> controller = main("13800000001");
        MainActivity main = controller.get();
        assertEquals("立即购买", text(main, R.id.tvHint3)); // the strip as laid out, before the profile reply
        click(main, R.id.llTop);
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SelectPayMoenyActivity pay = next(SelectPayMoenyActivity.class);
        assertEquals("¥365.00", text(pay, R.id.tv_money));
        String orderId = text(pay, R.id.tv_order_id);
        click(pay, R.id.btn);
        waitToast("支付未完成");
        assertFalse(pay.isFinishing());

        TestServer.waitFor(() -> main.findViewById(R.id.llTop).getVisibility() == View.GONE);
        BGABanner banner = main.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerCv).getVisibility());
        banner.getItemView(0).performClick();
        assertEquals("1", next(AboutWillActivity.class).getIntent().getStringExtra("bannerid"));
        click(main, R.id.llYzdj);
        assertEquals("请缴纳会员费后查看", ShadowToast.getTextOfLatestToast());

        TestServer.markPaid(orderId); // test only: the payment stand-in never pays
        click(pay, R.id.btn);
        TestServer.waitFor(pay::isFinishing);
        TestServer.waitFor(() -> find(main, HomeFra.class).level.equals("3")); // event 61: home re-read
        click(main, R.id.llYzdj);
        next(WillRegisterSelectActivity.class);
        View mine = mine(main);
        TestServer.waitFor(() -> mine.findViewById(R.id.ivVip).getVisibility() == View.VISIBLE);
        assertTrue(text(mine, R.id.tvTime).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("根据平台规定，会员需每12个月缴费一次", text(mine, R.id.tvCompleteContent));
    }

    @Test
    public void homeKeepsOneProfilePopupThroughARefresh() {
        MainActivity main = main("13800000002").get();
        TestServer.waitFor(() -> text(main, R.id.tvHint3).equals("立即完善"));
        PopupWindow first = popup();
        EventBus.getDefault().post(new MessageEvent(98, null)); // the home re-reads the profile
        TestServer.settle();
        click(first.getContentView(), R.id.tv_out);
        assertFalse(first.isShowing());
    }
}
