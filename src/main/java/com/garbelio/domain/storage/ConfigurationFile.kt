/*
 * Binds local file storage for the remote configuration to the application context; with no body
 * of its own, all reading and writing comes from DataFile.
 */
package com.garbelio.domain.storage

import android.content.Context

import com.melrevia.injection.qualifier.AppContext
import com.garbelio.domain.repository.localfile.DataFile
import com.garbelio.services.config.model.RemoteConfigurationDTO

import javax.inject.Inject

/**
 * Local data file that stores the [RemoteConfigurationDTO].
 * */
class ConfigurationFile
@Inject
constructor(@AppContext context: Context) :
    DataFile<RemoteConfigurationDTO>(context)
