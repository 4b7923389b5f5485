/*
 * Room schema migrations that take a database from version 72 up to 86 in fourteen single steps.
 * The numbers in the variable names do not match the versions; only the constructor arguments
 * matter. Room runs a chain of these in order, so each step assumes the previous one has run.
 * Every change is a DROP, an ALTER TABLE ADD COLUMN or a CREATE TABLE IF NOT EXISTS.
 */
package com.jallarel.app.model.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A plain DROP TABLE without IF EXISTS fails this step when no user table exists.
 */
val MIGRATION_1_2 = object : Migration(72, 73) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE user")
    }
}

val MIGRATION_2_3 = object : Migration(73, 74) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only allows adding a NOT NULL column when it has a DEFAULT, and that default
        // fills the column in existing rows, so old cart rows get 0 for both prices.
        database.execSQL(
            "ALTER TABLE shopping_cart ADD COLUMN startingPrice FLOAT NOT NULL DEFAULT 0"
        )
        database.execSQL(
            "ALTER TABLE shopping_cart ADD COLUMN maxMrp FLOAT NOT NULL DEFAULT 0"
        )
    }
}

val MIGRATION_3_4 = object : Migration(74, 75) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The table name is quoted because GROUP is an SQL keyword. Each new text column defaults
        // so that existing groups meet the NOT NULL rule.
        database.execSQL(
            "ALTER TABLE 'group' ADD COLUMN ownerDp TEXT NOT NULL DEFAULT ''"
        )
        database.execSQL(
            "ALTER TABLE 'group' ADD COLUMN city TEXT NOT NULL DEFAULT ''"
        )
        database.execSQL(
            "ALTER TABLE 'group' ADD COLUMN categoryName TEXT NOT NULL DEFAULT ''"
        )
    }
}

val MIGRATION_4_5 = object : Migration(75, 76) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE shopping_cart ADD COLUMN easyReturnSelected INTEGER NOT NULL DEFAULT 0"
        )
    }
}

val MIGRATION_5_6 = object : Migration(76, 77) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // If the column already exists, ALTER TABLE throws, and the empty catch lets the step
        // finish anyway, so the database still moves from 76 to 77.
        try {
            database.execSQL(
                "ALTER TABLE shopping_cart ADD COLUMN easyReturnAmount INTEGER NOT NULL DEFAULT 0"
            )
        }catch (e:Exception){}

    }
}

val MIGRATION_6_7 = object : Migration(77, 78) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The columns and primary key must match what Room expects for this entity, because Room
        // checks the schema after migrating and fails on any difference.
        database.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `imageUrl` TEXT, `childCategories` TEXT, PRIMARY KEY(`categoryId`))")
    }
}

val MIGRATION_7_8 = object : Migration(78, 79){
    override fun migrate(database: SupportSQLiteDatabase) {
        // This has the same layout as categories, but it is a separate table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `categories_reseller` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `imageUrl` TEXT, `childCategories` TEXT, PRIMARY KEY(`categoryId`))")
    }
}

val MIGRATION_8_9 = object : Migration(79, 80){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'group' ADD COLUMN termsAccepted INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION_9_10 = object : Migration(80, 81){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'group' ADD COLUMN commentCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE 'group' ADD COLUMN reviewCount INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION_10_11 = object : Migration(81, 82){
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable, but existing rows get the text [] as their starting value.
        database.execSQL("ALTER TABLE 'group' ADD COLUMN offerJson TEXT DEFAULT '[]'")
    }
}

val MIGRATION_11_12 = object : Migration(82, 83){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'group' ADD COLUMN actionString TEXT DEFAULT ''")
        database.execSQL("ALTER TABLE 'group' ADD COLUMN actionType TEXT DEFAULT ''")
    }
}

val MIGRATION_12_13 = object : Migration(83, 84){
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable, but existing rows start at 0, not NULL.
        database.execSQL("ALTER TABLE 'group' ADD COLUMN categoryId INTEGER NULL DEFAULT 0")
    }
}

val MIGRATION_13_14 = object : Migration(84, 85){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column is NOT NULL with no default. That is allowed here only because the table is
        // new and has no rows yet.
        database.execSQL("""CREATE TABLE IF NOT EXISTS `conversations` (
    `conversationId` TEXT NOT NULL PRIMARY KEY, 
    `conversationType` TEXT NOT NULL, 
    `lastMessage` TEXT NOT NULL, 
    `conversationWith` TEXT NOT NULL, 
    `unreadMessageCount` INTEGER NOT NULL, 
    `updatedAt` INTEGER NOT NULL, 
    `tags` TEXT NOT NULL, 
    `unreadMentionsCount` INTEGER NOT NULL, 
    `lastReadMessageId` TEXT NOT NULL
)""")
    }
}

val MIGRATION_14_15 = object : Migration(85, 86){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing catalog actions get a default value so that they meet the NOT NULL rule.
        database.execSQL("ALTER TABLE catalog_actions ADD COLUMN parameters TEXT NOT NULL DEFAULT ''")
    }
}
