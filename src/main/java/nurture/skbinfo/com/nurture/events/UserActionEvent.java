/*
 * Reports a user request, such as login or logoff, with an optional Bundle of details.
 */
package nurture.skbinfo.com.nurture.events;

import android.os.Bundle;
import android.support.annotation.Nullable;

//To be posted on the EventBus
public class UserActionEvent extends BaseEvent {
    /**
     * A distinct type from SideMenuActionEvent.EventType even where the names match, so the two
     * cannot be compared or switched on together.
     */
    public enum EventType {
        RequestStartupTourDismiss,
        RequestLogin,
        RequestCreateInnovId,
        RequestLogoff,
        RequestForgotPassword,
        RequestMobileNo,
        RequestOtp,
        RequestCaptureImage,
        RequestNotification,
        RequestHome,
        RequestForum,
        RequestResources,
        RequestArticle,
        RequestEducation,
        RequestProfile,
        RequestDeveloperOption,
        RequestPromotionsClicked,
    }
    public EventType myEventType;
    Bundle extras;

    public UserActionEvent(EventType eventType) {
        // Delegates with null, so getExtras returns null for events built without a Bundle.
        this(eventType, null);
    }

    public UserActionEvent(EventType eventType, @Nullable Bundle includeExtras) {
        myEventType = eventType;
        extras      = includeExtras;
    }
    @Nullable
    public Bundle getExtras() {
        return extras;
    }
}
