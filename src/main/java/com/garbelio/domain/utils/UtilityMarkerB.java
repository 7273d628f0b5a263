/*
 * An abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package com.garbelio.domain.utils;

public abstract class UtilityMarkerB {}
