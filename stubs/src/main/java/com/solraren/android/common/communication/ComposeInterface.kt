// Stand-in for the SDK's missing Compose bridge interface used by the vendored ViewLightConverter.
package com.solraren.android.common.communication

import android.view.View
import com.solraren.android.common.sessionreplay.ViewLight

interface ComposeInterface {
    fun isComposeView(view: View): Boolean
    fun fillViewLight(view: View, viewLight: ViewLight)
}
