package talbetia.basicslidingmenuapp.ui.menu;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The sliding menu's entries, one row a page, in the order of the pages.
 */
public final class MenuAdapter extends ArrayAdapter<String> {

	public MenuAdapter(Context context, List<String> pageNames) {
		super(context, android.R.layout.simple_list_item_1, pageNames);
	}
}
