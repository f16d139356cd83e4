/*
 * Receives the billing service binding for the activity: on connect it stores the service
 * interface in the activity's billingService field, and on disconnect it clears that field.
 */
package talbetia.basicslidingmenuapp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

final class BillingServiceConnection implements ServiceConnection {
	final BasicSlidingMenuApp activity;

	BillingServiceConnection(BasicSlidingMenuApp activityToUse) {
		this.activity = activityToUse;
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		this.activity.billingService = null;
		Log.d(activity.logTag, "billing v3 service connection disconnected");
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		Log.d(activity.logTag, "billing v3 service connection connected");
		this.activity.billingService = IInAppBillingService.Stub.asInterface(service);
		
		// Runs right after the field is set, so hasPurchased sees the bound service; a false
		// result shows the upgrade prompt.
		if (!activity.hasPurchased()) {
			activity.showUpgradePrompt();
		}
	}
}
