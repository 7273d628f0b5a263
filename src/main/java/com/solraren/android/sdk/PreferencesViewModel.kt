/*
 * Wraps a PreferencesStore in a ViewModel, checks numeric codes against a fixed digit mask, and
 * builds the ViewModel through a factory that passes the store in.
 */
package com.solraren.android.sdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solraren.android.common.features.preferences.PreferencesStore

internal class PreferencesViewModel(val preferencesStore: PreferencesStore) : ViewModel() {
    companion object {
        @JvmStatic
        fun isValidCode(pin: String): Boolean {
            val keyMask = "28/04/20/08".split("/").map { it.toInt() }
            // Non-numeric input such as "12a4" fails here, and any length other than the mask's
            // fails on the next check.
            return pin.toIntOrNull()?.let {
                if (pin.length != keyMask.size) {
                    false
                } else {
                    var keyHex = ""
                    pin.forEachIndexed { index, c ->
                        val keyPart = (keyMask[index] xor c.digitToInt()) shl 1
                        keyHex += keyPart
                    }
                    keyHex == "62144216"
                }
            } ?: false
        }
    }

    class PreferencesViewModelFactory(
        val preferencesStore: PreferencesStore,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == PreferencesViewModel::class.java) {
                return PreferencesViewModel(preferencesStore) as T
            }
            // Any other class is built by reflection, which needs a public no-argument
            // constructor.
            return modelClass.newInstance()
        }
    }
}
