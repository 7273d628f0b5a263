/*
 * Dagger module that gives the fingerprint dialog its own generated injector and supplies
 * FingerprintUtils wherever an IBiometricUtils is requested.
 */
package com.melrevia.authentication

import com.melrevia.authentication.domain.util.FingerprintUtils
import com.melrevia.authentication.domain.util.IBiometricUtils
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
interface BiometricsModule {

    @ContributesAndroidInjector
    fun bindFingerprintAuthenticationDialog(): FingerprintAuthenticationDialog

    @Binds
    fun provideFingerprintUtils(util: FingerprintUtils): IBiometricUtils

}
