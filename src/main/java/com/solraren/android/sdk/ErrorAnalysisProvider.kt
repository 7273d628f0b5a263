/*
 * Returns the one registered module implementing ErrorAnalysisInterface, or null when none or
 * several are registered.
 */
package com.solraren.android.sdk

import com.solraren.android.common.communication.ErrorAnalysisInterface

internal object ErrorAnalysisProvider : Function0<ErrorAnalysisInterface?> {

    override fun invoke(): ErrorAnalysisInterface? =
        ModuleRegistry.modules.filterIsInstance<ErrorAnalysisInterface>().singleOrNull()
}
