/*
 * Sets up shared app state at startup: it opens the preference store, resolves a device identifier
 * and announces completion over EventBus. doSetup must run after App has stored its context, since
 * it reads that context through App.getAppContext. It registers itself as an EventBus subscriber,
 * so its own onEvent receives the setup-finished event it posts after a delay. The getters read
 * the member id and API key from preferences on every call.
 */
package nurture.skbinfo.com.nurture;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import java.util.UUID;

import nurture.skbinfo.com.nurture.events.AppStatusEvent;
import nurture.skbinfo.com.nurture.utils.InnovUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class AppData {
    public static String PREFERENCE;
    protected SharedPreferences preferences;
    protected SharedPreferences.Editor preferenceEditor;
    protected String imei;
    protected boolean setupHasCompleted = false;
    String lastClickSource;

    public void setLastClickSource(@NonNull String clickSource) {
        Timber.v("Click source is now:%s", clickSource);
        lastClickSource = clickSource;
    }

    public void doSetup() {
        Timber.v("Starting app data setup ===================================>>>>>>");
        Context context = App.getAppContext();
        // Registered before the delayed post below, so onEvent receives this object's own
        // setup-finished event.
        EventBus.getDefault().register(this);

        preferences = context.getSharedPreferences(PREFERENCE, 0); // 0 - for private mode
        preferenceEditor = preferences.edit();

        Object serviceObj = context.getSystemService(Context.TELEPHONY_SERVICE);
        TelephonyManager mngr = null;
        if (serviceObj != null) {
            mngr = (TelephonyManager) serviceObj;
        } else
            Timber.e("Could not get telephony manager!");
        if (mngr != null)
            imei = mngr.getDeviceId();
        // The telephony id is preferred, then the id saved under SPK_IMEI, then a new random UUID.
        // A valid telephony id overwrites the saved one on each launch. Without one, the first
        // launch saves a UUID and later launches read it back, so the id stays stable while the
        // preferences are kept.
        if (InnovUtils.isValidString(imei)) {
            preferenceEditor.putString("SPK_IMEI", imei);
            preferenceEditor.apply();
        } else {
            // Fall back to a stored or newly generated device id
            imei = preferences.getString("SPK_IMEI", null);
            if (!InnovUtils.isValidString(imei)) {
                imei = UUID.randomUUID().toString();
                preferenceEditor.putString("SPK_IMEI", imei);
                preferenceEditor.apply();
            }
        }
        InnovUtils.runAfterDelay(200, new Runnable() {
            public void run() {
                EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusAppDataSetupFinished));
            }
        });
    }
    public String getMemberId() {
        // Returns the string "0" when no member id is stored.
        return preferences.getString("memberid", "0");
    }
    public String getImei() {
        return imei;
    }
    @Nullable
    public String getAPIKey() {
        return preferences.getString("SPK_APIKEY", null);
    }
    public AppData() {
    }
    @Subscribe
    public void onEvent(AppStatusEvent statusEvent) {
        switch (statusEvent.myEventType) {
            case StatusAppDataSetupFinished:
                break;
        }
    }
}
