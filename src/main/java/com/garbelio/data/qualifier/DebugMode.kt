package com.garbelio.data.qualifier

import javax.inject.Qualifier

/**
 * Marks the Boolean that says whether this is a debug build.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugMode
