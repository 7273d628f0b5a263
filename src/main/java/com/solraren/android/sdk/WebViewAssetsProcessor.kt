/*
 * Sorts web view assets by scheme and requests caching for the cacheable ones. Factory.create
 * skips assets whose uri the cache already contains and places the rest into cacheable, file and
 * sandbox lists, which the processor then holds. cacheAssets, called with a null uri, sends the
 * cacheable paths over the messaging channel and marks them in the cache's hash map.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger

import java.util.InvalidPropertiesFormatException

internal class WebViewAssetsProcessor(
    private val webViewAssetsCache: WebViewAssetsCache,
    private val sandboxAssets: List<WebViewAsset>,
    private val cacheableAssets: List<WebViewAsset>,
    private val fileAssets: List<WebViewAsset>
) {
    internal fun cacheAssets(assetUri: String?) {
        // A non-null uri does nothing. If the channel is null, the request is skipped but the
        // paths are still recorded.
        if (assetUri == null) {
            WebViewMessaging.channel?.send(UrlsRequest(cacheableAssets.map { it.path }.toTypedArray()))
            cacheableAssets.forEach {
                // Register each requested path with an empty hash
                webViewAssetsCache.hashes[it.path] = ""
            }
        }
    }

    internal object Factory {
        fun create(
            webViewAssetsCache: WebViewAssetsCache,
            assets: List<WebViewAsset>
        ): WebViewAssetsProcessor {
            val cacheableAssets = mutableListOf<WebViewAsset>()
            val fileAssets = mutableListOf<WebViewAsset>()
            val sandboxAssets = mutableListOf<WebViewAsset>()
            val logger = Logger("WebViewAssetsProcessor")
            assets.forEach {
                if (!webViewAssetsCache.contains(it.uri())) {
                    try {
                        // Index 0 is cacheable, 1 is file and 2 is sandbox. Any other index is
                        // logged and the asset dropped, as is an asset whose scheme throws.
                        when (IndexUtils.toZeroBased(it.scheme())) {
                            0 -> cacheableAssets.add(it)
                            1 -> fileAssets.add(it)
                            2 -> sandboxAssets.add(it)
                            else -> logger.e("Invalid asset found: ${it.uri()}")
                        }
                    } catch (e: InvalidPropertiesFormatException) {
                        logger.f(e, "Unknown scheme encountered for asset ${it.uri()}")
                    }
                }
            }

            return WebViewAssetsProcessor(
                webViewAssetsCache,
                sandboxAssets.toList(),
                cacheableAssets.toList(),
                fileAssets.toList()
            )
        }
    }
}
