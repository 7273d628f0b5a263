// Stand-in for the SDK's missing error-analysis module interface, which the vendored
// ErrorAnalysisProvider looks up among the registered modules.
package com.solraren.android.common.communication

interface ErrorAnalysisInterface
