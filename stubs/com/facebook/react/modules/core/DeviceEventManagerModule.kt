// Stand-in for React Native's device events (see bridge/Bridge.kt).
package com.facebook.react.modules.core

/**
 * In this stub the class is empty apart from the emitter interface, unlike React Native, where it
 * is itself a native module.
 */
class DeviceEventManagerModule {
    interface RCTDeviceEventEmitter : com.facebook.react.bridge.JavaScriptModule {
        fun emit(eventName: String, data: Any?)
    }
}
