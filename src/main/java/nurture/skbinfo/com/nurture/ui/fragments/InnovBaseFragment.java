/*
 * Empty common base for the app's fragments; it adds nothing to the support Fragment.
 */
package nurture.skbinfo.com.nurture.ui.fragments;

import android.support.v4.app.Fragment;

public class InnovBaseFragment extends Fragment {
}
