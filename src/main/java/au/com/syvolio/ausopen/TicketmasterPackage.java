/*
 * Hands React Native exactly one native module, a TicketmasterService built on the given
 * application context, and one view manager, a TicketmasterManager. The host app calls both
 * methods when it registers this package, and each call builds a new instance.
 */
package au.com.syvolio.ausopen;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** The module's start: the app adds it to its packages. */
public class TicketmasterPackage implements ReactPackage {

	@Override
	public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
		return Collections.singletonList(new TicketmasterService(reactContext));
	}

	@Override
	public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
		return Collections.singletonList(new TicketmasterManager());
	}
}
