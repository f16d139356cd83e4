/*
 * Shows the about page. onCreateView inflates the about layout without attaching it to the
 * container and marks the fragment as having an options menu, so the host then calls
 * onCreateOptionsMenu, which fills the menu from the about menu resource.
 */
package src.schimi.voicecommandshelp.commands;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

import src.schimi.voicecommandshelp.R;

/**
 * Fragment to producing the about subpage
 */
public class AboutFragment extends SherlockFragment {

    public AboutFragment() {
        super();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.voiceaboutfragment, container, false);
    }


    @Override
    public void onCreateOptionsMenu(final com.actionbarsherlock.view.Menu menu,
            final com.actionbarsherlock.view.MenuInflater inflater) {
        inflater.inflate(R.layout.aboutmenu, menu);
    }

}
