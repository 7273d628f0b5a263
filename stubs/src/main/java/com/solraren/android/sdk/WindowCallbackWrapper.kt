// Stand-in for the SDK's missing window-callback wrapper: passes every window callback on to the
// one it wraps (AppCompat's WindowCallbackWrapper); the vendored DecorViewLayoutListener keeps only
// the newest wrapper active.
package com.solraren.android.sdk

import android.view.Window
import java.util.WeakHashMap

class WindowCallbackWrapper(callback: Window.Callback) : androidx.appcompat.view.WindowCallbackWrapper(callback) {
    @JvmField
    var active = true

    class Installer
    class Factory

    companion object {
        @JvmField
        val factory = Factory()

        @JvmField
        val instances: MutableMap<WindowCallbackWrapper, Boolean> = WeakHashMap()
    }
}
