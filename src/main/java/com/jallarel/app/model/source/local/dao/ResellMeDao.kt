package com.jallarel.app.model.source.local.dao

import androidx.room.Dao

/**
 * Data Access Object for the resell me group table.
 */
@Dao
interface ResellMeDao
