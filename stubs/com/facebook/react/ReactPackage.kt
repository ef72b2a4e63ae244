// Stand-in for React Native's runtime (see bridge/Bridge.kt).
package com.facebook.react

import com.facebook.react.bridge.*
import com.facebook.react.uimanager.ViewManager

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
    fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager>
}
