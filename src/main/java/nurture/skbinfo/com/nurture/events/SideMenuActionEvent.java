/*
 * Names the action a side-menu row requests, and each NavigationMenuItem stores one of these types
 * as the event it fires. Its enum is a separate type from UserActionEvent.EventType, so values
 * with equal names still need an explicit mapping between the two.
 */
package nurture.skbinfo.com.nurture.events;

public class SideMenuActionEvent extends BaseEvent {
    public enum EventType {
       RequestCreateInnovId,
        RequestNotifications,
        RequestForgotPassword,
        RequestMobileNo,
        RequestOtp,
        RequestCaptureImage,
        RequestNotification,
        RequestLogin,
        RequestLogoff,
        RequestHome,
        RequestForum,
        RequestResources,
        RequestArticle,
        RequestEducation,
        RequestProfile,
        RequestDeveloperOption,
        RequestNoResponce,


    }
    public EventType myEventType;
    public SideMenuActionEvent(EventType eventType) {
        myEventType = eventType;
    }
}
