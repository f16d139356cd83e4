package talbetia.basicslidingmenuapp;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.RemoteException;
import android.widget.Toast;

import talbetia.basicslidingmenuapp.ui.menu.MenuTools;
import src.schimi.res.Strings;

/**
 * Keeps the application context and the running activity for the in-app
 * upgrade, which goes through that activity's billing service.
 */
public final class AppHelper {

	static Context appContext;
	static BasicSlidingMenuApp activity;

	private AppHelper() {
	}

	public static void init(Context context) {
		appContext = context;
	}

	public static void start(BasicSlidingMenuApp activityToUse) {
		activity = activityToUse;
	}

	// asks billing for a buy intent and starts it, the result arrives in onActivityResult
	static void purchase(Context context) {
		try {
			PendingIntent buyIntent = activity.billingService.getBuyIntent(3,
					MenuTools.getFreePackageName(appContext),
					context.getString(Strings.productId), "inapp", "")
					.getParcelable("BUY_INTENT");
			activity.startIntentSenderForResult(buyIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
		} catch (RemoteException | IntentSender.SendIntentException | NullPointerException e) {
			e.printStackTrace();
			Toast.makeText(context, Strings.purchaseError, Toast.LENGTH_LONG).show();
		}
	}

	// checks the purchases again and says what it found
	static void restore(Context context) {
		int message = activity.hasPurchased() ? Strings.thanksMessage : Strings.purchaseError;
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
