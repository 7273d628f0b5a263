/*
 * Specializes DataFile for RemoteConfiguration and builds it through injection with the
 * application-scoped context.
 */
package com.melrevia.configuration.service

import android.content.Context

import com.melrevia.configuration.model.RemoteConfiguration
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.model.DataFile

import javax.inject.Inject

class ConfigurationFile @Inject constructor(
    @AppContext context: Context
) : DataFile<RemoteConfiguration>(context)
