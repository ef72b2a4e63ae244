/*
 * React Native module that lets JavaScript open the Presence SDK host activity, log out, check
 * login state, and receive member details as GetMemberDetails events. show passes the config key
 * and display name through static fields on the host activity before starting it. The context is
 * stored in a static field when the module is constructed, so the static userLoggedIn, called from
 * the activity's login listener, can reach the JS event emitter.
 */
package au.com.syvolio.ausopen;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.login.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class TicketmasterService extends ReactContextBaseJavaModule {

	/**
	 * Overwritten by each construction; userLoggedIn requires that a module has been constructed
	 * first.
	 */
	private static ReactApplicationContext reactContext;

	private static final String DURATION_SHORT_KEY = "SHORT";
	private static final String DURATION_LONG_KEY = "LONG";

	@Override
	public Map<String, Object> getConstants() {

		final Map<String, Object> constants = new HashMap<>();
		// Each key maps to its own name, so JavaScript sees SHORT mapped to "SHORT".
		constants.put(DURATION_SHORT_KEY, DURATION_SHORT_KEY);
		constants.put(DURATION_LONG_KEY, DURATION_LONG_KEY);
		return constants;
	}

	@Override
	public String getName() {
		return "TicketmasterService";
	}

	TicketmasterService (ReactApplicationContext context) {
		super(context);
		reactContext = context;
	}

	@ReactMethod
	public void show(String configKey, String displayName) {
		Activity currentActivity = reactContext.getCurrentActivity();
		// With no foreground activity the call does nothing, and JavaScript gets no signal.
		if(currentActivity != null) {
			PresenceSdkHostActivity.ConfigKey = configKey;
			PresenceSdkHostActivity.DisplayName = displayName;
			Intent intent = new Intent(currentActivity, PresenceSdkHostActivity.class);
			// If the host activity is already on top, no new instance is created, and the updated
			// static values are not applied because configuration runs only in onCreate.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			currentActivity.startActivity(intent);
		}
	}

	@ReactMethod
	public void logout() {
		PresenceSDK.getPresenceSDK(getReactApplicationContext()).logOut();
	}

	@ReactMethod
	public void isLoggedIn(Promise promise) {
		try {
			promise.resolve(PresenceSDK.getPresenceSDK(getReactApplicationContext()).isLoggedIn());
		} catch (Exception ex) {
			// Any exception from the SDK rejects the promise instead of escaping the bridge call.
			promise.reject(ex);
		}
	}

	public static void userLoggedIn(UserInfoManager.MemberInfo info) {
		// Null member info emits no event.
		if (info != null) {
			WritableMap params = Arguments.createMap();
			params.putString("firstName", info.getFirstName());
			params.putString("lastName", info.getLastName());
			params.putString("email", info.getEmail());
			reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
					.emit("GetMemberDetails", params);
		}
	}
}
