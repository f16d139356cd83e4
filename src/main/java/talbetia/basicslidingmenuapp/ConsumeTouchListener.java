/*
 * Returns true for every touch event, consuming it so the view it is attached to never handles
 * touches itself.
 */
package talbetia.basicslidingmenuapp;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final BasicSlidingMenuApp activity;

	ConsumeTouchListener(BasicSlidingMenuApp act) {
		this.activity = act;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
