// Stand-ins for the SDK's missing error-analysis helpers the vendored CrashEventReporter takes.
package com.solraren.android.error.analysis.internal.util

class SdkDataProvider
class ScreenViewUtil
