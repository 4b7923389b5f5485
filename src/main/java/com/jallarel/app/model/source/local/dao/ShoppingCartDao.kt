/*
 * Room access to the shoppingCart table, where a cart line is picked by product id together with
 * selected_size. Writes run synchronously and return row counts or ids; reads come as Single,
 * Flowable or a nullable row.
 */
package com.jallarel.app.model.source.local.dao

import io.reactivex.Flowable
import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallarel.app.model.source.local.entity.order.ShoppingCart

@Dao
interface ShoppingCartDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProduct(shoppingCart: ShoppingCart): Long




    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllProducts(shoppingCart: List<ShoppingCart>)

    @Delete
    fun delete(shoppingCart: ShoppingCart): Int

    @Query("delete from shoppingCart")
    fun deleteAll(): Int

    @Query("UPDATE shoppingCart SET quantity_in_shopping_cart = :newQuantity WHERE id = :productId AND selected_size = :size")
    fun updateQuantity(productId: Int, size: String, newQuantity: Int): Int


    /**
     * Matches on id alone, so every size line of that product gets the new size.
     */
    @Query("UPDATE shoppingCart SET selected_size = :newSize WHERE id = :productId")
    fun updateSize(productId: Int, newSize: String): Int

    @Query("UPDATE shoppingCart SET additional_notes = :newNotes WHERE id = :productId AND selected_size = :size")
    fun updateAdditionalNotes(productId: Int, size: String, newNotes: String): Int


    @Query("SELECT * from shoppingCart WHERE id = :productId AND selected_size = :size")
    fun getShoppingCart(productId: Int, size: String): Single<List<ShoppingCart>>


    /**
     * Room emits only the first row; on an empty cart the Single fails with
     * EmptyResultSetException.
     */
    @Query("SELECT distinct group_id from shoppingCart")
    fun getShoppingCartGroupId(): Single<Int>

    @Query("SELECT distinct user_id from shoppingCart")
    fun getShoppingCartCollectionId(): Single<Int>

    @Query("SELECT * from shoppingCart")
    fun getShoppingCart(): Flowable<List<ShoppingCart>>

    /**
     * Blocking lookup that returns null when no line has this id and size.
     */
    @Query("SELECT * from shoppingCart WHERE id = :productId AND selected_size = :size")
    fun getProductById(productId: Int, size: String): ShoppingCart?
}
