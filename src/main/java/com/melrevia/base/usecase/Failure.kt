package com.melrevia.base.usecase

/**
 * The failure a use case reports; subclasses may say more.
 */
open class Failure
