/*
 * Loads remote images through an injected Picasso instance. Every load first rebuilds its URL with
 * an https scheme and the given query parameters, then lets the caller's config adjust the request
 * before it is sent into the view or Target. The fit variant waits until the view has been
 * measured and adds its width as a "w" parameter before taking the same path. Cleanup cancels
 * pending requests per target.
 */
package com.melrevia.utils.assetloading

import android.net.Uri
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import javax.inject.Inject

class PicassoNetworkAssetLoader @Inject constructor(
    private val picasso: Picasso
) : INetworkAssetLoader {

    private fun createRequestURL(imageUrl: String, params: Map<String,String>?): String {
        val builder = Uri.parse(imageUrl).buildUpon()
        builder.scheme("https")
        params?.forEach {
            builder.appendQueryParameter(it.key, it.value)
        }
        return builder.build().toString()
    }

    override fun loadImage(target: ImageView, imageUrl: String, params: Map<String, String>?, callback: Callback?, config: ((RequestCreator) -> Unit)?) {
        picasso.load(createRequestURL(imageUrl, params))
            .apply { config?.invoke(this) }
            .into(target, callback)
    }

    override fun loadImage(target: Target, imageUrl: String, params: Map<String, String>?, config: ((RequestCreator) -> Unit)?) {
        picasso.load(createRequestURL(imageUrl, params))
            .apply { config?.invoke(this) }
            .into(target)
    }

    override fun loadImageToFit(
        target: ImageView,
        imageUrl: String,
        params: Map<String, String>?,
        callback: Callback?,
        config: ((RequestCreator) -> Unit)?
    ) {
        // Before the first draw after this call, measuredWidth holds the laid-out size, so waiting
        // here avoids sending a width of 0.
        target.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener at once makes the load run a single time even though
                // pre-draw fires on every frame.
                target.viewTreeObserver.removeOnPreDrawListener(this)
                // The caller's map is copied, so adding "w" never changes the map that was passed
                // in.
                val requestParams = params?.toMutableMap() ?:  mutableMapOf()
                requestParams["w"] = target.measuredWidth.toString()
                loadImage(target, imageUrl, requestParams, callback, config)
                // Returning true lets the current draw pass go ahead.
                return true
            }
        })
    }

    override fun cleanUp(target: Target) {
        picasso.cancelRequest(target)
    }

    override fun cleanUp(target: ImageView) {
        picasso.cancelRequest(target)
    }

    override fun clearImage(target: ImageView) {
        target.setImageDrawable(null)
    }

}
