/*
 * Tests the login screen's field checks. Each check fills in the number and password, taps login,
 * drains the main looper, and reads which activity, if any, was started. A ten-digit number with a
 * password of six or more characters opens MainActivity. Otherwise nothing starts, a toast names
 * the failing field, and that field's background changes from border_all_black to border_all_red.
 */
package nurture.skbinfo.com.nurture.ui.activities;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import nurture.skbinfo.com.nurture.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() {
        // A fresh activity for each test, so field backgrounds and started intents from one test
        // do not leak into the next.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Draining the looper before destroying runs anything the last click posted.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    private Intent login(String mobileNo, String password) {
        ((EditText) activity.findViewById(R.id.edtLoginMobileNo)).setText(mobileNo);
        ((EditText) activity.findViewById(R.id.edtLoginPwd)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing, which the refusal checks rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private int backgroundOf(int viewId) {
        // Robolectric records the drawable resource a background was created from, which tells the
        // black border apart from the red one.
        return shadowOf(activity.findViewById(viewId).getBackground()).getCreatedFromResId();
    }

    @Test
    public void validNumberAndPasswordOpenMainScreen() {
        Intent started = login("9876543210", "secret");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.drawable.border_all_black, backgroundOf(R.id.edtLoginMobileNo));
        assertEquals(R.drawable.border_all_black, backgroundOf(R.id.edtLoginPwd));
    }

    @Test
    public void eachInvalidFieldIsRefusedWithItsOwnMessage() {
        // Three refusals on one activity, each with its own toast: an empty number, a five-digit
        // number, and a five-character password.
        assertNull(login("", "secret"));
        assertEquals("MOBILE NO. MANDATORY", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.border_all_red, backgroundOf(R.id.edtLoginMobileNo));

        assertNull(login("98765", "secret"));
        assertEquals("INVALID MOBILE NO. PLEASE RE-ENTER", ShadowToast.getTextOfLatestToast());

        assertNull(login("9876543210", "12345"));
        assertEquals("YOUR PASSWORD MUST BE MINIMUM 6 CHARACTERS", ShadowToast.getTextOfLatestToast());
        // After a valid number, the number field goes back to black, so the red mark is reset on
        // every attempt rather than kept.
        assertEquals(R.drawable.border_all_black, backgroundOf(R.id.edtLoginMobileNo));
        assertEquals(R.drawable.border_all_red, backgroundOf(R.id.edtLoginPwd));
    }
}
