/*
 * Covers the upgrade flow against billing that owns nothing, owns the product, or is absent: the
 * prompt at an unpaid start, the buy, restore and cancel buttons, the upgrade menu item, and the
 * release of AppHelper state and the billing binding on destroy. Outcomes are read from the latest
 * dialog, toast and intent-sender request that Robolectric records.
 */
package talbetia.basicslidingmenuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.UnpaidBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import src.schimi.voicecommandshelp.R;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

	private static VoiceCommandsHelpApp launchUnpaid() {
		return Start.launch(new UnpaidBillingService(RuntimeEnvironment.getApplication())).get();
	}

	/**
	 * Idling the main looper runs whatever the click posted, such as a dismissal or a toast,
	 * before assertions.
	 */
	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Compares the resolved text of the latest toast only, so earlier toasts in the same test are
	 * not checked here.
	 */
	private static void assertToast(int message) {
		assertEquals(RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidStartShowsPromptThatCancelCloses() {
		launchUnpaid();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.upgrade_prompt),
				shadowOf(prompt).getMessage().toString());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(prompt.isShowing());
	}

	@Test
	public void buyStartsBuyIntentAndResultSaysThanksOrError() {
		VoiceCommandsHelpApp app = launchUnpaid();
		click(AlertDialog.BUTTON_POSITIVE);
		// 1001 is the request code AppHelper.purchase uses, so this proves the buy intent was
		// started.
		assertEquals(1001, shadowOf(app).getLastIntentSenderRequest().requestCode);

		// The first reply carries purchase JSON and must bring thanks; the second carries text
		// that is not JSON and must bring the error toast.
		app.onActivityResult(1001, Activity.RESULT_OK,
				new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"full_version\"}"));
		assertToast(R.string.thanks_message);
		app.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "not json"));
		assertToast(R.string.purchase_error);
	}

	@Test
	public void buyWithoutBillingServiceSaysError() {
		// Launching with null hands out no binder; the buy must then fail before any intent sender
		// starts and end in the error toast.
		VoiceCommandsHelpApp app = Start.launch(null).get();
		click(AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(app).getLastIntentSenderRequest());
		assertToast(R.string.purchase_error);
	}

	@Test
	public void restoreSaysNoPurchaseFound() {
		// The unpaid service owns nothing, so rechecking purchases reports the error text, not
		// thanks.
		launchUnpaid();
		click(AlertDialog.BUTTON_NEUTRAL);
		assertToast(R.string.purchase_error);
	}

	@Test
	public void upgradeItemShowsPrompt() {
		VoiceCommandsHelpApp app = launchUnpaid();
		AlertDialog startPrompt = ShadowAlertDialog.getLatestAlertDialog();
		// Closes the start prompt first so the dialog opened by the menu item can be told apart
		// from it.
		click(AlertDialog.BUTTON_NEGATIVE);
		// clickMenuItem returns true only when the selection was handled.
		assertTrue(shadowOf(app).clickMenuItem(R.id.upgrade));
		assertNotSame(startPrompt, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void destroyReleasesAppHelperAndUnbindsBilling() {
		ActivityController<VoiceCommandsHelpApp> controller = Start.launch(null);
		VoiceCommandsHelpApp app = controller.get();
		// AppHelper holds the running activity in a static field while it lives.
		assertSame(app, AppHelper.activity);
		// After onDestroy both static references must be null and the billing connection unbound,
		// so nothing keeps the destroyed activity or its context.
		controller.destroy();
		assertNull(AppHelper.activity);
		assertNull(AppHelper.appContext);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections()
				.contains(app.billingConnection));
	}

	@Test
	public void purchaseFoundAtStartShowsNoPrompt() {
		UnpaidBillingService billing = new UnpaidBillingService(RuntimeEnvironment.getApplication());
		// Owning the product id before launch makes getPurchases report it from startup on.
		billing.own(RuntimeEnvironment.getApplication().getString(R.string.product_id));
		VoiceCommandsHelpApp app = Start.launch(billing).get();
		// Hence no upgrade prompt appears, and a restore right away finds the purchase and says
		// thanks.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		AppHelper.restore(app);
		assertToast(R.string.thanks_message);
	}
}
