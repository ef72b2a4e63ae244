// Stand-in for the presence SDK's themes (see PresenceSDK.kt).
package com.dranotix.presencesdk.util

enum class PresenceSdkTheme { LIGHT, DARK }
