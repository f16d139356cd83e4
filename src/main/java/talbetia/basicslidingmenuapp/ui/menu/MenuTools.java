package talbetia.basicslidingmenuapp.ui.menu;

import android.content.Context;
import android.graphics.Bitmap;

public final class MenuTools {

	private MenuTools() {
	}

	/**
	 * returns the bitmap scaled by the given factor
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float factor) {
		return Bitmap.createScaledBitmap(bitmap,
				Math.round(bitmap.getWidth() * factor),
				Math.round(bitmap.getHeight() * factor), true);
	}

	/**
	 * returns the package that the upgrade is sold for: this app's own
	 */
	public static String getFreePackageName(Context context) {
		return context.getPackageName();
	}
}
