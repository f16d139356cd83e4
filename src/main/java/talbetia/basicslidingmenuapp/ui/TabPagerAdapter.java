package talbetia.basicslidingmenuapp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

/**
 * Holds the app's pages, each a fragment class with its arguments, in the
 * order they were added.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {

	private final FragmentActivity activity;
	private final ArrayList<Class<? extends Fragment>> fragmentClasses = new ArrayList<Class<? extends Fragment>>();
	private final ArrayList<Bundle> fragmentArgs = new ArrayList<Bundle>();

	public TabPagerAdapter(FragmentActivity activity, ViewPager viewPager) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
	}

	/**
	 * adds a page at the end, args may be null
	 */
	public final void addPage(Class<? extends Fragment> fragmentClass, Bundle args) {
		fragmentClasses.add(fragmentClass);
		fragmentArgs.add(args);
		notifyDataSetChanged();
	}

	@Override
	public final Fragment getItem(int position) {
		return Fragment.instantiate(activity, fragmentClasses.get(position).getName(),
				fragmentArgs.get(position));
	}

	@Override
	public final int getCount() {
		return fragmentClasses.size();
	}
}
