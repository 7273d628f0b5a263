// Stand-in for the SDK's missing HTTP layer, which the vendored NetworkDispatcher holds; no network
// here, so it has no requests to make.
package com.solraren.android.common.utils.http

class HttpConnection
