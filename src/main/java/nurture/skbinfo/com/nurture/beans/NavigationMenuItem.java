/*
 * Describes one side-menu row: its label, a drawable resource id and the SideMenuActionEvent type
 * it fires when chosen. Extending InnovResponseData lets these rows be returned from
 * InnovRecyclerDelegate.getItemAtPosition like any other list data.
 */
package nurture.skbinfo.com.nurture.beans;

import android.support.annotation.DrawableRes;

import nurture.skbinfo.com.nurture.events.SideMenuActionEvent;
import nurture.skbinfo.com.nurture.webservices.responce.InnovResponseData;

public class NavigationMenuItem  extends InnovResponseData{
     /**
      * The constructor never sets this, so every item starts disabled until setEnabled(true) is
      * called.
      */
     boolean enabled;
     int imageId;
     String menuName;
     SideMenuActionEvent.EventType firedEventType;
    public NavigationMenuItem(String menuName,@DrawableRes int imageId, SideMenuActionEvent.EventType firedEvent) {
        this.imageId = imageId;
        this.menuName = menuName;
        firedEventType = firedEvent;
    }

    public int getImageId() {
        return imageId;
    }

    public String getMenuName() {
        return menuName;
    }

    public SideMenuActionEvent.EventType getFiredEventType() {
        return firedEventType;
    }
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    }
