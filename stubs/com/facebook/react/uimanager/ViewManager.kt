// Stand-in for React Native's view managers (see bridge/Bridge.kt).
package com.facebook.react.uimanager

import android.content.Context
import android.view.View

abstract class ViewManager {
    abstract fun getName(): String
    /**
     * This method is public in this stub, unlike React Native, where it is protected.
     */
    abstract fun createViewInstance(reactContext: ThemedReactContext): View
}

abstract class SimpleViewManager<T : View> : ViewManager()

class ThemedReactContext(base: Context) : com.facebook.react.bridge.ReactContext(base)
