/*
 * Room access to the groups table: observe all groups or only those matching IS_OWNER, update a
 * group's unread counter, and insert, delete or clear rows.
 */
package com.jallarel.app.model.source.local.dao

import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallarel.app.model.source.local.entity.Group

/**
 * Data Access Object for the Group table.
 */
@Dao
interface GroupDao {

    @Query("SELECT * FROM groups")
    fun getAllGroups(): Flowable<List<Group>>

    /**
     * Results come sorted by group_type, ascending.
     */
    @Query("SELECT * FROM groups WHERE IS_OWNER =:isOwner order by group_type")
    fun getMyGroups(isOwner: Boolean): Flowable<List<Group>>

    /**
     * Returns how many rows were updated, so 0 means no group has that ID.
     */
    @Query("UPDATE groups SET UNREAD_ITEMS=:counter WHERE ID =:groupId")
    fun updateCounter(groupId: Int, counter: Int):Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllGroups(groups: List<Group>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGroup(group: Group)

    @Query("DELETE FROM `groups`")
    fun truncateTable()

    @Query("DELETE FROM groups WHERE ID = :groupId")
    fun deleteGroup(groupId: Int)
}
