/*
 * Serves one of ten objects from get(), picked by caseIndex. Index 0 builds the Room database
 * named shop_db, 1 gives an AppEventsLogger, 2 through 8 each give one DAO of a Database, and any
 * other index gives the private SharedPreferences file. The single applicationProvider field is
 * cast to Application for 0, 1 and the default case, and to Database for 2 through 8. Whoever
 * wires the factory must pair each index with a provider of the matching type, or get() throws
 * ClassCastException. Every call to case 0 builds a new database object.
 */
package app.network

import android.app.Application
import android.content.Context
import app.jalrinia.DrawableCompatUtils
import app.dispatch3.ActionDispatcher
import dagger.internal.Factory
import javax.inject.Provider
import com.jallarel.app.model.source.local.Database
import com.jallarel.app.model.source.local.MIGRATION_1_2
import com.jallarel.app.model.source.local.MIGRATION_2_3
import com.jallarel.app.model.source.local.MIGRATION_3_4
import com.jallarel.app.model.source.local.MIGRATION_4_5
import com.jallarel.app.model.source.local.MIGRATION_5_6
import com.jallarel.app.model.source.local.MIGRATION_6_7
import com.jallarel.app.model.source.local.MIGRATION_7_8
import com.jallarel.app.model.source.local.MIGRATION_8_9
import com.jallarel.app.model.source.local.MIGRATION_9_10
import com.jallarel.app.model.source.local.MIGRATION_10_11
import com.jallarel.app.model.source.local.MIGRATION_11_12
import com.jallarel.app.model.source.local.MIGRATION_12_13
import com.jallarel.app.model.source.local.MIGRATION_13_14
import com.jallarel.app.model.source.local.MIGRATION_14_15
import androidx.room.Room
import com.facebook.appevents.AppEventsLogger

class DatabaseProvider(
    private val networkModule: ActionDispatcher,
    private val applicationProvider: Provider<*>,
    private val caseIndex: Int
) : Factory<Any?> {

    override fun get(): Any? = when (caseIndex) {
        0 -> {
            val application = applicationProvider.get() as Application
            val builder = Room.databaseBuilder(application, Database::class.java, "shop_db")
            // Room picks the upgrade path from each migration's start and end versions, not from
            // the order in which they are added, and chains as many steps as needed, so a store
            // two versions behind runs two of them. No destructive fallback is set here, so a
            // stored version that no chain connects to the target fails when the database is
            // opened.
            builder.addMigrations(MIGRATION_1_2)
            builder.addMigrations(MIGRATION_2_3)
            builder.addMigrations(MIGRATION_3_4)
            builder.addMigrations(MIGRATION_4_5)
            builder.addMigrations(MIGRATION_5_6)
            builder.addMigrations(MIGRATION_6_7)
            builder.addMigrations(MIGRATION_7_8)
            builder.addMigrations(MIGRATION_8_9)
            builder.addMigrations(MIGRATION_9_10)
            builder.addMigrations(MIGRATION_10_11)
            builder.addMigrations(MIGRATION_11_12)
            builder.addMigrations(MIGRATION_12_13)
            builder.addMigrations(MIGRATION_13_14)
            builder.addMigrations(MIGRATION_14_15)
            builder.build()
        }
        1 -> {
            val application = applicationProvider.get() as Application
            // A new logger object on every call.
            AppEventsLogger.newLogger(application)
        }
        2 -> {
            val database = applicationProvider.get() as Database
            // Cases 2 to 8 differ only in which DAO accessor they call on the provided Database.
            val value = database.shoppingCartDao()
            DrawableCompatUtils.requireNotNullProvision(value)
            value
        }
        3 -> {
            val database = applicationProvider.get() as Database
            val value = database.catalogActionsDao()
            DrawableCompatUtils.requireNotNullProvision(value)
            value
        }
        4 -> {
            val database = applicationProvider.get() as Database
            val value = database.categoryDao()
            DrawableCompatUtils.requireNotNullProvision(value)
            value
        }
        5 -> {
            val database = applicationProvider.get() as Database
            val value = database.conversationDao()
            DrawableCompatUtils.requireNotNullProvision(value)
            value
        }
        6 -> {
            val database = applicationProvider.get() as Database
            val value = database.groupDao()
            DrawableCompatUtils.requireNotNullProvision(value)
            value
        }
        7 -> {
            val database = applicationProvider.get() as Database
            val value = database.orderDao()
            DrawableCompatUtils.requireNotNullProvision(value)
            value
        }
        8 -> {
            val database = applicationProvider.get() as Database
            val value = database.categoryResellerDao()
            DrawableCompatUtils.requireNotNullProvision(value)
            value
        }
        else -> {
            val application = applicationProvider.get() as Application
            // Android returns the same SharedPreferences object for a given name within a process,
            // so repeated calls share one in-memory copy.
            application.getSharedPreferences("com.example.shop.Shop", Context.MODE_PRIVATE)
        }
    }
}
