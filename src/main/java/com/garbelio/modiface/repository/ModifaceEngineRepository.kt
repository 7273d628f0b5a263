/*
 * Keeps one MFEMakeupView and drives it. Looks come from the payload's EANs and shades. start
 * makes the view, or reuses it for the same host. applyLook sets the view's colour, and takePhoto
 * saves a capture through MediaStore.
 */
package com.garbelio.modiface.repository

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.modiface.model.ModifaceProductLook
import com.garbelio.modiface.model.ModifaceResponse
import com.garbelio.modiface.model.ModifaceShade
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.modiface.mfemakeupkit.widgets.MFEMakeupView

class ModifaceEngineRepository(
    private val navigationRepository: INavigationRepository
) : IModifaceEngineRepository {

    override var makeupView: MFEMakeupView? = null
        private set

    /**
     * One look per shade whose EAN the product lists, in the product's order.
     */
    override fun loadLooks(modifaceData: ModifaceResponse?): List<ModifaceProductLook> {
        val product = modifaceData?.productData ?: return emptyList()
        // Example: eans [A, B, C] with shades for C and A give looks for A then C; B has no shade
        // and is dropped. A repeated EAN gives a repeated look, and when two shades share an EAN
        // the first one is used.
        return product.eans.mapNotNull { ean ->
            product.shades.firstOrNull { it.ean == ean }?.let { ModifaceProductLook(it.name, it) }
        }
    }

    /**
     * The view lives in the activity the navigation repository holds, else in the given context.
     */
    override fun start(context: Context): MFEMakeupView =
        (navigationRepository.activity ?: context).let { host ->
            makeupView?.takeIf { it.context === host } ?: MFEMakeupView(host).also { makeupView = it }
        }

    override fun applyLook(look: ModifaceShade) {
        // A colour string that parseColor rejects with IllegalArgumentException, such as an
        // unknown colour name, gives transparent instead of throwing.
        makeupView?.lookColour = try {
            Color.parseColor(look.colour)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
    }

    /**
     * Saves what the view shows to the device's pictures; false when there is no view or the
     * picture can't be written.
     */
    override fun takePhoto(context: Context): Boolean {
        // With no view, or no capture from it, nothing is written and false comes back.
        val photo = makeupView?.capturePhoto() ?: return false
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "try_on_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            // insert makes the MediaStore entry before any bytes are written; a null uri means
            // there is no entry, so false.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            // True only when a stream opened and compress reported success; JPEG quality is 90 of
            // 100.
            context.contentResolver.openOutputStream(uri)?.use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) } == true
        } catch (e: Exception) {
            // Any exception while writing is logged and turned into false, so callers have a
            // single failure result.
            logError(logTag(), e)
            false
        }
    }
}
