/*
 * Runs the sign-in flow as a host app would, printing each result instead of asserting it. It
 * gives the React context a foreground activity, takes the service from the package and calls
 * show. It then builds the host activity from the intent that show started. Sign-in status is
 * printed before signing in, after signing in and after logout.
 */
package au.com.syvolio.ausopen;

import static au.com.syvolio.ausopen.TicketmasterTest.*;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** The example: does the host app's part and prints what JavaScript receives. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() {
		// Sends Robolectric's captured log lines to the console, including the ReactNativeJS line
		// that shows the event JavaScript would receive.
		ShadowLog.stream = System.out;
		Activity foreground = Robolectric.buildActivity(Activity.class).setup().get();
		ReactApplicationContext context = new ReactApplicationContext(foreground.getApplication());
		// show starts nothing without a current activity, as TicketmasterTest checks, so this has
		// to come before it.
		context.setCurrentActivity(foreground);
		TicketmasterPackage app = new TicketmasterPackage();
		TicketmasterService service = (TicketmasterService) app.createNativeModules(context).get(0);
		service.show("example-config-key", "Example");
		// Robolectric only records the started intent, so building it here is what creates the
		// host and its SDK screen.
		Activity host = Robolectric.buildActivity(PresenceSdkHostActivity.class,
				Shadows.shadowOf(foreground).getNextStartedActivity()).setup().get();
		System.out.println("isLoggedIn: " + isLoggedIn(service));
		signIn(host, "Ann", "Lee", "ann@example.com");
		System.out.println("isLoggedIn: " + isLoggedIn(service));
		service.logout();
		System.out.println("after logout, isLoggedIn: " + isLoggedIn(service));
	}
}
