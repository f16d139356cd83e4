/*
 * Drives the launched activity through the command pages: row contents must mirror the CommandType
 * arrays, a row tap opens a zoomable picture dialog, and the options submenu lists the page's
 * command titles and scrolls to the chosen one. Pages are found by CommandType.ordinal(), which
 * relies on values() order matching page order.
 */
package talbetia.basicslidingmenuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import src.schimi.voicecommandshelp.R;
import src.schimi.voicecommandshelp.commands.CommandType;
import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class CommandPagesTest {

	private static ListView showList(VoiceCommandsHelpApp app, int page) {
		// Makes the page current so its fragment is created and attached before Start.page looks
		// it up by its pager tag.
		app.viewPager.setCurrentItem(page);
		return (ListView) Start.page(app, page).findViewById(R.id.list);
	}

	@Test
	public void eachPageListsItsCommandsWithScaledPictures() {
		VoiceCommandsHelpApp app = Start.launch(null).get();
		// Expected picture width is half the screen minus the image view's side margins; for
		// example a 480 px screen with 8 px margins on each side gives 240 - 16 = 224 px.
		int halfWidth = app.getWindowManager().getDefaultDisplay().getWidth() / 2;
		for (CommandType type : CommandType.values()) {
			ListView list = showList(app, type.ordinal());
			String[] tips = type.getTips(app);
			assertEquals(type.getTitles(app).length, list.getCount());
			for (int i = 0; i < list.getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				assertEquals(type.getTitles(app)[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
				assertEquals(type.getDescriptions(app)[i],
						((TextView) row.findViewById(R.id.commanddescriptionItem)).getText().toString());
				// An empty tip must go with a hidden tip view and a non-empty tip with a shown
				// one, so one comparison checks both directions.
				assertEquals(tips[i].isEmpty(), row.findViewById(R.id.tipps).getVisibility() == View.GONE);
				ImageView image = (ImageView) row.findViewById(R.id.commandImage);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
				assertEquals(halfWidth - params.leftMargin - params.rightMargin,
						((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
			}
		}
	}

	@Test
	public void rowOpensZoomablePictureThatCloses() {
		VoiceCommandsHelpApp app = Start.launch(null).get();
		// Row 0 of the first page, the device page, whose picture is expected to come from the
		// open_app drawable.
		showList(app, 0).performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		PhotoView picture = (PhotoView) shadowOf(dialog).getView();
		assertEquals(R.drawable.open_app, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertTrue(picture.canZoom());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so the button's effects are applied before the dialog is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void submenuTitleScrollsListToCommand() {
		VoiceCommandsHelpApp app = Start.launch(null).get();
		ListView list = showList(app, 1);
		// A fresh menu is filled through onCreatePanelMenu, as for the options panel, while page 1
		// is current.
		MenuBuilder options = new MenuBuilder(app);
		app.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, options);
		// Index 1 holds the command submenu, which must follow the INFORMATION titles one to one.
		SubMenu commands = options.getItem(1).getSubMenu();
		String[] titles = CommandType.INFORMATION.getTitles(app);
		assertEquals(titles.length, commands.size());
		assertEquals(titles[2], commands.getItem(2).getTitle());
		app.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, commands.getItem(2));
		// Choosing submenu entry 2 must smooth-scroll the list to row 2, the same index as the
		// title.
		assertEquals(2, shadowOf(list).getSmoothScrolledPosition());
	}
}
