/*
 * Checks AppData's start-up work. The device id must be stored in shared preferences and reused,
 * the member id must start at "0", and a StatusAppDataSetupFinished AppStatusEvent must arrive
 * exactly 200 ms of main-looper time after start. The second test builds fresh AppData objects to
 * see where the id comes from. It unregisters each one from the default EventBus right after
 * doSetup, so they do not linger on the bus.
 */
package nurture.skbinfo.com.nurture;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import nurture.skbinfo.com.nurture.events.AppStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Records event types in arrival order, so the test can check both that nothing arrived early
     * and which event came first.
     */
    public static class SetupListener {
        final List<AppStatusEvent.EventType> received = new ArrayList<>();

        @Subscribe
        public void onEvent(AppStatusEvent event) {
            received.add(event.myEventType);
        }
    }

    @Test
    public void appStartKeepsDeviceIdAndAnnouncesSetup() {
        SetupListener listener = new SetupListener();
        // Registered before any time passes so the delayed event cannot be missed. The finally
        // block removes it, so later tests on the default bus are unaffected.
        EventBus.getDefault().register(listener);
        try {
            String imei = App.appData().getImei();
            assertNotNull(imei);
            // The returned id must equal the value saved under the key SPK_IMEI in
            // AppData.PREFERENCE.
            assertEquals(imei, RuntimeEnvironment.getApplication()
                    .getSharedPreferences(AppData.PREFERENCE, 0).getString("SPK_IMEI", null));
            // With no login yet, the member id is the string "0", not null or empty.
            assertEquals("0", App.appData().getMemberId());

            // Advancing the paused main looper by 199 ms and then by 1 ms pins the delay at
            // exactly 200 ms: no event at 199 ms, and the event at 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
            assertTrue(listener.received.isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(AppStatusEvent.EventType.StatusAppDataSetupFinished, listener.received.get(0));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void deviceIdComesFromTelephonyElseStaysStored() {
        String stored = App.appData().getImei();
        AppData again = new AppData();
        // A new AppData, with an id already stored and no telephony device id set, must keep the
        // stored id.
        again.doSetup();
        assertEquals("a stored id is reused", stored, again.getImei());
        EventBus.getDefault().unregister(again);

        Context context = RuntimeEnvironment.getApplication();
        // Once the telephony shadow reports a device id, setup prefers it over the stored value
        // and writes it back to preferences.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        AppData withPhone = new AppData();
        withPhone.doSetup();
        EventBus.getDefault().unregister(withPhone);
        assertEquals("356938035643809", withPhone.getImei());
        assertEquals("356938035643809", context.getSharedPreferences(AppData.PREFERENCE, 0).getString("SPK_IMEI", null));
    }
}
