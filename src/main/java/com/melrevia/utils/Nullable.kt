package com.melrevia.utils

/**
 * Marks a value as nullable.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Nullable
