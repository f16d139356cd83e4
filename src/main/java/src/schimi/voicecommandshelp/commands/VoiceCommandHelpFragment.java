/*
 * Lists the commands of one command type and lets the options menu jump to a command. onCreateView
 * reads the type from the "fragmentType" argument, falling back to DEVICE, and then binds a
 * CommandsListAdapter and a CommandItemClickListener that opens each row's image.
 * onCreateOptionsMenu fills a submenu with the type's titles, and onOptionsItemSelected scrolls to
 * the row whose title matches the picked item. CommandItemClickListener reads commandType, so both
 * list rows and images come from the same type.
 */
package src.schimi.voicecommandshelp.commands;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;

import java.io.Serializable;

import src.schimi.voicecommandshelp.R;

/**
 * Fragment to show a list of commands, the command type to load is passed as
 * argument "fragmentType".
 */
public class VoiceCommandHelpFragment extends SherlockFragment {

    CommandType commandType;

    public VoiceCommandHelpFragment() {
        super();
        commandType = CommandType.DEVICE; // default value
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.commandsfragment, container,
                false);

        Bundle args = getArguments();
        if (args != null) {
            Log.d("VoiceCommandHelpFragment", "loading bundle: " + args.toString());
            Serializable specifiedType = args.getSerializable("fragmentType");
            // A missing key returns null, which fails the instanceof test and keeps the default. A
            // value of any other type is ignored the same way.
            if (specifiedType instanceof CommandType) {
                commandType = (CommandType) specifiedType;
                Log.d("VoiceCommandHelpFragment", "fragment type loaded: " + specifiedType.toString());
            }
        }

        final ListView listview = (ListView) view.findViewById(R.id.list);
        final CommandsListAdapter adapter = new CommandsListAdapter(
                getActivity(), commandType);
        // Images are scaled to half the display width. For example, a 720 px display gives 360 px
        // before the adapter subtracts the image view's margins.
        adapter.setImageWidth(getSherlockActivity().getWindowManager()
                .getDefaultDisplay().getWidth() / 2);

        listview.setOnItemClickListener(new CommandItemClickListener(this));

        listview.setAdapter(adapter);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(
            final com.actionbarsherlock.view.MenuItem item) {
        String itemTitle = item.getTitle().toString();
        Log.d("VoiceCommandHelpFragment", "click on:" + itemTitle);

        String[] titles = commandType.getTitles(getSherlockActivity());

        int position = 0;
        // Each title that equals the item's title triggers a scroll, so with duplicate titles the
        // last match issues the final call.
        for (String title : titles) {
            if (title.equals(itemTitle)) {
                ListView list = (ListView) getView().findViewById(R.id.list);
                list.smoothScrollToPosition(position);
            }
            position++;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(final com.actionbarsherlock.view.Menu menu,
            final com.actionbarsherlock.view.MenuInflater inflater) {
        inflater.inflate(R.layout.optionmenu, menu);

        String[] titles = commandType.getTitles(getSherlockActivity());

        // The second item of the optionmenu resource must carry a submenu. It is cleared first so
        // that it holds only this type's titles.
        menu.getItem(1).getSubMenu().clear();

        for (String title : titles) {
            menu.getItem(1).getSubMenu().add(title);
        }
    }

}
