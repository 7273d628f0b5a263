/*
 * Fragment helpers pass toolbar changes to the host activity if it implements IToolbarController
 * and otherwise do nothing.
 */
package com.melrevia.extensions

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melrevia.base.view.IFragmentControls

// region Toolbar
fun Fragment.setTitle(title: String) {
    (activity as? IToolbarController)?.setTitle(title)
}

fun Fragment.webNavigation(canBack: Boolean) {
    (activity as? IToolbarController)?.webNavigation(canBack)
}

fun Fragment.setToolbarAction(action: ToolbarModel.Action) {
    (activity as? IToolbarController)?.setToolbarAction(action)
}
// endregion

fun AppCompatActivity.selectedMenuItem(item: MenuItem): Boolean {
    // Returns false when there is no primary navigation fragment or when it is not
    // IFragmentControls.
    return (supportFragmentManager.primaryNavigationFragment as? IFragmentControls)?.selectedMenuItem(item) ?: false
}
