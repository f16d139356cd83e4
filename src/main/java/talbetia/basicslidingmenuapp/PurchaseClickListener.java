/*
 * Dialog button handler that starts the upgrade purchase through AppHelper with its stored
 * context, whichever dialog or button fired it.
 */
package talbetia.basicslidingmenuapp;

import android.content.Context;
import android.content.DialogInterface;

final class PurchaseClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	PurchaseClickListener(Context contextToUse) {
		this.context = contextToUse;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppHelper.purchase(this.context);
	}
}
