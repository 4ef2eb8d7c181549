/*
 * Stateless static helpers shared by the screens: string and mobile-number checks, network state,
 * toasts, an OK-only dialog, and delayed work on the main thread.
 */
package nurture.skbinfo.com.nurture.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.regex.Pattern;

public class InnovUtils {

    /**
     * With matcher().matches(), this accepts exactly ten digits, so 9876543210 passes and 98765
     * fails; find() would also accept longer runs of digits.
     */
    public static final Pattern MOBILE_PATTERN = Pattern.compile("[0-9]{10}");

    public static boolean isValidString(String value) {
        // null, "" and whitespace-only values such as "  " all give false.
        return value != null && value.trim().length() > 0;
    }

    public static String simpleClassName(Object object) {
        return object.getClass().getSimpleName();
    }

    public static boolean connectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline.
        NetworkInfo activeNetwork = manager == null ? null : manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Shows a long toast for "L" and a short one for anything else.
     */
    public static void showToastMessage(Context context, String msg, String len) {
        Toast.makeText(context, msg, "L".equals(len) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * The activity must still be running. The OK button has no listener and only dismisses the
     * dialog.
     */
    public static void showDialog(Activity activity, String msg) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void runAfterDelay(int ms, Runnable runnable) {
        // The Handler is bound to the main looper, so the runnable runs on the UI thread at least
        // ms milliseconds later, whatever thread calls this method.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, ms);
    }
}
