// Stand-in for the SDK's missing client-mode overlay service: while it runs, the floating buttons
// stay over the app; "Capture" captures the current screen through the vendored OverlayViewModel
// and the result shows in the vendored ProgressDialog (ScreenshotSuccessPresenter on success);
// "Settings" opens the settings screen (vendored OverlayActionHandler).
package com.solraren.android.internal.features.clientmode.ui.overlay

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.view.WindowManager
import android.widget.Toast
import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker
import com.solraren.android.sdk.CaptureContext
import com.solraren.android.sdk.CaptureResult
import com.solraren.android.sdk.ConfigHolder
import com.solraren.android.sdk.FabLayoutHolder
import com.solraren.android.sdk.FeatureFlags
import com.solraren.android.sdk.Navigator2
import com.solraren.android.sdk.ObservableFactory
import com.solraren.android.sdk.OverlayActionHandler
import com.solraren.android.sdk.OverlayViewModel
import com.solraren.android.sdk.ProgressDialog
import com.solraren.android.sdk.RecyclerViewRecorder
import com.solraren.android.sdk.RegularScreenRecHolder
import com.solraren.android.sdk.ScreenCaptureManager
import com.solraren.android.sdk.ScreenshotSuccessPresenter
import com.solraren.android.sdk.ScrollContainerFinder
import com.solraren.android.sdk.VerticalScrollCapturer
import com.solraren.android.sdk.VerticalScrollViewScreenRecorder

class OverlayService : Service() {
    internal lateinit var viewModel: OverlayViewModel
        private set
    private val statusRepository = ObservableFactory.ObservableValue<CaptureResult>(CaptureResult.CaptureSkipped)
    private lateinit var fabs: FabLayoutHolder

    override fun onCreate() {
        super.onCreate()
        FeatureFlags.getInstance(this)
        val glassPane = checkNotNull(ConfigHolder.instance).glassPane
        viewModel = OverlayViewModel(
            RegularScreenRecHolder(CaptureContext(this, glassPane, statusRepository)),
            VerticalScrollCapturer(VerticalScrollViewScreenRecorder(glassPane, statusRepository, this)),
            RecyclerViewRecorder(ScreenCaptureManager(this, glassPane, statusRepository), RecyclerViewWalker()),
            glassPane,
            ScrollContainerFinder,
            Navigator2(this),
            statusRepository,
        )
        statusRepository.addCallback { show(statusRepository.get()) }
        fabs = FabLayoutHolder(this, getSystemService(WINDOW_SERVICE) as WindowManager, OverlayActionHandler(this))
        fabs.show()
    }

    private fun show(result: CaptureResult) {
        when (result) {
            is CaptureResult.SuccessState -> {
                val dialog = ProgressDialog(this, getSystemService(WINDOW_SERVICE) as WindowManager)
                dialog.show()
                ScreenshotSuccessPresenter(dialog, FeatureFlags.getInstance(this).preferencesStore, this).showSuccess(result, null)
            }
            is CaptureResult.CaptureFailure ->
                Toast.makeText(this, "Capture failed: ${result.failureReason}", Toast.LENGTH_LONG).show()
            else -> Unit
        }
    }

    override fun onDestroy() {
        fabs.hide()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
