// Stand-in for the presence SDK's sign-in types (see PresenceSDK.kt).
package com.dranotix.presencesdk.login

interface PresenceSdkConfigListener {
    fun onPresenceSdkConfigSuccessful()
    fun onPresenceSdkConfigFailed(errorMessage: String)
}

open class PresenceSimpleLoginListener {
    open fun onLoginSuccessful(name: TMLoginApi.BackendName, accessToken: String) {}
    open fun onMemberUpdated(name: TMLoginApi.BackendName, info: UserInfoManager.MemberInfo?) {}
}

class TMLoginApi {
    enum class BackendName { HOST }
}

class UserInfoManager {
    class MemberInfo(val firstName: String, val lastName: String, val email: String)
}
