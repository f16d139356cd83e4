/*
 * Handles taps on sliding menu rows: the row position is used directly as the pager page index,
 * then the menu is toggled shut and the static reset hook is called.
 */
package talbetia.basicslidingmenuapp;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final BasicSlidingMenuApp activity;

	MenuItemClickListener(BasicSlidingMenuApp activityToUse) {
		this.activity = activityToUse;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.viewPager.setCurrentItem(position);
		this.activity.slidingMenu.toggle();
		BasicSlidingMenuApp.resetState();
	}
}
