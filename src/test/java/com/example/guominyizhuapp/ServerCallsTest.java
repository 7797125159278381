package com.example.guominyizhuapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.guominyizhuapp.activity.login.IdentityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** A failing reply (result "1") shows its note where the code shows it and leaves the screen as it was. */
    @Test
    public void wrongCodeShowsTheNoteAndStays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityActivity.class).putExtra("type", "2");
        IdentityActivity activity = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.ed_code)).setText("000000");
        activity.findViewById(R.id.btn_delete).performClick();

        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
