/*
 * Dagger qualifier that tells activity-bound dependencies apart from others of the same type.
 */
package com.melrevia.injection.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
