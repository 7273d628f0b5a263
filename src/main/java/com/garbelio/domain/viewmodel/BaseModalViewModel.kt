/*
 * Pops the modal navigation controller's back stack at most once per instance; hasNavigatedBack
 * blocks later pops, and it is set even when the controller is null.
 */
package com.garbelio.domain.viewmodel

import androidx.lifecycle.ViewModel
import com.garbelio.domain.repository.navigation.INavigationRepository
import javax.inject.Inject

open class BaseModalViewModel @Inject constructor(private val navigationRepository: INavigationRepository) : ViewModel() {

    var hasNavigatedBack = false

    fun popBackStack() {
        if (!hasNavigatedBack) {
            hasNavigatedBack = true
            navigationRepository.modalNavController?.popBackStack()
        }
    }
}
