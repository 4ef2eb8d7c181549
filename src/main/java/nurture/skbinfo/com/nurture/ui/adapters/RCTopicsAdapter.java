/*
 * Adapter for the topics list that adds nothing to RCHomeAdapter, so rows, binding and taps behave
 * the same way.
 */
package nurture.skbinfo.com.nurture.ui.adapters;

import android.content.Context;

/**
 * The topics list shows its labels the same way as the home grid.
 */
public class RCTopicsAdapter extends RCHomeAdapter {

    public RCTopicsAdapter(Context context, String[] data) {
        super(context, data);
    }
}
