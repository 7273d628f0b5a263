/*
 * Screen state for the try-on camera. It reads the stored product payload and asks the engine
 * repository for looks. The looks and the current shade name are exposed as LiveData, and shade
 * colours become Compose colours for the buttons. startModiface applies a first look only after
 * initialiseEngine has filled the list. showModiface becomes true only once the view has been
 * started.
 */
package com.garbelio.modiface.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.modiface.R
import com.garbelio.modiface.model.ModifaceProductLook
import com.garbelio.modiface.model.ModifaceResponse
import com.garbelio.modiface.model.ModifaceShade
import com.garbelio.modiface.repository.IModifaceARRepository
import com.garbelio.modiface.repository.IModifaceEngineRepository
import com.modiface.mfemakeupkit.widgets.MFEMakeupView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ModifaceARViewModel @Inject constructor(
    private val modifaceARRepository: IModifaceARRepository,
    private val modifaceEngineRepository: IModifaceEngineRepository,
    private val navigationRepository: INavigationRepository
) : ViewModel() {

    /**
     * Starts false; only startModiface sets it, and only to true.
     */
    private val mutableShowModiface = MutableLiveData(false)
    val showModiface: LiveData<Boolean> = mutableShowModiface

    private val mutableProductLookList = MutableLiveData<List<ModifaceProductLook>>()
    val productLookList: LiveData<List<ModifaceProductLook>> = mutableProductLookList

    private val mutableCurrentShadeName = MutableLiveData<String>()
    val currentShadeName: LiveData<String> = mutableCurrentShadeName

    val modifaceARData: ModifaceResponse?
        get() = modifaceARRepository.modifaceData

    val makeupView: MFEMakeupView?
        get() = modifaceEngineRepository.makeupView

    /**
     * Loads the product's looks once; the first look's name is shown until a shade is picked.
     */
    fun initialiseEngine() {
        // A non-null list, even an empty one, marks the looks as loaded, so later calls keep the
        // first result even if the stored payload has changed since.
        if (mutableProductLookList.value != null) return
        val looks = modifaceEngineRepository.loadLooks(modifaceARData)
        mutableProductLookList.value = looks
        // With no looks the shade name stays unset.
        looks.firstOrNull()?.let { setCurrentShadeName(it.shadeName) }
    }

    /**
     * Opens the camera view with the first look applied.
     */
    fun startModiface(context: Context) {
        modifaceEngineRepository.start(context)
        // Only the first look is applied here; with the list unset or empty, this call applies no
        // look.
        mutableProductLookList.value?.firstOrNull()?.let { applyMakeup(it.look) }
        mutableShowModiface.value = true
    }

    fun applyMakeup(look: ModifaceShade) {
        modifaceEngineRepository.applyLook(look)
    }

    fun setCurrentShadeName(shadeName: String) {
        mutableCurrentShadeName.value = shadeName
    }

    /**
     * A colour string that makes parseColor throw IllegalArgumentException shows as grey instead
     * of failing the button.
     */
    fun mfeShadeToComposeColour(look: ModifaceShade): Color = try {
        Color(android.graphics.Color.parseColor(look.colour))
    } catch (e: IllegalArgumentException) {
        Color.Gray
    }

    fun takePhoto(context: Context) {
        // False means there was no view or the write failed; either way a short toast is shown.
        if (!modifaceEngineRepository.takePhoto(context)) {
            Toast.makeText(context, R.string.unable_to_save_photo, Toast.LENGTH_SHORT).show()
        }
    }

    fun navigateBack() {
        // Pops one modal entry; with no controller nothing happens.
        navigationRepository.modalNavController?.popBackStack()
    }
}
