/*
 * Qualifier that tells this preferences binding apart from the app-level one.
 */
package com.melrevia.injection.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserPreferences
