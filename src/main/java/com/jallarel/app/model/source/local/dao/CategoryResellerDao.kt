/*
 * Offers the same read, upsert and clear operations as the categories DAO, applied to the
 * categoriesreseller table. The Flowable read re-emits after each insert or delete.
 */
package com.jallarel.app.model.source.local.dao

import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallarel.app.model.source.local.entity.NewReSellerCategories

@Dao
interface CategoryResellerDao {

    @Query("SELECT * FROM categoriesreseller")
    fun getAllCategories(): Flowable<List<NewReSellerCategories>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<NewReSellerCategories>)

    @Query("DELETE FROM categoriesreseller")
    fun deleteAllCategories()



}
