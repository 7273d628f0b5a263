package com.garbelio.platform.base

/**
 * Why a use case failed; subclasses carry the detail.
 */
open class Failure
