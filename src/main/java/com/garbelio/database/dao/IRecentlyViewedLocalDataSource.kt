package com.garbelio.database.dao

import androidx.room.Dao

/**
 * Access to the recently viewed table; program G reads recently viewed products from the
 * recommendations service, so no queries are declared yet.
 */
@Dao
interface IRecentlyViewedLocalDataSource
