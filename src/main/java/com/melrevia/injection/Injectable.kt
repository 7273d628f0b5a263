package com.melrevia.injection

/**
 * Marker interface for components that get their dependencies injected.
 */
interface Injectable
