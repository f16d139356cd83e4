package talbetia.basicslidingmenuapp;

import android.content.Context;
import android.content.DialogInterface;

final class SecondContextClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	SecondContextClickListener(Context contextToUse) {
		this.context = contextToUse;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppHelper.restore(this.context);
	}
}
