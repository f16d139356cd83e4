/*
 * Checks the first screen and the sliding menu: launch lands on page 0 with home shown as up, the
 * home item toggles the menu, a menu row switches the pager and shuts the menu, and the last row
 * leads to the about page, whose options menu has no command submenu.
 */
package talbetia.basicslidingmenuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import src.schimi.res.Ids;
import src.schimi.voicecommandshelp.R;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void opensOnFirstPageWithHomeButton() {
		VoiceCommandsHelpApp app = Start.launch(null).get();
		assertEquals(0, app.viewPager.getCurrentItem());
		assertTrue(Start.page(app, 0).isShown());
		// Display options form a bit set, so masking tests just this flag whatever else is set.
		assertTrue((app.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
	}

	@Test
	public void homeButtonOpensAndClosesMenu() {
		VoiceCommandsHelpApp app = Start.launch(null).get();
		View menu = app.slidingMenu.getMenu();
		// The menu starts shut, so it is not shown until the first home click.
		assertFalse(menu.isShown());
		shadowOf(app).clickMenuItem(android.R.id.home);
		assertTrue(menu.isShown());
		shadowOf(app).clickMenuItem(android.R.id.home);
		assertFalse(menu.isShown());
	}

	@Test
	public void menuEntryShowsItsPageAndClosesMenu() {
		VoiceCommandsHelpApp app = Start.launch(null).get();
		ListView menu = (ListView) app.slidingMenu.getMenu().findViewById(Ids.menu);
		// One menu row per pager page, which lets a row index stand for a page index.
		assertEquals(app.pagerAdapter.getCount(), menu.getCount());
		// Opens the menu first so the row click can be seen to close it.
		shadowOf(app).clickMenuItem(android.R.id.home);
		menu.performItemClick(null, 1, 1);
		assertEquals(1, app.viewPager.getCurrentItem());
		assertFalse(menu.isShown());
	}

	@Test
	public void aboutPageShowsTextAndNoCommandSubmenu() {
		VoiceCommandsHelpApp app = Start.launch(null).get();
		ListView menu = (ListView) app.slidingMenu.getMenu().findViewById(Ids.menu);
		// The about entry is the last row and the last page, after all command types.
		menu.performItemClick(null, menu.getCount() - 1, 0);
		// The page is found by the same index as the row, which also checks that the two lists
		// line up.
		TextView about = (TextView) Start.page(app, menu.getCount() - 1).findViewById(R.id.about);
		assertEquals(app.getString(R.string.about_text), about.getText().toString());

		MenuBuilder options = new MenuBuilder(app);
		app.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, options);
		// On the about page only the one options item is present, without the command submenu that
		// command pages carry at index 1.
		assertEquals(1, options.size());
		assertFalse(options.getItem(0).hasSubMenu());
	}
}
