package com.garbelio.webview.viewmodel

import androidx.lifecycle.ViewModel
import com.garbelio.webview.core.TVGModalViewModelInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The modal graph's view model; the Hilt component builds it with no dependencies.
 */
@HiltViewModel
class TVGModalViewModel @Inject constructor() : ViewModel(), TVGModalViewModelInterface
