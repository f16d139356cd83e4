package shutdown;

import talbetia.basicslidingmenuapp.AppHelper;

public final class ShutdownHelper {

	private ShutdownHelper() {
	}

	// makes AppHelper forget the context and the activity it keeps
	public static void shutdown() {
		AppHelper.init(null);
		AppHelper.start(null);
	}
}
