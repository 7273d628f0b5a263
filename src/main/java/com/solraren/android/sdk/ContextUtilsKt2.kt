/*
 * Context helpers: one builds the StorageAccess as a NetworkInfoProvider, and one checks a
 * permission through the application context.
 */
package com.solraren.android.sdk

import android.content.Context
import android.content.pm.PackageManager

internal fun createStorageAccess(context: Context): StorageAccess = NetworkInfoProvider(context)

internal fun Context.hasPermission(permission: String) = applicationContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
