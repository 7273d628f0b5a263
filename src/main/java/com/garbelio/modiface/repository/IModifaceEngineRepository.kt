/*
 * Try-on engine contract. In ModifaceEngineRepository, makeupView stays null until start runs, so
 * applyLook does nothing and takePhoto returns false before then.
 */
package com.garbelio.modiface.repository

import android.content.Context
import com.garbelio.modiface.model.ModifaceProductLook
import com.garbelio.modiface.model.ModifaceResponse
import com.garbelio.modiface.model.ModifaceShade
import com.modiface.mfemakeupkit.widgets.MFEMakeupView

/**
 * The try-on engine: the camera view with the makeup applied, the product's looks and photos.
 */
interface IModifaceEngineRepository {
    val makeupView: MFEMakeupView?
    fun loadLooks(modifaceData: ModifaceResponse?): List<ModifaceProductLook>
    fun start(context: Context): MFEMakeupView
    fun applyLook(look: ModifaceShade)
    fun takePhoto(context: Context): Boolean
}
