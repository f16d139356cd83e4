/*
 * Dialog button handler that has AppHelper recheck purchases and toast the result, using its
 * stored context and ignoring the dialog arguments.
 */
package talbetia.basicslidingmenuapp;

import android.content.Context;
import android.content.DialogInterface;

final class RestoreClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	RestoreClickListener(Context contextToUse) {
		this.context = contextToUse;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppHelper.restore(this.context);
	}
}
