/*
 * Registers TicketmasterView with React Native under the name TicketmasterView, and creates a new
 * view bound to the given themed context for each instance that JavaScript renders.
 */
package au.com.syvolio.ausopen;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class TicketmasterManager extends SimpleViewManager<TicketmasterView> {

	public static final String REACT_CLASS = "TicketmasterView";

	@Override
	public String getName() {
		return REACT_CLASS;
	}

	@Override
	public TicketmasterView createViewInstance(ThemedReactContext reactContext) {
		return new TicketmasterView(reactContext);
	}
}
