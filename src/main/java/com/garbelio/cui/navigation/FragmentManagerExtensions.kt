package com.garbelio.cui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment shown on top: the last one added that is still in the manager.
 */
val FragmentManager.currentTopFragment: Fragment?
    get() = fragments.lastOrNull()
