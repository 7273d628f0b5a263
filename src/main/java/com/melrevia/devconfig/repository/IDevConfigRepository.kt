/*
 * Declares the two dev-config lookups, AMI definitions and available feature toggles, and lets
 * each return null.
 */
package com.melrevia.devconfig.repository

import com.melrevia.devconfig.model.AMIData
import com.melrevia.devconfig.model.AvailableFeatureToggles

interface IDevConfigRepository {
    fun getAMIDefinitions(): AMIData?
    fun getAvailableFeatureToggles() : AvailableFeatureToggles?
}
