/*
 * Flags that stated views read to pick their drawable state.
 */
package com.melrevia.ui.components

interface StatesManager {
    var invalid: Boolean
    var dropdownOpen: Boolean
}
