/*
 * Robolectric tests of the module as JavaScript and the host app see it. They cover the package's
 * module and view, show starting the host activity, sign-in reaching JavaScript and isLoggedIn, a
 * failed config, closing the host, and the storage permission helper. Each test gets a fresh
 * context and a fresh service from the package. The helpers are static and package-visible so that
 * HostExample can reuse them.
 */
package au.com.syvolio.ausopen;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.*;

import androidx.fragment.app.FragmentActivity;

import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.permissions.ReadExternalPermissioner;
import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TicketmasterTest {

	private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
	private final TicketmasterService service =
			(TicketmasterService) new TicketmasterPackage().createNativeModules(context).get(0);

	/**
	 * The SDK adds its screen as the first child of the host's presenceSDK container, so this is
	 * null when the SDK never started, which the empty-key test relies on.
	 */
	static ViewGroup sdkScreen(Activity host) {
		return (ViewGroup) ((ViewGroup) host.findViewById(R.id.presenceSDK)).getChildAt(0);
	}

	/** Types the member into the SDK's screen and presses its button. */
	static void signIn(Activity host, String... member) {
		ViewGroup screen = sdkScreen(host);
		// The screen ends with three fields and the button, so counting back four finds the first
		// field whether or not a logo ImageView comes first. For example, with a logo there are 5
		// children and child starts at 1.
		int child = screen.getChildCount() - 4;
		for (String value : member) ((EditText) screen.getChildAt(child++)).setText(value);
		// After the three values, child has moved past the fields and points at the button.
		screen.getChildAt(child).performClick();
	}

	static Object isLoggedIn(TicketmasterService service) {
		// A one-slot array lets the anonymous Promise hand back a value, since it cannot assign a
		// local. If the service answers neither way before isLoggedIn returns, the result is null.
		Object[] answer = new Object[1];
		service.isLoggedIn(new Promise() {
			public void resolve(Object value) { answer[0] = value; }
			public void reject(Throwable error) { answer[0] = error; }
		});
		return answer[0];
	}

	private static PresenceSdkHostActivity openHost(String configKey) {
		// ConfigKey is static and the host reads it when it is created, so it must be set before
		// building. A blank value makes the config fail.
		PresenceSdkHostActivity.ConfigKey = configKey;
		return Robolectric.buildActivity(PresenceSdkHostActivity.class).setup().get();
	}

	@Test
	public void packageHandsTheHostTheModuleAndTheView() {
		assertEquals("TicketmasterService", service.getName());
		// The constants are compared by their printed form, so both the keys and their order
		// matter.
		assertEquals("{SHORT=SHORT, LONG=LONG}", service.getConstants().toString());
		ViewManager manager = new TicketmasterPackage().createViewManagers(context).get(0);
		assertEquals("TicketmasterView", manager.getName());
		assertNotNull(manager.createViewInstance(new ThemedReactContext(context)).findViewById(R.id.presenceSDK));
	}

	@Test
	public void showStartsTheHostOnlyFromAForegroundActivity() {
		// No current activity has been set on the context yet, so show must start nothing.
		service.show("ignored", "");
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		Activity current = Robolectric.buildActivity(Activity.class).setup().get();
		context.setCurrentActivity(current);
		service.show("key", "Aus Open");
		Intent started = shadowOf(current).getNextStartedActivity();
		assertEquals(PresenceSdkHostActivity.class.getName(), started.getComponent().getClassName());
		// The intent must carry only FLAG_ACTIVITY_SINGLE_TOP, so a repeated show reuses a host
		// that is already on top.
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
		assertEquals("key Aus Open", PresenceSdkHostActivity.ConfigKey + " " + PresenceSdkHostActivity.DisplayName);
	}

	@Test
	public void signingInReachesJavaScriptAndLogoutSignsOut() {
		PresenceSdkHostActivity host = openHost("key");
		// A leading ImageView means the host gave the SDK a logo resource before starting it,
		// because the screen adds the logo only when the resource id is nonzero.
		assertTrue(sdkScreen(host).getChildAt(0) instanceof ImageView);
		// A member update with no member must not emit anything to JavaScript or count as signed
		// in.
		PresenceSdkHostActivity.mSimpleLoginListener.onMemberUpdated(TMLoginApi.BackendName.HOST, null);
		assertTrue(ShadowLog.getLogsForTag("ReactNativeJS").isEmpty());
		assertEquals(false, isLoggedIn(service));

		signIn(host, "Ann", "Lee", "ann@example.com");
		// The log line holds the event name followed by the member map that JavaScript would
		// receive.
		assertEquals("emit GetMemberDetails {firstName=Ann, lastName=Lee, email=ann@example.com}",
				ShadowLog.getLogsForTag("ReactNativeJS").get(0).msg);
		assertEquals(true, isLoggedIn(service));
		service.logout();
		assertEquals(false, isLoggedIn(service));
	}

	@Test
	public void emptyConfigKeyLogsTheFailureAndLeavesTheScreenEmpty() {
		// With a blank key the host never starts the SDK, so the container stays empty, and the
		// failure is logged under the host's tag.
		assertNull(sdkScreen(openHost("")));
		assertTrue(ShadowLog.getLogsForTag("PresenceSdkHostActivity").get(0).msg.contains("onPresenceSdkConfigFailed"));
	}

	@Test
	public void toolbarNavigationAndBackCloseTheHost() {
		PresenceSdkHostActivity host = openHost("key");
		((Toolbar) host.findViewById(R.id.toolbar)).getChildAt(0).performClick();
		assertTrue(host.isFinishing());
		host = openHost("key");
		host.onBackPressed();
		assertTrue(host.isFinishing());
	}

	@Test
	public void readExternalPermissionerChecksAndRequests() {
		var controller = Robolectric.buildActivity(FragmentActivity.class).create();
		ReadExternalPermissioner permissioner = new ReadExternalPermissioner(controller.get());
		controller.start();
		// Robolectric grants no permission by default, so the first check is false. Granting the
		// permission on the application then makes the same permissioner report true without
		// rebuilding it.
		assertFalse(permissioner.isReadPermissionsGranted());
		permissioner.launchReadPermission();
		assertEquals(READ_EXTERNAL_STORAGE, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
		assertTrue(permissioner.isReadPermissionsGranted());
	}
}
