/*
 * FrameLayout that inflates the Presence SDK host layout into itself, so React Native can embed
 * that layout.
 */
package au.com.syvolio.ausopen;

import android.content.Context;
import android.widget.FrameLayout;

public class TicketmasterView extends FrameLayout {

    private Context context;

    public TicketmasterView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.activity_psdk_host, this);
    }
}
