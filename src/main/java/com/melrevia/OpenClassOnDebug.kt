/*
 * Runtime-retained marker annotation that can be placed only on classes.
 */
package com.melrevia

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenClassOnDebug
