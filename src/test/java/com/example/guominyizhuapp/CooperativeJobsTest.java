/*
 * Robolectric tests of the cooperative-unit and partner applications reached from the mine tab,
 * built on helpers from AccountJobsTest and MemberJobsTest. Each application test agrees to the
 * notice and fills the form step by step, checking each refusal toast. It then submits, returns to
 * MainActivity, and checks that the row and the info screen show the pending application. Another
 * test checks that the address row does nothing before the regions are read. A last one checks how
 * seeded states show, and that a refused application reopens prefilled forms.
 */
package com.example.guominyizhuapp;

import static android.os.Looper.getMainLooper;
import static com.example.guominyizhuapp.AccountJobsTest.click;
import static com.example.guominyizhuapp.AccountJobsTest.next;
import static com.example.guominyizhuapp.AccountJobsTest.text;
import static com.example.guominyizhuapp.AccountJobsTest.type;
import static com.example.guominyizhuapp.MemberJobsTest.main;
import static com.example.guominyizhuapp.MemberJobsTest.mine;
import static com.example.guominyizhuapp.MemberJobsTest.photo;
import static com.example.guominyizhuapp.MemberJobsTest.pick;
import static com.example.guominyizhuapp.MemberJobsTest.uploaded;
import static com.example.guominyizhuapp.MemberJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.guominyizhuapp.activity.login.GuoMinServiceActivity;
import com.example.guominyizhuapp.fragment.mine.cooperative.CooperativeRequestActivity;
import com.example.guominyizhuapp.fragment.mine.cooperative.HzdgInfoAct;
import com.example.guominyizhuapp.fragment.mine.partners.HzgrInfoAct;
import com.example.guominyizhuapp.fragment.mine.partners.PartnersRequestActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Apply as a cooperative unit and as a partner, see the application and its state. */
@RunWith(RobolectricTestRunner.class)
public class CooperativeJobsTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Agrees to the notice the mine tab row opened and returns the form it leads to. */
    static <T extends android.app.Activity> T agree(Class<T> form) {
        GuoMinServiceActivity notice = next(GuoMinServiceActivity.class);
        // Main-looper time is advanced four seconds before agreeing, so delayed work posted by the
        // notice has run when the button is clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(notice, R.id.btn_agree);
        return next(form);
    }

    /** Returns to MainActivity (its tabs re-read the profile) and shows the mine tab. */
    static View back(ActivityController<MainActivity> main) {
        // The controller is taken through pause and resume as if the form had just closed above
        // it.
        main.pause().resume();
        return mine(main.get());
    }

    @Test
    public void memberAppliesAsUnitAndSeesItPending() throws Exception {
        ActivityController<MainActivity> main = main("13800000001");
        View mine = mine(main.get());
        assertEquals("未申请", text(mine, R.id.tv_danwei));
        click(mine, R.id.ll_cooperative);
        CooperativeRequestActivity form = agree(CooperativeRequestActivity.class);
        click(form, R.id.btn);
        // An empty form stops at its first required field, the unit name.
        assertEquals("请填单位名称", ShadowToast.getTextOfLatestToast());
        // The last argument is the picked image's content. The licence check must pass and copy
        // the credit code into ed_code.
        photo(form, R.id.img_yingyezheng, "credit_code=91110101MA01234567\ncompany_name=北京国民法律服务有限公司\n");
        waitToast("验证通过");
        assertEquals("91110101MA01234567", text(form, R.id.ed_code));
        photo(form, R.id.img_zheng, "name=张三\nidcard=110101198001010010\n");
        uploaded(form, "idCardZheng");
        photo(form, R.id.img_fan, "back");
        // The representative's name is never typed; it is filled from the ID card front, so the
        // test waits for it.
        TestServer.waitFor(() -> text(form, R.id.ed_daibiao).equals("张三"));
        type(form, R.id.ed_daibiao_phone, "13800000001");
        type(form, R.id.ed_chengban, "周七");
        type(form, R.id.ed_chengban_phone, "13700000001");
        click(form, R.id.rl_address);
        pick(0, 0, 0);
        type(form, R.id.ed_detail_address, "王府井大街1号");
        click(form, R.id.btn);
        // With every other field filled, only the bank card number is still missing.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_bank_code, "6222020000000000001");
        click(form, R.id.btn);
        TestServer.waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        View again = back(main);
        // Back on the mine tab, the unit row must read as pending. Its info screen must show the
        // submitted data with the action button hidden.
        TestServer.waitFor(() -> text(again, R.id.tv_danwei).equals("申请中"));
        click(again, R.id.ll_cooperative);
        HzdgInfoAct info = next(HzdgInfoAct.class);
        TestServer.waitFor(() -> text(info, R.id.tv_name).equals("北京国民法律服务有限公司"));
        assertEquals("张三", text(info, R.id.tv_daibiao));
        assertEquals("王府井大街1号", text(info, R.id.tv_detail_address));
        assertEquals(View.GONE, info.findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void addressRowWaitsUntilTheRegionsAreRead() {
        TestServer.signIn("13800000001");
        // Only create, start and resume are run, and no background work is waited for, so the
        // regions are still unread when the address row is clicked.
        CooperativeRequestActivity form = Robolectric.buildActivity(CooperativeRequestActivity.class).create().start().resume().get();
        click(form, R.id.rl_address); // the worker thread has not read the regions yet
        // No picker dialog opens, and the address stays empty.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", text(form, R.id.tv_address));
    }

    @Test
    public void memberAppliesAsPartnerAndSeesItPending() throws Exception {
        ActivityController<MainActivity> main = main("13800000001");
        View mine = mine(main.get());
        assertEquals("未申请", text(mine, R.id.tv_geren));
        click(mine, R.id.ll_partners);
        PartnersRequestActivity form = agree(PartnersRequestActivity.class);
        click(form, R.id.btn);
        // Required checks on the partner form go in order: occupation first, then the certificate
        // photo once the text fields are filled.
        assertEquals("请填写职业", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_occupation, "律师");
        type(form, R.id.ed_zhiye_number, "11101201000001");
        type(form, R.id.ed_gangwei, "合伙人");
        click(form, R.id.btn);
        assertEquals("请上传执业证照片", ShadowToast.getTextOfLatestToast());
        photo(form, R.id.img_zhiyezheng, "certificate");
        uploaded(form, "zhiyezheng");
        type(form, R.id.ed_hobby, "继承纠纷");
        click(form, R.id.btn);
        TestServer.waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        View again = back(main);
        TestServer.waitFor(() -> text(again, R.id.tv_geren).equals("申请中"));
        click(again, R.id.ll_partners);
        HzgrInfoAct info = next(HzgrInfoAct.class);
        TestServer.waitFor(() -> text(info, R.id.tv_zhiye).equals("律师"));
        assertEquals("11101201000001", text(info, R.id.tv_zhi_bianhao));
        assertEquals("合伙人", text(info, R.id.tvGangwei));
        assertEquals("继承纠纷", text(info, R.id.tv_hobby));
        // The name is not entered on this form, yet the info screen shows it.
        assertEquals("张三", text(info, R.id.tv_name));
        TestServer.waitFor(() -> info.findViewById(R.id.btn).getVisibility() == View.GONE);
    }

    @Test
    public void seededStatesShowAsTheCodeSaysAndARefusalReopensTheForms() {
        // Each seeded member has the same state for both applications: refused, passed and frozen
        // in turn.
        String[][] seeds = {{"13800000003", "审核拒绝"}, {"13800000004", "已通过"}, {"13800000005", "冻结"}};
        for (String[] seed : seeds) {
            View mine = mine(main(seed[0]).get());
            assertEquals(seed[1], text(mine, R.id.tv_danwei));
            assertEquals(seed[1], text(mine, R.id.tv_geren));
            // The phone's last digit picks the expectations. Ending 3 gives a visible refusal
            // reason and visible buttons, ending 4 gives visible buttons and no reason, and ending
            // 5 gives hidden buttons and no reason.
            boolean refused = seed[0].endsWith("3");
            int button = seed[0].endsWith("5") ? View.GONE : View.VISIBLE;

            click(mine, R.id.ll_cooperative);
            HzdgInfoAct unit = next(HzdgInfoAct.class);
            // The name must have loaded before visibility is checked.
            TestServer.waitFor(() -> !text(unit, R.id.tv_name).isEmpty());
            assertEquals(button, unit.findViewById(R.id.btn).getVisibility());
            assertEquals(refused ? View.VISIBLE : View.GONE, unit.findViewById(R.id.tvJujueReason).getVisibility());
            click(mine, R.id.ll_partners);
            HzgrInfoAct partner = next(HzgrInfoAct.class);
            TestServer.waitFor(() -> !text(partner, R.id.tv_zhiye).isEmpty() && !text(partner, R.id.tv_name).isEmpty());
            assertEquals(button, partner.findViewById(R.id.btn).getVisibility());
            // Only the refused member goes on to the reasons and the reopened forms.
            if (!refused) continue;

            assertEquals("营业执照照片不清晰，请重新上传", text(unit, R.id.tvJujueReason));
            assertEquals("执业证书编号有误，请核对后重新提交", text(partner, R.id.tvJujueReason));
            assertEquals(View.VISIBLE, partner.findViewById(R.id.tvJujueReason).getVisibility());
            // The info screen's button reopens the application form, filled from the earlier
            // submission. The test sees this through the old unit name and certificate number.
            click(unit, R.id.btn);
            CooperativeRequestActivity unitForm = next(CooperativeRequestActivity.class);
            TestServer.waitFor(() -> text(unitForm, R.id.ed_name).equals("北京某某科技有限公司"));
            click(partner, R.id.btn);
            PartnersRequestActivity partnerForm = next(PartnersRequestActivity.class);
            TestServer.waitFor(() -> text(partnerForm, R.id.ed_zhiye_number).equals("11101201000003"));
        }
    }
}
