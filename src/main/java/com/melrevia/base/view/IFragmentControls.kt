package com.melrevia.base.view

import android.view.MenuItem

/**
 * Optional fragment hooks; by default each one does nothing or returns false.
 */
interface IFragmentControls {
  fun onBackPressed(): Boolean = false
  fun refreshContent() = Unit
  fun resetFragment() = Unit
  fun selectedMenuItem(item: MenuItem): Boolean = false
}
