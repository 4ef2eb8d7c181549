/*
 * Common supertype of the app's event classes; it carries no fields itself.
 */
package nurture.skbinfo.com.nurture.events;

public class BaseEvent {
    //To be used with EventBus
}
