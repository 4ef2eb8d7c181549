/*
 * Drives the real screens end to end against NurtureServer, which listens on the port taken from
 * the base_url resource, so RestClient's requests travel over a socket. Replies arrive on
 * background threads, so waitFor keeps running the main looper until a condition holds, such as a
 * new toast or log line, and fails after ten seconds. The helpers chain the user's path: fromLogin
 * taps a login button and returns the intent it started, then signUp and forgetPassword open those
 * screens, type into fields and wait for the toast. Registrations made earlier in a test change
 * the answers to later requests in that test.
 */
package nurture.skbinfo.com.nurture;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import nurture.skbinfo.com.nurture.ui.activities.ForgetPasswordActivity;
import nurture.skbinfo.com.nurture.ui.activities.LoginActivity;
import nurture.skbinfo.com.nurture.ui.activities.MainActivity;
import nurture.skbinfo.com.nurture.ui.activities.SignupActivity;
import nurture.skbinfo.com.nurture.ui.activities.TopicsActivity;
import nurture.skbinfo.com.nurture.webservices.InnovWebservices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.NurtureServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens and tasks that call the server, each against the stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ServerCallsTest {

    private NurtureServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new NurtureServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    @After
    public void stopServer() {
        // The server is stopped and the looper drained first, so pending callbacks run before
        // their activities are destroyed.
        server.stop();
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() brings the activity to the resumed state, so its layout and bound views exist
        // before the helpers type and click.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Replies come over a real socket, so the main looper is run until they have arrived. */
    private static void waitFor(BooleanSupplier arrived) throws InterruptedException {
        // A ten-second wall-clock limit. The condition is tested before each round, so a condition
        // that already holds returns without idling.
        long deadline = System.currentTimeMillis() + 10000;
        while (!arrived.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < deadline);
            // Running the paused main looper delivers callbacks posted from Retrofit's threads;
            // the short sleep gives the socket threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static String submitAndWaitForToast(Activity activity, int buttonId) throws InterruptedException {
        // Counting toasts before the click lets the wait notice a new toast even when its text
        // matches the previous one.
        final int toasts = ShadowToast.shownToastCount();
        activity.findViewById(buttonId).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // An empty string when the tag has no logs, so startsWith checks inside waitFor return
        // false instead of throwing.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    private Intent fromLogin(int buttonId) {
        // The shadow only records the activity the click asks for; it does not launch it, so the
        // caller starts that activity itself.
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the previous call.
        return shadowOf(login).getNextStartedActivity();
    }

    private String signUp(String mobileNo) throws InterruptedException {
        Intent intent = fromLogin(R.id.btnCreateaccount);
        // The create-account button must open SignupActivity, and the same intent is reused to
        // start it.
        assertEquals(SignupActivity.class.getName(), intent.getComponent().getClassName());
        SignupActivity signup = start(SignupActivity.class, intent);
        type(signup, R.id.edtName, "Asha");
        type(signup, R.id.edtMobileNo, mobileNo);
        type(signup, R.id.edtEmail, "asha@mail.example");
        type(signup, R.id.edtAddress, "12 Park Road");
        type(signup, R.id.edtStateId, "2");
        type(signup, R.id.edtCityId, "243");
        // Returns the toast text, which is the server's answer for this number.
        return submitAndWaitForToast(signup, R.id.btnSubmit);
    }

    private String forgetPassword(String mobileNo) throws InterruptedException {
        Intent intent = fromLogin(R.id.btnForgetPwd);
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, intent);
        type(forget, R.id.edtMobileNo, mobileNo);
        // The toast is read first because the callback shows it, then starts login, then finishes,
        // in that order.
        String message = submitAndWaitForToast(forget, R.id.btnSubmit);
        // Any answer, including an error for an empty number, leads back to login and finishes
        // this screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        assertTrue(forget.isFinishing());
        return message;
    }

    @Test
    public void createAccountOncePerNumber() throws Exception {
        // The same number twice: the first sign-up succeeds and the second is refused, because the
        // server remembers the registration.
        assertEquals("Account created for Asha with mobile number 9812345670", signUp("9812345670"));
        assertEquals("Mobile number 9812345670 is already registered", signUp("9812345670"));
    }

    @Test
    public void forgotPasswordAnswersForEachNumber() throws Exception {
        // Three cases in order: an empty number, an unregistered number, and then the same number
        // after signing it up.
        assertEquals("Mobile number is required", forgetPassword(""));
        assertEquals("Mobile number 9812345671 is not registered", forgetPassword("9812345671"));
        signUp("9812345671");
        assertEquals("Your password is being sent to 9812345671", forgetPassword("9812345671"));
    }

    @Test
    public void homeGridLogsItsRequestAndOpensTopics() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // The home screen of MainActivity sends a request by itself at start; the wait ends when
        // the HomePageFragment log shows the reply.
        waitFor(() -> lastLog("HomePageFragment").startsWith("massage :"));
        // The reply shows that the home request carries 5550000000, a number that no step of this
        // test has registered.
        assertEquals("massage :Mobile number 5550000000 is not registered", lastLog("HomePageFragment"));

        ((RecyclerView) main.findViewById(R.id.recyclerViewHome)).getChildAt(3).performClick();
        // Tapping the fourth grid cell, at index 3, must start TopicsActivity.
        assertEquals(TopicsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topicTapSignsUpAndLogsTheReply() throws Exception {
        TopicsActivity topics = start(TopicsActivity.class, null);
        // The topics screen sets its action bar title to Topics and lays out seven rows, the last
        // labelled topic7.
        assertEquals("Topics", topics.getSupportActionBar().getTitle());
        RecyclerView list = topics.findViewById(R.id.recyclerViewHome);
        assertEquals(7, list.getChildCount());
        assertEquals("topic7", ((TextView) list.getChildAt(6)).getText().toString());

        // The first topic's tap registers 5550100123 with the server, as the final check shows:
        // forgot-password then finds that number registered.
        list.getChildAt(0).performClick();
        waitFor(() -> lastLog("HomePageFragment").startsWith("otpResentDataResponse : "));
        // The logged reply must not end in "null", so the tap produced a parsed response.
        assertFalse(lastLog("HomePageFragment").endsWith("null"));
        assertEquals("Your password is being sent to 5550100123", forgetPassword("5550100123"));
    }

    @Test
    public void documentUploadReachesTheServerOrToldWhenItIsDown() throws Exception {
        AppCompatActivity activity = start(LoginActivity.class, null);
        // getInstance(null) returns the shared webservice object. CANDIDATEIDTYPE sends a document
        // and shows a dialog while the request runs.
        InnovWebservices.getInstance(null).setWebService(activity, InnovWebservices.CANDIDATEIDTYPE).execute();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The log tag is "Respnse " with a trailing space; the wait ends when the server's JSON
        // reply has been logged.
        waitFor(() -> lastLog("Respnse ").contains("document"));
        assertEquals(" Response : {\"status\":\"success\",\"message\":\"1 document(s) saved, 1 stored in all\"}", lastLog("Respnse "));
        // inUse must be false once the reply has been handled.
        assertFalse(InnovWebservices.inUse);

        // With the server stopped, the same request must end in the poor-connection toast.
        server.stop();
        String failed = "Poor Network Connection please try with proper connectivity";
        InnovWebservices.getInstance(null).setWebService(activity, InnovWebservices.CANDIDATEIDTYPE).execute();
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        // DRIVELIST with no server: the wait ends when the latest dialog is no longer the progress
        // dialog, and the dialog left must be the log-out AlertDialog.
        InnovWebservices.getInstance(null).setWebService(activity, InnovWebservices.DRIVELIST).execute();
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("Please log out from the application",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
