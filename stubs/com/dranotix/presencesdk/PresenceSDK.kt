// Stand-in for the presence SDK, a sign-in service that can't run here: only what this module calls.
package com.dranotix.presencesdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.*
import com.dranotix.presencesdk.login.*
import com.dranotix.presencesdk.util.PresenceSdkTheme
import java.util.UUID

class PresenceSDK private constructor() {
    private val configListeners = mutableListOf<PresenceSdkConfigListener>()
    private var primaryColor = Color.BLACK
    private var member: UserInfoManager.MemberInfo? = null
    var theme = PresenceSdkTheme.LIGHT
    var logoResourceId = 0

    fun registerConfigListener(listener: PresenceSdkConfigListener) = configListeners.add(listener)

    fun unregisterConfigListener(listener: PresenceSdkConfigListener) = configListeners.remove(listener)

    fun setBrandingColors(primary: Int, accent: Int, dark: Int) {
        primaryColor = primary
    }

    /** Answers from a copy, since listeners unregister in their callback. */
    fun setConfig(configKey: String, displayName: String, flag: Boolean) = configListeners.toList().forEach {
        if (configKey.isBlank()) it.onPresenceSdkConfigFailed("empty config key") else it.onPresenceSdkConfigSuccessful()
    }

    fun start(activity: Activity, containerId: Int, listener: PresenceSimpleLoginListener) {
        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        screen.setBackgroundColor(if (theme == PresenceSdkTheme.LIGHT) Color.WHITE else Color.GRAY)
        if (logoResourceId != 0) screen.addView(ImageView(activity).apply { setImageResource(logoResourceId) })
        val fields = listOf("First name", "Last name", "Email").map {
            EditText(activity).apply { hint = it; screen.addView(this) }
        }
        screen.addView(Button(activity).apply {
            text = "Sign in"
            setBackgroundColor(primaryColor)
            setTextColor(Color.WHITE)
            setOnClickListener {
                val (firstName, lastName, email) = fields.map { it.text.toString() }
                member = UserInfoManager.MemberInfo(firstName, lastName, email)
                listener.onLoginSuccessful(TMLoginApi.BackendName.HOST, UUID.randomUUID().toString())
                listener.onMemberUpdated(TMLoginApi.BackendName.HOST, member)
            }
        })
        activity.findViewById<ViewGroup>(containerId)!!.addView(screen)
    }

    fun logOut() {
        member = null
    }

    fun isLoggedIn() = member != null

    companion object {
        private val instance = PresenceSDK()

        /** One instance for the application. */
        @JvmStatic
        fun getPresenceSDK(context: Context) = instance
    }
}
