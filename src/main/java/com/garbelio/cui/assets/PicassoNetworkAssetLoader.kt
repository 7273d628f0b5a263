package com.garbelio.cui.assets

import com.squareup.picasso.Picasso
import javax.inject.Inject
import com.melrevia.utils.assetloading.INetworkAssetLoader as MelreviaNetworkAssetLoader
import com.melrevia.utils.assetloading.PicassoNetworkAssetLoader as MelreviaPicassoNetworkAssetLoader

/**
 * Loads the chat's images with the given Picasso client, through program M's Picasso loader.
 */
class PicassoNetworkAssetLoader @Inject constructor(
    picasso: Picasso
) : INetworkAssetLoader, MelreviaNetworkAssetLoader by MelreviaPicassoNetworkAssetLoader(picasso)
