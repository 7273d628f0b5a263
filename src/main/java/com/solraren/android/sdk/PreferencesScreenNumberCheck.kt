/*
 * Gates further evaluation on a stored screen number: a missing or zero SCREEN_NUMBER preference
 * yields PROPAGATE_STOP, and any other value yields EVALUATE.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

internal class PreferencesScreenNumberCheck(private val preferencesStore: PreferencesStore) : Function0<ConditionResult> {

    override fun invoke(): ConditionResult {
        val screenNumberPref = preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0)

        return if (screenNumberPref == 0) ConditionResult.PROPAGATE_STOP else ConditionResult.EVALUATE
    }
}
