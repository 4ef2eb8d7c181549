/*
 * Fragment for the forum entry. It only inflates fragment_forum and has no data, state or
 * listeners of its own.
 */
package nurture.skbinfo.com.nurture.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nurture.skbinfo.com.nurture.R;

public class ForumFragment extends InnovBaseFragment {

    /**
     * Factory with no arguments. The no-argument constructor is kept because the fragment manager
     * recreates fragments through it.
     */
    public static ForumFragment newInstance() {
        return new ForumFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_forum, container, false);
    }
}
