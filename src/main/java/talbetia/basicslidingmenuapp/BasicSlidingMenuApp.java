/*
 * Base activity that builds a left sliding menu, half the screen wide, over a tab ViewPager.
 * Subclasses supply the menu adapter, the pages and the option handling. onCreate wires all of
 * this in one pass and ends by binding to the Play Store in-app billing service. The
 * BillingServiceConnection callback then stores the service in billingService, calls hasPurchased,
 * which reads that field, and shows the upgrade prompt if it returns false. onDestroy unbinds the
 * same connection.
 */
package talbetia.basicslidingmenuapp;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.android.vending.billing.IInAppBillingService;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import talbetia.basicslidingmenuapp.ui.TabPagerAdapter;
import talbetia.basicslidingmenuapp.ui.menu.MenuAdapter;
import talbetia.basicslidingmenuapp.ui.menu.MenuTools;
import src.schimi.res.Ids;
import src.schimi.res.Layouts;
import src.schimi.res.Strings;

public abstract class BasicSlidingMenuApp extends SherlockFragmentActivity {

	protected SlidingMenu slidingMenu;

	public ViewPager viewPager;
	public TabPagerAdapter pagerAdapter;

	String logTag = BasicSlidingMenuApp.class.getSimpleName();
	/**
	 * Null until the billing connection delivers the service and again after it disconnects; while
	 * it is null, hasPurchased answers false.
	 */
	IInAppBillingService billingService;
	/**
	 * Created along with the activity, so onCreate binds and onDestroy unbinds the same connection
	 * object.
	 */
	ServiceConnection billingConnection = new BillingServiceConnection(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView below, so this comes first; the
		// indeterminate spinner stays visible while setup runs and is hidden near the end of
		// onCreate.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setSupportProgressBarVisibility(false);
		ActionBar actionBar = getSupportActionBar();

		actionBar.setDisplayHomeAsUpEnabled(true);
		setSupportProgressBarIndeterminateVisibility(true);
		setContentView(Layouts.mainLayout);

		// configure the SlidingMenu
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;

		// The menu takes half the screen width in pixels, using integer division: for example,
		// 1080 gives 540 and 1081 also gives 540.
		int widthToUse = (width / 2);

		slidingMenu.setBehindWidth(widthToUse);
		slidingMenu.setFadeDegree(0.35f);

		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(Layouts.slidingMenuLayout);

		ListView menu = (ListView) slidingMenu.getMenu().findViewById(Ids.menu);
		menu.setOnItemClickListener(new MenuItemClickListener(this));

		MenuAdapter menuAdapter = createAdapter();
		menu.setAdapter(menuAdapter);

		// configure the ActionBar
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

		// attach tabs to ViewPager
		viewPager = (ViewPager) findViewById(Ids.pager);

		pagerAdapter = new TabPagerAdapter(this, viewPager);
		viewPager.setAdapter(pagerAdapter);

		// The listener swallows swipe gestures on the pager, so pages change only through the
		// sliding menu.
		viewPager.setOnTouchListener(new ConsumeTouchListener(this));

		setupPages();

		AppHelper.init(getApplicationContext());
		AppHelper.start(this);

		setSupportProgressBarIndeterminateVisibility(false);

		Log.d(logTag, "bind billing");
		Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		billingIntent.setPackage("com.android.vending");
		// Binding is asynchronous, so billingService stays null until onServiceConnected runs.
		bindService(billingIntent, billingConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Queries owned in-app items (API version 3) for the package name from MenuTools and returns
	 * true at the first item id equal to the productId string; it returns false when the service
	 * is unbound, the response code is nonzero, nothing matches, or the call throws.
	 */
	public final boolean hasPurchased() {
		boolean result = false;

		if (billingService != null) {
			String itemType = "inapp";
			Bundle skuDetails;
			try {
				skuDetails = billingService.getPurchases(3, MenuTools.getFreePackageName(getApplicationContext()), itemType, null);

				int response = skuDetails.getInt("RESPONSE_CODE");
				if (response == 0) {
					ArrayList<String> responseList = skuDetails.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					ArrayList<String> purchaseDataList = skuDetails.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					ArrayList<String> signatureList = skuDetails.getStringArrayList("INAPP_DATA_SIGNATURE");
					String continuationToken = skuDetails.getString("INAPP_CONTINUATION_TOKEN");

					// The item list and the data list are read as parallel lists, so index i in
					// one pairs with index i in the other.
					for (int i = 0; i < purchaseDataList.size(); ++i) {
						String purchaseData = purchaseDataList.get(i);

						String sku = responseList.get(i);
						Log.d(logTag, "sku: " + sku);
						if (sku.equals(getResources().getString(Strings.productId))) {
							Log.d(logTag, "Thanks for buying my app!");
							result = true;
							break;
						}
					}
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1001 with result OK is handled; the purchase JSON must contain
		// productId, otherwise the error toast is shown instead of the thanks toast.
		if (requestCode == 1001) {
			int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

			if (resultCode == RESULT_OK) {
				try {
					JSONObject jo = new JSONObject(purchaseData);
					String sku = jo.getString("productId");
					Toast.makeText(getApplicationContext(), Strings.thanksMessage, Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					Toast.makeText(getApplicationContext(), Strings.purchaseError, Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		shutdown.ShutdownHelper.shutdown();

		if (billingConnection != null) {
			unbindService(billingConnection);
		}
	}

	public abstract MenuAdapter createAdapter();

	public abstract void setupPages();

	/**
	 * Receives every options item except the home button, and its return value becomes the result
	 * of onOptionsItemSelected.
	 */
	public abstract boolean handleMenuItem(MenuItem item);

	// called when the billing service reports no purchase of the product
	public abstract void showUpgradePrompt();

	public static void resetState() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		// The home (up) button toggles the sliding menu instead of navigating up.
		case android.R.id.home:
			slidingMenu.toggle();
			break;
		default:
			result = handleMenuItem(item);
		}
		return result;
	}

}
