/*
 * Qualifier that tells one preferences binding apart from the user-level binding.
 */
package com.melrevia.injection.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppPreferences
