/*
 * Gives DataFile a list-of-strings type and an injectable constructor that supplies the
 * app-qualified context.
 */
package com.melrevia.search.service

import android.content.Context
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.model.DataFile
import javax.inject.Inject

class SearchListFile @Inject constructor(
    @AppContext context: Context
) : DataFile<List<String>>(context)
