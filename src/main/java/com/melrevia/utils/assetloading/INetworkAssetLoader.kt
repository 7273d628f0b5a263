/*
 * Declares loading a remote image from a URL into an ImageView or a Picasso Target, with optional
 * query parameters, an optional completion callback and a hook that can adjust the Picasso
 * RequestCreator before loading, plus cancelling a pending load and clearing a view.
 */
package com.melrevia.utils.assetloading

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

interface INetworkAssetLoader {

    fun loadImage(target: ImageView, url: String, params: Map<String,String>? = null, callback: Callback? = null, config: ((requestCreator: RequestCreator) -> Unit)? = null)

    fun loadImage(target: Target, imageUrl: String, params: Map<String,String>? = null, config: ((requestCreator: RequestCreator) -> Unit)? = null)

    fun loadImageToFit(target: ImageView, url: String, params: Map<String,String>? = null, callback: Callback? = null, config: ((requestCreator: RequestCreator) -> Unit)? = null)

    fun cleanUp(target: Target)

    fun cleanUp(target: ImageView)

    fun clearImage(target: ImageView)
}
