/*
 * Dialog button handler that cancels the dialog whichever button was pressed.
 */
package talbetia.basicslidingmenuapp;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
