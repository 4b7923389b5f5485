/*
 * Reads, replaces and clears the categories table through Room; the Flowable from getAllCategories
 * emits again whenever the table changes, so a delete-then-insert refresh reaches observers.
 */
package com.jallarel.app.model.source.local.dao

import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallarel.app.model.source.local.entity.NewCategories

@Dao
interface CategoryDao {

    @Query("SELECT * FROM categories")
    fun getAllCategories(): Flowable<List<NewCategories>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<NewCategories>)

    @Query("DELETE FROM categories")
    fun deleteAllCategories()



}
