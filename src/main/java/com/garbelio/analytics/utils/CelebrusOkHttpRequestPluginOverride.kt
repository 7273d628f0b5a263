/*
 * Implements the plugin's HTTP GET and POST with OkHttp, adding the configured user agent to each
 * request. Both build a fresh client, block the calling thread, and return the response body as
 * text or "" when there is none.
 */
package com.garbelio.analytics.utils

import com.ixmefen.android.AbstractHttpRequestPlugin
import com.garbelio.services.config.remoteConfig.ILocalConfiguration

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class CelebrusOkHttpRequestPluginOverride(private val localConfiguration: ILocalConfiguration) :
  AbstractHttpRequestPlugin {
  override fun doHttpGet(requestUrl: String): String {
    val client = OkHttpClient()
    val request = Request.Builder()
      .addHeader("User-agent", localConfiguration.userAgentApi)
      .url(requestUrl)
      .build()
    // Network failures throw IOException to the caller; non-success responses still return their
    // body.
    return client.newCall(request).execute()
      .body?.string() ?: ""
  }

  /**
   * A null collection URL returns "" before any request is sent.
   */
  override fun doHttpPost(collectionUrl: String?, payload: String): String {
    val client = OkHttpClient()
    // The payload is sent as UTF-8 bytes.
    val body = payload.toRequestBody("application/octet-stream; charset=utf-8".toMediaType())
    val request = Request.Builder()
      .addHeader("User-agent", localConfiguration.userAgentApi)
      .url(collectionUrl ?: return "")
      .post(body)
      .build()
    return client.newCall(request).execute()
      .body?.string() ?: ""
  }
}
