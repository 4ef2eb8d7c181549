/*
 * Carries an InnovBaseFragment to whichever subscriber swaps the main content; the fragment is
 * stored and returned exactly as given.
 */
package nurture.skbinfo.com.nurture.events;

import nurture.skbinfo.com.nurture.ui.fragments.InnovBaseFragment;

public class MainFragmentReplaceEvent extends BaseEvent {
    InnovBaseFragment fragment;
    public MainFragmentReplaceEvent(InnovBaseFragment replaceFragment) {
        fragment = replaceFragment;
    }
    public InnovBaseFragment getFragment() {
        return fragment;
    }
}
