/*
 * Fills the sliding-menu activity with this app's content: one menu entry and one pager page per
 * CommandType, then an about page, plus an upgrade dialog reached from the upgrade menu item.
 * createAdapter and setupPages walk the same values() order and both add the about entry last, so
 * menu row n and pager page n belong together.
 */
package talbetia.basicslidingmenuapp;

import android.app.AlertDialog;
import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import talbetia.basicslidingmenuapp.ui.menu.MenuAdapter;
import src.schimi.voicecommandshelp.R;
import src.schimi.voicecommandshelp.commands.AboutFragment;
import src.schimi.voicecommandshelp.commands.CommandType;
import src.schimi.voicecommandshelp.commands.VoiceCommandHelpFragment;

/**
 * The launcher: a page for each command type, then the about page.
 */
public class VoiceCommandsHelpApp extends BasicSlidingMenuApp {

	@Override
	public MenuAdapter createAdapter() {
		ArrayList<String> pageNames = new ArrayList<String>();
		for (CommandType type : CommandType.values()) {
			pageNames.add(type.getName());
		}
		pageNames.add(getString(R.string.about));
		return new MenuAdapter(this, pageNames);
	}

	@Override
	public void setupPages() {
		for (CommandType type : CommandType.values()) {
			Bundle args = new Bundle();
			// Enum values are Serializable, so the type itself travels in the fragment's
			// arguments.
			args.putSerializable("fragmentType", type);
			pagerAdapter.addPage(VoiceCommandHelpFragment.class, args);
		}
		pagerAdapter.addPage(AboutFragment.class, null);
	}

	@Override
	public boolean handleMenuItem(MenuItem item) {
		if (item.getItemId() == R.id.upgrade) {
			showUpgradePrompt();
			return true;
		}
		return false;
	}

	@Override
	public void showUpgradePrompt() {
		// Buy starts the purchase, restore rechecks existing purchases, and cancel closes the
		// dialog.
		new AlertDialog.Builder(this)
				.setMessage(R.string.upgrade_prompt)
				.setPositiveButton(R.string.buy, new PurchaseClickListener(this))
				.setNeutralButton(R.string.restore, new RestoreClickListener(this))
				.setNegativeButton(R.string.cancel, new CancelDialogClickListener())
				.show();
	}
}
