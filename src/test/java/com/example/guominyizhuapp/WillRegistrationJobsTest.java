/*
 * Covers registering a will through WillRegisterActivity's steps and the will tab's lists of wills
 * and bequests, checked against the test server's wills map. step finds the step fragment that is
 * shown, row scrolls a list to a position and returns that row, pull sends a three-event touch to
 * the list's refresh layout, and confirm taps a dialog's right button. The list tests count
 * adapter rows as pages load, refresh, fail and load again. They also point BaseRetrofit.base_test
 * at an unserved path to make calls fail, and setUp's TestServer.start restores the address before
 * the next test.
 */
package com.example.guominyizhuapp;

import static android.os.Looper.getMainLooper;
import static com.example.guominyizhuapp.AccountJobsTest.click;
import static com.example.guominyizhuapp.AccountJobsTest.find;
import static com.example.guominyizhuapp.AccountJobsTest.next;
import static com.example.guominyizhuapp.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.guominyizhuapp.activity.login.GuoMinServiceActivity;
import com.example.guominyizhuapp.activity.will.WillRegisterSelectActivity;
import com.example.guominyizhuapp.activity.will.register.AllWillResultActivity;
import com.example.guominyizhuapp.activity.will.register.WillRegisterActivity;
import com.example.guominyizhuapp.fragment.will.WillFragment;
import com.example.guominyizhuapp.http.BaseRetrofit;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choose the kind, agree, go through the steps and submit; list, page, delete, change, open. */
@RunWith(RobolectricTestRunner.class)
public class WillRegistrationJobsTest {

    @Before
    public void setUp() {
        // Reloads the seed wills and re-enables ButterKnife clicks before signing in.
        TestServer.start();
        TestServer.signIn("13800000001");
    }

    /** The view of the step WillRegisterActivity shows now. */
    static View step(WillRegisterActivity reg) {
        // Steps are shown and hidden within one fragment manager, so the first fragment that is
        // not hidden is the current step.
        for (Fragment f : reg.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView();
        }
        throw new AssertionError("no step shown");
    }

    /** The row at this position of a list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Rows far from the top are not bound until the list scrolls to them and lays out; without
        // the idle, findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger on the list's refresh layout from one height to another: down at the top refreshes, up at the end loads more. */
    static void pull(RecyclerView list, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        // Down, one move a fifth of the way, then up, all with the same time stamp and at x = 10.
        // For pull(list, 250, 0) the y values are 250, 200 and 0.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, fromY + (toY - fromY) / 5}, {MotionEvent.ACTION_UP, toY}}) {
            ((View) list.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
    }

    static void confirm() {
        // Taps tvRight on the newest dialog; the tests use it after taps that ask for a
        // confirmation.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvRight);
    }

    @Test
    public void agreesSavesUnlocksTheTabsGoesThroughTheStepsAndSubmits() {
        click(Robolectric.buildActivity(WillRegisterSelectActivity.class).setup().get(), R.id.tv_yizhu);
        GuoMinServiceActivity notice = next(GuoMinServiceActivity.class);
        // Lets four seconds of scheduled main-thread work pass on the notice screen before agree
        // is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(notice, R.id.btn_agree);
        WillRegisterActivity reg = next(WillRegisterActivity.class);
        assertEquals("遗嘱登记", text(reg, R.id.tv_tittle));
        RecyclerView tabs = reg.findViewById(R.id.rv_type);

        // Before the first step is saved, the second tab only shows a toast and the first step
        // stays.
        click(row(tabs, 1), R.id.tv_name);
        assertEquals("请先保存遗嘱！", ShadowToast.getTextOfLatestToast());
        assertEquals("登记人信息", text(step(reg), R.id.tv_step));
        // The first next sends the draft to the server. Its id is kept under SpKeyBean.id, and the
        // server record has type "1" and state "0".
        click(step(reg), R.id.btn_next);
        TestServer.waitFor(() -> "遗嘱人信息".equals(text(step(reg), R.id.tv_step)));
        JsonObject draft = TestServer.store().wills.get(SpUtils.getInstance().getString(SpKeyBean.id, ""));
        assertEquals("1", draft.get("type").getAsString());
        assertEquals("0", draft.get("state").getAsString());

        // Back on a saved draft shows a notice instead of closing; after it is dismissed the
        // screen is still open.
        reg.onBackPressed();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("已保存至草稿，可在业务栏查看", text(hint.getWindow().getDecorView(), R.id.tvHint));
        hint.dismiss();
        assertFalse(reg.isFinishing());

        click(row(tabs, 0), R.id.tv_name);
        assertEquals("登记人信息", text(step(reg), R.id.tv_step));
        // Returning to the first tab shows the existing first step again, so only the two step
        // fragments made so far exist.
        assertEquals(2, reg.getSupportFragmentManager().getFragments().size()); // the first step shown again, not a new one
        for (int i = 0; i < 9; i++) {
            click(step(reg), R.id.btn_next);
        }
        // Nine nexts from the first step reach the last one, where the next tap submits.
        assertEquals("设置遗嘱查询人", text(step(reg), R.id.tv_step));
        click(step(reg), R.id.btn_next);
        TestServer.waitFor(reg::isFinishing);
        // draft still refers to the object read from the store earlier; after the submit its state
        // reads "1".
        assertEquals("1", draft.get("state").getAsString());
    }

    @Test
    public void willTabListsByKindPagesDeletesChangesAndOpensAResult() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 is the will tab, whose first child fragment lists wills of the first kind.
        main.getNavigationBar().selectTab(2, false);
        shadowOf(getMainLooper()).idle();
        WillFragment kinds = find(main, WillFragment.class);
        RecyclerView list = kinds.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_one);
        // The first page holds 10 rows.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        row(list, 9); // newest first: ids 12 to 3; pulling up at the end loads ids 2 and 1
        // Pulling up at the end of the list loads the next page.
        pull(list, 250, 0);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // The oldest will, now at position 11, is still a draft.
        assertEquals("草稿", text(row(list, 11), R.id.tv_state));

        click(row(list, 0), R.id.ll_delete); // id 12
        confirm();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // After the confirmed delete the row is gone and the server no longer holds will 12.
        assertNull(TestServer.store().wills.get("12"));
        TestServer.store().wills.remove("11"); // gone elsewhere: the server refuses to delete it
        click(row(list, 0), R.id.ll_delete);
        confirm();
        // A refused delete shows the server's message as a toast and leaves all 11 rows in place.
        TestServer.waitFor(() -> "登记不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());

        View changeable = row(list, 4); // id 7, registered
        assertEquals("变更信息", text(changeable, R.id.btn));
        // Changing a registered will asks for confirmation and then opens WillRegisterActivity for
        // it.
        click(changeable, R.id.btn);
        confirm();
        // Read from the application's records, which include activities started from any context
        // of the app.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(WillRegisterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The changed will's id is kept under SpKeyBean.id, and the server record of will 7 has
        // state "7".
        assertEquals("7", SpUtils.getInstance().getString(SpKeyBean.id, ""));
        assertEquals("7", TestServer.store().wills.get("7").get("state").getAsString());

        click(row(list, 7), R.id.rl_item); // id 4, approved: its detail asks for the papers
        AllWillResultActivity result = next(AllWillResultActivity.class);
        // The detail screen shows its button bar, with the send-papers button, for this approved
        // will.
        assertEquals(View.VISIBLE, result.findViewById(R.id.lin_btn).getVisibility());
        assertEquals("寄送资料", text(result, R.id.btn));

        // Switching the kind to bequests fills the second child fragment, which has two rows from
        // the seed.
        click(main.findViewById(R.id.rg_will), R.id.rb_yizeng);
        RecyclerView bequests = kinds.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_one);
        TestServer.waitFor(() -> bequests.getAdapter() != null && bequests.getAdapter().getItemCount() == 2);
    }

    @Test
    public void bequestListLoadsMoreAfterARefresh() {
        for (JsonObject w : TestServer.store().wills.values()) {
            if (w.get("type").getAsString().equals("1")) w.addProperty("type", "2"); // 14 bequests: pages of 10 and 4
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getNavigationBar().selectTab(2, false);
        shadowOf(getMainLooper()).idle();
        click(main.findViewById(R.id.rg_will), R.id.rb_yizeng);
        RecyclerView list = find(main, WillFragment.class).getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_one);
        // The bequest kind also loads pages of 10.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        row(list, 9);
        pull(list, 250, 0);
        // Loading more after the first page adds the remaining four rows.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 14);
        row(list, 0);
        // Pulling down at the top refreshes, so the list goes back to only the first page.
        pull(list, 0, 250);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        pull(list, 250, 0);
        // Loading more works again after the refresh and gives all 14 rows once more, without
        // repeating or skipping rows.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 14);

        Fragment bequests = find(main, WillFragment.class).getChildFragmentManager().getFragments().get(1);
        // Detaching and attaching the fragment destroys its view and creates a new one.
        bequests.getParentFragmentManager().beginTransaction().detach(bequests).commitNow();
        bequests.getParentFragmentManager().beginTransaction().attach(bequests).commitNow();
        RecyclerView again = bequests.getView().findViewById(R.id.rv_one); // a new view starts on page 1
        TestServer.waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 10);
    }

    @Test
    public void willListRecoversFromFailedPages() {
        // Keeps the served address so that each failure below can be undone.
        String server = BaseRetrofit.base_test;
        String unserved = server + "down/"; // a path the server does not serve: every call fails
        BaseRetrofit.base_test = unserved;
        // The screen is built while calls fail, so its first page never loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getNavigationBar().selectTab(2, false);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = find(main, WillFragment.class).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_one);
        // Waits until the failed call has ended and its result has reached the screen.
        TestServer.settle();
        pull(list, 250, 0); // no page yet: nothing more to load
        BaseRetrofit.base_test = server;
        pull(list, 0, 250); // a refresh asks for the first page again
        // The refresh against the served address fills the first page.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        BaseRetrofit.base_test = unserved;
        row(list, 9);
        pull(list, 250, 0);
        // The next-page request fails while the address is unserved.
        TestServer.settle();
        BaseRetrofit.base_test = server;
        row(list, 9);
        pull(list, 250, 0); // the failed page is asked for again
        // 12 rows means the failed page was not counted as loaded, so the retry asked for that
        // same page.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }
}
