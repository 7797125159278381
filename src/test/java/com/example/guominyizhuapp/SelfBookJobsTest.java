/*
 * Drives the self-written will screens under Robolectric against the test server, which setUp
 * reloads from its seed before signing one seed account in. The helpers chain the screens the way
 * a user would. open builds NewSelfBookActivity and waits for its list. addTypes ticks types in
 * SelectPropertyActivity and hands its result back. fill edits one entry through EditCclxAct and
 * its dialog, and preview saves by opening the preview screen. The tests check the shown entry
 * texts, the will the server keeps in its zishu map under the signed-in uid, the toasts and the
 * downloaded PDF.
 */
package com.example.guominyizhuapp;

import static android.os.Looper.getMainLooper;
import static com.example.guominyizhuapp.AccountJobsTest.click;
import static com.example.guominyizhuapp.AccountJobsTest.next;
import static com.example.guominyizhuapp.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.guominyizhuapp.activity.will.selfbook.EditCclxAct;
import com.example.guominyizhuapp.activity.will.selfbook.NewSelfBookActivity;
import com.example.guominyizhuapp.activity.will.selfbook.PreNewSelfBookActivity;
import com.example.guominyizhuapp.activity.will.selfbook.SelectPropertyActivity;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The self-written will: choose types, fill entries, preview, save, download the PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // every row of the will on screen
public class SelfBookJobsTest {

    @Before
    public void setUp() {
        // start must come first: it reloads the store from the seed, and signIn looks the account
        // up in that store. It also re-enables ButterKnife clicks that an earlier test may have
        // left disabled.
        TestServer.start();
        TestServer.signIn("13800000001");
    }

    static NewSelfBookActivity open() {
        // setup() takes the screen through create, start and resume, so the request for the will
        // is already sent when it returns.
        NewSelfBookActivity book = Robolectric.buildActivity(NewSelfBookActivity.class).setup().get();
        // Runs the main looper for up to 10 s until the list has an adapter; entry() and the other
        // helpers read rows only after that.
        TestServer.waitFor(() -> ((ExpandableListView) book.findViewById(R.id.ExpandableListView)).getExpandableListAdapter() != null);
        return book;
    }

    /** The shown entry (list row) whose text contains this. */
    static View entry(NewSelfBookActivity book, String text) {
        // Idling lets pending layout run, so the rows are real children of the list. Only attached
        // rows are searched, which is why the class asks for a 2000dp-high screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup list = book.findViewById(R.id.ExpandableListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tvContent);
            // The first row in child order whose tvContent contains the text wins; a text that
            // matches no row ends in the AssertionError below.
            if (content != null && content.getText().toString().contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no entry with " + text);
    }

    /** Opens the entry's editor, types the value of its first row and sends the entry back. */
    static void fill(NewSelfBookActivity book, String entryText, String value) {
        click(entry(book, entryText), R.id.tvContent);
        EditCclxAct edit = next(EditCclxAct.class);
        RecyclerView rows = edit.findViewById(R.id.rvItems);
        // Without this idle the RecyclerView has not laid out its rows and
        // findViewHolderForAdapterPosition(0) returns null.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only the first row of the editor is filled; tapping it opens the dialog read on the next
        // line.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.etContent)).setText(value);
        // Confirm stores the value in the editor's row, and btn then returns the finished entry to
        // the will screen.
        click(dialog, R.id.tvConfirm);
        click(edit, R.id.btn);
    }

    /** Previews the will (which saves it), waits until the stand-in holds it and the screen its id. */
    static PreNewSelfBookActivity preview(NewSelfBookActivity book) {
        click(book, R.id.btn_save);
        PreNewSelfBookActivity pre = next(PreNewSelfBookActivity.class);
        String uid = SpUtils.getInstance().getString(SpKeyBean.uid, "");
        // Polling the store rather than the screen proves the save request reached the server. The
        // title prefix tells this save apart from a will seeded with an empty title.
        TestServer.waitFor(() -> TestServer.store().zishu.containsKey(uid)
                && TestServer.store().zishu.get(uid).get("title").getAsString().startsWith("我现在头脑清楚"));
        TestServer.settle(); // the save's reply, which asks for the id
        TestServer.settle(); // the id
        return pre;
    }

    /** Adds the property types whose labels match through the type picker. */
    static void addTypes(NewSelfBookActivity book, String labels) {
        click(book, R.id.btn_type);
        SelectPropertyActivity select = next(SelectPropertyActivity.class);
        LinearLayout types = select.findViewById(R.id.ll_types);
        for (int i = 0; i < types.getChildCount(); i++) {
            CheckBox box = (CheckBox) types.getChildAt(i);
            // String.matches tests the whole label against the regular expression. So "不动产|存款"
            // ticks exactly the two boxes whose labels equal one side, and not a label that only
            // contains one of them.
            if (box.getText().toString().matches(labels)) box.performClick();
        }
        click(select, R.id.btn);
        // Robolectric does not pass results between activities by itself. receiveResult finds the
        // request code from the picker's intent and calls the will screen's onActivityResult with
        // the picker's result.
        shadowOf(book).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /**
     * Uppercase hex of the string's UTF-16BE bytes, two digits per byte: hex("A") gives "0041".
     * The PDF check searches for the typed values in this form.
     */
    static String hex(String s) {
        StringBuilder b = new StringBuilder();
        for (byte x : s.getBytes(StandardCharsets.UTF_16BE)) b.append(String.format("%02X", x));
        return b.toString();
    }

    /** A first will: its id comes only with the save, and the PDF of that save downloads. */
    @Test
    public void addsTwoTypesFillsAnEntryOfEachPreviewsSavesAndDownloadsThePdf() throws Exception {
        NewSelfBookActivity book = open();
        // Adds real estate and deposits, so each gets one entry to fill below.
        addTypes(book, "不动产|存款");

        fill(book, "我有一处不动产", "北京市朝阳区幸福路1号");
        fill(book, "开立有存款账户", "中国银行北京分行");
        // Only the first row of the deposit entry was typed, so its other rows keep their
        // bracketed placeholders in the sentence.
        assertEquals("我在中国银行北京分行开立有存款账户，账号为(银行账号)，户名为(户名)，存款金额为(存款金额)(金额单位)。"
                + "在我身故后，该存款由(继承人姓名)继承，其他人不继承。", text(entry(book, "中国银行北京分行"), R.id.tvContent));

        PreNewSelfBookActivity pre = preview(book);
        // Opening the preview asks for external-storage write permission before anything is saved
        // to disk.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(pre).getLastRequestedPermission().requestedPermissions[0]);
        // Clears earlier toasts so that the wait on the next lines can only be ended by the toast
        // of the download.
        ShadowToast.reset();
        click(pre, R.id.btn_save);
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        File pdf = new File(Environment.getExternalStorageDirectory(), "WillsFile/自书遗嘱.pdf");
        assertEquals("下载成功,文件路径\n" + pdf.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // ISO-8859-1 maps each byte to exactly one char, so the file's raw bytes can be searched
        // as a string without decoding errors.
        String written = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(written.startsWith("%PDF") && written.contains(hex("北京市朝阳区幸福路1号")) && written.contains(hex("中国银行北京分行")));
    }

    @Test
    public void aShareholdingEntryKeepsItsPiecesInOrder() {
        NewSelfBookActivity book = open();
        addTypes(book, "非上市公司股权");
        // "我持有" is the start of the shareholding entry's template, so this fills its first row,
        // the company name.
        fill(book, "我持有", "甲公司");
        assertEquals("我持有甲公司的股权，统一社会信用代码为(统一社会信用代码)，出资额为(出资额)(金额单位)，持股比例为(持股比例)。"
                + "在我身故后，该股权由(继承人姓名)继承，其他人不继承。", text(entry(book, "甲公司"), R.id.tvContent));
    }

    /** A will with one entry of each of the ten types, every group deleted, then a type added. */
    @Test
    public void typesAddedAfterEveryGroupIsDeletedShowAndTheClosedScreenLeavesTheEventBus() {
        String uid = SpUtils.getInstance().getString(SpKeyBean.uid, "");
        // Gson's lenient JsonParser accepts the unquoted keys and single quotes used here.
        JsonObject will = new JsonParser().parse("{id:'900',title:''}").getAsJsonObject();
        for (String k : "budongchan cunkuan cheliang zhaiquan shangshigongsi feishangshigongsi guizhongwupin licai zhishi qita".split(" ")) {
            // Each type gets one entry whose id is "9" plus the key's length, "910" for
            // budongchan, and whose content is the key itself.
            will.add(k, new JsonParser().parse("[{id:'9" + k.length() + "',sort:'0',name:'',content:'" + k + "'}]"));
        }
        // Stored before the screen is built, so the screen's first load finds this will.
        TestServer.store().zishu.put(uid, will);
        // The controller is kept so that the test can take the screen through pause, stop and
        // destroy at the end.
        ActivityController<NewSelfBookActivity> screen = Robolectric.buildActivity(NewSelfBookActivity.class).setup();
        NewSelfBookActivity book = screen.get();
        TestServer.waitFor(() -> ((ExpandableListView) book.findViewById(R.id.ExpandableListView)).getExpandableListAdapter() != null);
        // One delete per seeded group; the toast checked next is the one shown once the list has
        // no group left.
        for (int i = 0; i < 10; i++) {
            click(book.findViewById(R.id.ExpandableListView), R.id.tv_delete);
        }
        assertEquals("删除完了", ShadowToast.getTextOfLatestToast());

        addTypes(book, "车辆");
        // The entry of the newly added vehicle type must show even though every group was deleted
        // before.
        entry(book, "我有一辆机动车");
        screen.pause().stop().destroy();
        // Destroying the screen must take it off the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(book));
    }

    /** A will saved earlier with one 不动产 and one 存款 entry. */
    static void savedWill() {
        String uid = SpUtils.getInstance().getString(SpKeyBean.uid, "");
        // All ten type keys are present; eight are empty arrays and two hold one entry each, with
        // ids 901 and 902.
        JsonObject will = new JsonParser().parse("{id:'900',title:'',cheliang:[],zhaiquan:[],shangshigongsi:[],"
                + "feishangshigongsi:[],guizhongwupin:[],licai:[],zhishi:[],qita:[],"
                + "budongchan:[{id:'901',sort:'0',name:'',content:'我有一处不动产，位于上海市黄浦区南京路2号。'}],"
                + "cunkuan:[{id:'902',sort:'0',name:'',content:'我在招商银行开立有存款账户。'}]}").getAsJsonObject();
        // Call after setUp, which reloads the store, and before open, which reads it.
        TestServer.store().zishu.put(uid, will);
    }

    @Test
    public void reopeningShowsTheSavedEntriesAndADeletedOneLeavesTheWill() {
        savedWill();
        NewSelfBookActivity book = open();
        View house = entry(book, "上海市黄浦区南京路2号");
        entry(book, "招商银行");
        // The first group header found in the list belongs to real estate, the first type with an
        // entry.
        assertEquals("财产类型:不动产", text(book.findViewById(R.id.ExpandableListView), R.id.tv_store_name));

        click(house, R.id.img_delete);
        // The deposit entry must still be shown after the real-estate entry is deleted.
        entry(book, "招商银行");
        preview(book);
        JsonObject saved = TestServer.store().zishu.get(SpUtils.getInstance().getString(SpKeyBean.uid, ""));
        // The save writes the deleted type back as an empty array, and the kept deposit entry
        // keeps its id 902 rather than getting a new one.
        assertEquals(0, saved.getAsJsonArray("budongchan").size());
        assertEquals("902", saved.getAsJsonArray("cunkuan").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void anEmptyValueInTheDialogShowsItsToast() {
        savedWill();
        NewSelfBookActivity book = open();
        // Opens the editor of the seeded real-estate entry without adding any types first.
        click(entry(book, "上海市黄浦区南京路2号"), R.id.tvContent);
        EditCclxAct edit = next(EditCclxAct.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) edit.findViewById(R.id.rvItems)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("不动产地址", text(dialog.getWindow().getDecorView(), R.id.tvHint));
        // Confirms while etContent is still empty.
        click(dialog.getWindow().getDecorView(), R.id.tvConfirm);
        // The toast repeats the row's hint text, and the dialog stays open so that the value can
        // still be typed.
        assertEquals("不动产地址", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
