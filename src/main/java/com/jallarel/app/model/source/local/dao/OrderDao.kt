/*
 * Stores delivery addresses in the address table and loads them all back as a Single.
 */
package com.jallarel.app.model.source.local.dao

import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallarel.app.model.source.local.entity.order.Address

@Dao
interface OrderDao {


    /**
     * Returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddress(address: Address): Long

    @Query("SELECT * FROM address")
    fun getAllAddress(): Single<List<Address>>

}
