// Stand-in for React Native's bridge. There is no JavaScript engine here: each call to a JavaScript
// module is logged (tag ReactNativeJS) with what JavaScript would receive.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import java.lang.reflect.Proxy

interface NativeModule { fun getName(): String }

interface JavaScriptModule

annotation class ReactMethod

interface Promise {
    fun resolve(value: Any?)
    fun reject(error: Throwable)
}

/**
 * In React Native WritableMap is an interface. In this stub it is a LinkedHashMap, so it keeps
 * insertion order and prints like any Java map.
 */
class WritableMap : LinkedHashMap<String, Any?>() {
    fun putString(key: String, value: String?) = put(key, value)
}

object Arguments {
    @JvmStatic fun createMap() = WritableMap()
}

open class ReactContext(base: Context) : ContextWrapper(base) {
    var currentActivity: Activity? = null

    fun <T : JavaScriptModule> getJSModule(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            Log.i("ReactNativeJS", "${method.name} ${args.joinToString(" ")}")
        })
}

class ReactApplicationContext(base: Context) : ReactContext(base)

abstract class ReactContextBaseJavaModule(private val context: ReactApplicationContext) : NativeModule {
    fun getReactApplicationContext() = context

    open fun getConstants(): Map<String, Any>? = null
}
