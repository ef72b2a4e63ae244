/*
 * Hosts the Presence SDK screen. onCreate inflates the host layout, then registers this activity
 * as the SDK config listener, applies branding colours, theme and logo, and calls setConfig with
 * the static ConfigKey and DisplayName. On config success the listener is removed and the SDK is
 * started inside the presenceSDK container with the shared login listener. On failure the listener
 * is removed and the error is only logged. The static fields are read once, in onCreate, so they
 * must be set before the activity is launched.
 */
package au.com.syvolio.ausopen;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.login.PresenceSdkConfigListener;
import com.dranotix.presencesdk.login.PresenceSimpleLoginListener;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.UserInfoManager;
import com.dranotix.presencesdk.util.PresenceSdkTheme;

public class PresenceSdkHostActivity extends AppCompatActivity implements PresenceSdkConfigListener {

    private static final String TAG = PresenceSdkHostActivity.class.getSimpleName();
    /**
     * Written by TicketmasterService.show just before the launch intent is sent; both fields
     * default to empty strings.
     */
    public static String ConfigKey = "";
    public static String DisplayName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psdk_host);
        configurePresenceSDK();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener even when neither config callback has fired yet, so a destroyed
        // activity is not left registered.
        PresenceSDK.getPresenceSDK(getApplicationContext()).unregisterConfigListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
      super.onBackPressed();
      finish();
    }

    private void configurePresenceSDK() {
        // Registered before setConfig so that the success or failure callback can reach this
        // activity.
        PresenceSDK.getPresenceSDK(getApplicationContext()).registerConfigListener(this);
        int ticketmasterAccent = Color.parseColor("#0091D2");
        int ticketmasterDark = Color.parseColor("#0073B2");
        int ticketmasterPrimary = Color.parseColor("#0073B2");
        PresenceSDK.getPresenceSDK(getApplicationContext()).setBrandingColors(ticketmasterPrimary, ticketmasterAccent, ticketmasterDark);
        PresenceSDK.getPresenceSDK(getApplicationContext()).setTheme(PresenceSdkTheme.LIGHT);
        // getIdentifier returns 0 when no drawable with this name exists in the package, and that
        // 0 is then passed on as the logo id.
        int resourceId = getResources().getIdentifier("ticketmaster_icon", "drawable", getPackageName());
        PresenceSDK.getPresenceSDK(getApplicationContext()).setLogoResourceId(resourceId);
        PresenceSDK.getPresenceSDK(getApplicationContext()).setConfig(ConfigKey, DisplayName, true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The layout may lack a toolbar with this id; in that case no navigation handler is
        // attached.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onPresenceSdkConfigSuccessful() {
        PresenceSDK.getPresenceSDK(getApplicationContext()).unregisterConfigListener(this);
        // Places the SDK UI into the presenceSDK container of this activity's layout, and the
        // static listener receives its login events.
        PresenceSDK.getPresenceSDK(getApplicationContext()).start(this, R.id.presenceSDK, mSimpleLoginListener);
    }

    @Override
    public void onPresenceSdkConfigFailed(String errorMessage) {
        // Nothing else happens on failure, so the activity stays open without SDK content.
        Log.d(TAG, "onPresenceSdkConfigFailed() called with: errorMessage = [" + errorMessage + "]");
        PresenceSDK.getPresenceSDK(getApplicationContext()).unregisterConfigListener(this);
    }

    /**
     * Static, so it is shared by every instance of the activity; member updates go to
     * TicketmasterService.userLoggedIn, which emits to JavaScript only when the info is non-null.
     */
    public static final PresenceSimpleLoginListener mSimpleLoginListener = new PresenceSimpleLoginListener() {
        @Override
        public void onMemberUpdated(TMLoginApi.BackendName name, UserInfoManager.MemberInfo info) {
            super.onMemberUpdated(name, info);
            TicketmasterService.userLoggedIn(info);
        }

        @Override
        public void onLoginSuccessful(TMLoginApi.BackendName name, String xAccessToken) {
            super.onLoginSuccessful(name, xAccessToken);
        }
    };
}
