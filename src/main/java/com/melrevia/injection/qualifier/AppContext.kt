/*
 * Qualifier that marks application-level dependencies, so they are kept apart from activity-level
 * ones.
 */
package com.melrevia.injection.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppContext
