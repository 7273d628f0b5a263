/*
 * One onboarding step with text, labels, permission and a minimum SDK value; Serializable, so Java
 * serialization can carry it.
 */
package com.garbelio.data.externalconfig

import java.io.Serializable

data class OnBoardingItem(
        val title: String,
        val description: String,
        val resource: String,
        val minSdk: Int,
        val primaryLabel: String,
        val secondaryLabel: String,
        val permission: String
): Serializable
