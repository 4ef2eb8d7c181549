/*
 * Requests the READ_PHONE_STATE runtime permission only when it has not been granted, and sets the
 * title of an activity's support action bar.
 */
package nurture.skbinfo.com.nurture.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import nurture.skbinfo.com.nurture.utils.InnovConstant;

public class Utility {

    /**
     * Asks for READ_PHONE_STATE when it has not been granted; the context must be an activity.
     */
    public void checkPermission(Context context) {
        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so once the
        // permission is granted, later calls show no prompt.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // The cast throws ClassCastException for a context that is not an activity. The user's
            // answer comes back to that activity's onRequestPermissionsResult under
            // InnovConstant.PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, InnovConstant.PERMISSION_REQUEST_CODE);
        }
    }

    public void setUpActionBar(AppCompatActivity activity, String title) {
        // The activity must have a support action bar, because getSupportActionBar returns null
        // when its theme has none.
        activity.getSupportActionBar().setTitle(title);
    }
}
