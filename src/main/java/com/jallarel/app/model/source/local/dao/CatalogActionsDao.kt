/*
 * Room queries over the catalogActions table, which records actions with a sync state, group and
 * type. Reads return oldest first by created_time, and the overloads that add group_id narrow the
 * same filter to one group.
 */
package com.jallarel.app.model.source.local.dao

import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallarel.app.model.source.local.entity.catalog.CatalogAction

/**
 * Data Access Object for the catalog actions table.
 */
@Dao
interface CatalogActionsDao {

    /**
     * A row whose key already exists is overwritten, and the Single emits the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAction(catalogAction: CatalogAction): Single<Long>


    /**
     * There is no WHERE clause, so every row in the table gets the same sync flags and
     * synced_time, whether it was synced before or not.
     */
    @Query("UPDATE catalogActions SET is_synced =:is_synced , is_synced_old = :is_synced_old, synced_time = :synced_time")
    fun updateAllActions(is_synced: Boolean, is_synced_old: Boolean, synced_time: String)


    /**
     * Passing false yields the actions still waiting to be synced, in the order they were created.
     */
    @Query("SELECT * FROM catalogActions WHERE is_synced = :is_synced ORDER BY created_time")
    fun getCatActionsBySync(is_synced: Boolean): Single<List<CatalogAction>>

    @Query("SELECT * FROM catalogActions WHERE is_synced = :is_synced AND action_type = :action_type ORDER BY created_time")
    fun getCatActionBySyncAndType(
        is_synced: Boolean,
        action_type: Int,
    ): Single<List<Int>>


    @Query("SELECT * FROM catalogActions WHERE is_synced = :is_synced AND group_id = :group_id AND action_type = :action_type ORDER BY created_time")
    fun getCatActionBySyncAndType(
        is_synced: Boolean,
        group_id: Int,
        action_type: Int
    ): Single<List<Int>>


    @Query("SELECT * FROM catalogActions WHERE action_type = :action_type OR action_type = :action_type_2 ORDER BY created_time")
    fun getCatActionByMultiType(
        action_type: Int,
        action_type_2: Int
    ): Single<List<Int>>


    /**
     * The parentheses keep group_id applying to both types; without them a row of action_type_2
     * from any group would match.
     */
    @Query("SELECT * FROM catalogActions WHERE group_id = :group_id AND (action_type = :action_type OR action_type = :action_type_2) ORDER BY created_time")
    fun getCatActionByMultiType(
        group_id: Int,
        action_type: Int,
        action_type_2: Int
    ): Single<List<Int>>



    @Query("SELECT * FROM catalogActions WHERE action_type = :action_type ORDER BY created_time")
    fun getCatActionByType(action_type: Int): Single<List<Int>>


    @Query("SELECT * FROM catalogActions WHERE group_id = :group_id AND action_type = :action_type ORDER BY created_time")
    fun getCatActionByType(group_id: Int, action_type: Int): Single<List<Int>>




}
