/*
 * Room builds the implementation of this abstract database, including each DAO getter, and each
 * DAO serves its own set of tables. The @TypeConverters annotation applies Converterss to every
 * entity and DAO in this database.
 */
package com.jallarel.app.model.source.local

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.jallarel.app.model.source.local.dao.CatalogActionsDao
import com.jallarel.app.model.source.local.dao.CategoryDao
import com.jallarel.app.model.source.local.dao.CategoryResellerDao
import com.jallarel.app.model.source.local.dao.ConversationDao
import com.jallarel.app.model.source.local.dao.GroupDao
import com.jallarel.app.model.source.local.dao.OrderDao
import com.jallarel.app.model.source.local.dao.ShoppingCartDao

/**
 * Columns of types such as User, BaseMessage or JSONObject are stored as text through the paired
 * methods in Converterss.
 */
@TypeConverters(Converterss::class)
abstract class Database : RoomDatabase() {
    abstract fun shoppingCartDao(): ShoppingCartDao
    abstract fun orderDao(): OrderDao
    abstract fun categoryDao(): CategoryDao
    abstract fun categoryResellerDao(): CategoryResellerDao
    abstract fun groupDao(): GroupDao
    abstract fun catalogActionsDao(): CatalogActionsDao
    abstract fun conversationDao(): ConversationDao
}
