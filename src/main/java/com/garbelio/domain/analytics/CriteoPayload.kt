/*
 * Wraps an analytics Bundle; the default is a new empty bundle.
 */
package com.garbelio.domain.analytics

import android.os.Bundle

import androidx.core.os.bundleOf

data class CriteoPayload(val bundle: Bundle = bundleOf())
