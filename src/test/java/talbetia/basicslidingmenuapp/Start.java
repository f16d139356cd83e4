/*
 * Launches the full activity under Robolectric with a chosen billing service bound to the billing
 * intent, and gives the other tests helpers to reach the launcher and its pages. Its own test
 * prints the menu entries, the first page's commands and the upgrade prompt, then draws the window
 * into target/screen.png using native graphics.
 */
package talbetia.basicslidingmenuapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.vending.billing.UnpaidBillingService;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import src.schimi.res.Ids;
import src.schimi.voicecommandshelp.R;

/**
 * The host's part: Robolectric runs the app, with the billing stand-in bound
 * to Play's billing intent. Run by the README's start command, not by the
 * plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/** binds billing (null: a service that hands no binder) and starts the launcher */
	static ActivityController<VoiceCommandsHelpApp> launch(UnpaidBillingService billing) {
		// The service is registered against this intent, action and package together.
		Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
				.setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				billingIntent, new ComponentName("com.android.vending", "InAppBillingService"), billing);
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// on return.
		ActivityController<VoiceCommandsHelpApp> controller = Robolectric.buildActivity(VoiceCommandsHelpApp.class).setup();
		// Runs work posted during startup, such as the billing connection callback, before callers
		// inspect the activity.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** the view of the given page */
	static View page(BasicSlidingMenuApp app, int position) {
		// FragmentPagerAdapter tags each fragment with "android:switcher:", the pager id and the
		// position, so the lookup needs no adapter access; it throws NullPointerException if that
		// fragment was never created.
		return app.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + Ids.pager + ":" + position).getView();
	}

	@Test
	public void start() throws Exception {
		VoiceCommandsHelpApp app = launch(new UnpaidBillingService(RuntimeEnvironment.getApplication())).get();
		ListView menu = (ListView) app.slidingMenu.getMenu().findViewById(Ids.menu);
		for (int i = 0; i < menu.getCount(); i++) {
			System.out.println("menu entry: " + menu.getItemAtPosition(i));
		}
		// Right after launch the current page is page 0, a command page, so it has a list.
		ListView list = (ListView) page(app, app.viewPager.getCurrentItem()).findViewById(R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("command: " + list.getItemAtPosition(i));
		}
		// With unpaid billing the launch shows the upgrade prompt, so the latest dialog is that
		// prompt.
		System.out.println("prompt: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		View screen = app.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and NATIVE graphics mode is what lets
		// drawing produce real pixels.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, so target must exist or the stream fails
		// to open.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/screen.png");
	}
}
