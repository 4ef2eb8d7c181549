/*
 * Holds the process-wide application object and the single AppData instance, exposed through
 * static getters so any class can reach them without a Context. onCreate builds AppData, publishes
 * itself as the context, runs AppData setup, then logs every activity lifecycle step through
 * Timber.
 */
package nurture.skbinfo.com.nurture;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import timber.log.Timber;

public class App extends Application {
    public static boolean mApplicationPaused = false;
    /**
     * Set once in onCreate; getAppContext returns null until then.
     */
    private static App mContext;
    private static AppData mAppData;
    public static AppData appData(){ return mAppData;} //convenience handle

    public void onCreate() {
        mAppData = new AppData();
        // Must be assigned before doSetup, which fetches the context through getAppContext to open
        // preferences and the telephony service.
        mContext = this;
        mAppData.doSetup();
        Timber.v("Inited Fabric");
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Timber.v("Activity Created:%s", activity);
                // Runs on every activity creation, not once per process, so each new or recreated
                // activity triggers it again.
                refreshInstanceIDToken();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Timber.v("Activity Started:%s", activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Timber.v("Activity Resumed:%s", activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Timber.v("Activity Paused:%s", activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Timber.v("Activity Stopped:%s", activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Timber.v("Activity Instance Saved:%s", activity);

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Timber.v("Activity Destroyed:%s", activity);
            }
        });
    }
    public static Context getAppContext() {
        return mContext;
    }
    private void refreshInstanceIDToken() {
    }
}
