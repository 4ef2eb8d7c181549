/*
 * Announces an application status change. Subscribers switch on myEventType, as AppData.onEvent
 * does, and read optional details from the Bundle.
 */
package nurture.skbinfo.com.nurture.events;

import android.os.Bundle;
import android.support.annotation.Nullable;

//To be posted on the EventBus
public class AppStatusEvent extends BaseEvent {
    public enum EventType {
        /**
         * Posted by AppData once doSetup has stored the device id.
         */
        StatusAppDataSetupFinished,
        StatusLoggedInChanged,
        StatusReligareChanged,
        StatusReligareCreditAmountChanged,
        StatusTickerTextChanged,
        StatusCartChanged,
        StatusNotificationsChanged,
        StatusAPIAccessDenied,
        StatusOtpValidated,
        StatusWarehouseUnavailable,
        StatusGoLive,
        StatusVerificationUnderProcess,
        StatusDocumentUploaded,
        StatusShowServerMessage,
        StatusTokenGenerated,
        StatusNeedsToFetchMastersChanged,
        StatusOTPReceive,
        StatusSearchValueReset,
        StatusShowSnackbar,
    }

    /**
     * Public and mutable, so subscribers read it directly without a getter.
     */
    public EventType myEventType;
    Bundle extras;
    /**
     * Leaves extras null; use the two-argument form to attach a Bundle.
     */
    public AppStatusEvent(EventType whatsup) {
        myEventType = whatsup;
    }
    public AppStatusEvent(EventType eventType, @Nullable Bundle includeExtras) {
        myEventType = eventType;
        extras      = includeExtras;
    }

    @Nullable
    public Bundle getExtras() {
        return extras;
    }
}
