/*
 * Ties EventBus registration to the started part of the activity lifecycle, so events reach the
 * screen only between onStart and onStop.
 */
package nurture.skbinfo.com.nurture.ui.activities;

import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives EventBus events while started; a subclass must have at least one @Subscribe method.
 */
public class InnovBaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws an EventBusException when the registered class declares no @Subscribe
        // method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop mirrors onStart, so no event is delivered to a stopped
        // activity.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
