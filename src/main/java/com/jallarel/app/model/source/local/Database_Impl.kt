/*
 * Defines the Room database for seven tables and hands out one lazily built DAO per data area.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper. A fresh file gets
 * createAllTables and onCreate, a version change runs migration steps or falls back to
 * dropAllTables, and onValidateSchema checks each live table against the expected columns and
 * indices. onOpen records the database and starts the invalidation tracker, which watches the
 * seven table names listed in createInvalidationTracker. The table names appear in the create,
 * drop, validate, track and clear steps, so adding or renaming a table means changing all five
 * places.
 */
package com.jallarel.app.model.source.local

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import com.jallarel.app.model.source.local.dao.CatalogActionsDao
import com.jallarel.app.model.source.local.dao.CatalogActionsDao_Impl
import com.jallarel.app.model.source.local.dao.CategoryDao
import com.jallarel.app.model.source.local.dao.CategoryDao_Impl
import com.jallarel.app.model.source.local.dao.CategoryResellerDao
import com.jallarel.app.model.source.local.dao.CategoryResellerDao_Impl
import com.jallarel.app.model.source.local.dao.ConversationDao
import com.jallarel.app.model.source.local.dao.ConversationDao_Impl
import com.jallarel.app.model.source.local.dao.GroupDao
import com.jallarel.app.model.source.local.dao.GroupDao_Impl
import com.jallarel.app.model.source.local.dao.OrderDao
import com.jallarel.app.model.source.local.dao.OrderDao_Impl
import com.jallarel.app.model.source.local.dao.ShoppingCartDao
import com.jallarel.app.model.source.local.dao.ShoppingCartDao_Impl

/**
 * Extends the app's Database and supplies what Room needs at runtime: the open helper with schema
 * version and identity hashes, the invalidation tracker, bulk clearing, converter requirements and
 * the DAO instances. The suppression only silences unchecked-cast and underscore-naming warnings
 * inside this class.
 */
@Suppress(names = arrayOf("unchecked", "LocalVariableName"))
class Database_Impl : Database() {
  /**
   * Each DAO is wrapped in Kotlin's lazy, so its implementation is built on the first accessor
   * call and the same instance is returned after that. The default lazy mode is synchronized, so
   * two threads calling at once still share one instance. Every DAO receives this database as its
   * constructor argument.
   */
  private val _groupDao: Lazy<GroupDao> = lazy {
    GroupDao_Impl(this)
  }

  private val _orderDao: Lazy<OrderDao> = lazy {
    OrderDao_Impl(this)
  }

  private val _shoppingCartDao: Lazy<ShoppingCartDao> = lazy {
    ShoppingCartDao_Impl(this)
  }

  private val _catalogActionsDao: Lazy<CatalogActionsDao> = lazy {
    CatalogActionsDao_Impl(this)
  }

  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  private val _conversationDao: Lazy<ConversationDao> = lazy {
    ConversationDao_Impl(this)
  }

  private val _categoryResellerDao: Lazy<CategoryResellerDao> = lazy {
    CategoryResellerDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The number passed to the delegate, 85, is the schema version. SQLite stores it in the file's
    // user_version, and a file with a lower version goes through the upgrade path instead of
    // createAllTables. Raising it requires matching migrations or a destructive fallback.
    val _openCallback: RoomOpenHelper.Delegate = object : RoomOpenHelper.Delegate(85) {
      // Runs on a fresh database file. Every statement uses IF NOT EXISTS, so repeating it on a
      // file that already holds some of these tables leaves their data and layout untouched.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // The table name is quoted with backticks because group is an SQL keyword and would not
        // parse bare. groupId alone is the primary key, so two rows cannot share a groupId. The
        // column types and NOT NULL flags here must match the expected entries in onValidateSchema
        // one by one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`promotionScore` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `termsAccepted` INTEGER NOT NULL, `dpUrl` TEXT NOT NULL, `isVisitor` INTEGER NOT NULL, `numOfCoins` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `chatNumber` TEXT NOT NULL, `lastCatalogueName` TEXT, `counter` INTEGER NOT NULL, `lastCatalogueTime` TEXT NOT NULL, `createdDate` TEXT, `groupInviteLink` TEXT NOT NULL, `participantInviteLink` TEXT NOT NULL, `shortInfo` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `ownerName` TEXT NOT NULL, `ownerDp` TEXT NOT NULL, `city` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `verificationType` INTEGER NOT NULL, `ownerStatus` INTEGER NOT NULL, `categories` TEXT, `groupPlan` INTEGER NOT NULL, `isCodFree` INTEGER NOT NULL, `isCodAvailable` INTEGER NOT NULL, `salePer` REAL NOT NULL, `isShippingFree` INTEGER NOT NULL, `groupCatalogCreativeUrl` TEXT, `groupVideoId` TEXT, `maxMargin` REAL NOT NULL, `maxCashbackPerOrder` INTEGER NOT NULL, `returnPolicyNum` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL DEFAULT false, `isShipsafeEnabled` INTEGER NOT NULL DEFAULT false, `groupReviewCreativeUrl` TEXT, `commentCount` INTEGER NOT NULL, `reviewCount` INTEGER NOT NULL, `offerJson` TEXT, `actionString` TEXT, `actionType` TEXT, `categoryId` INTEGER, PRIMARY KEY(`groupId`))")
        // The composite key (productId, size) lets a product appear once per size. For example,
        // product 7 in sizes M and L makes two rows, while a second M entry for product 7 collides
        // with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_cart` (`groupId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `collectionTitle` TEXT NOT NULL, `productId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `askForAvailability` INTEGER NOT NULL, `size` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `sourceCatalogId` INTEGER NOT NULL, `additionalNotes` TEXT NOT NULL, `verificationType` INTEGER NOT NULL, `cashbackPerOrder` INTEGER NOT NULL, `startingPrice` REAL NOT NULL, `maxMrp` REAL NOT NULL, `margin` INTEGER NOT NULL, `easyReturnSelected` INTEGER NOT NULL, `easyReturnAmount` INTEGER NOT NULL, PRIMARY KEY(`productId`, `size`))")
        // This index is not unique, so many cart rows may share a collectionId. onValidateSchema
        // expects it under exactly this name, with ascending order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_cart_collectionId` ON `shopping_cart` (`collectionId`)")
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so ids of deleted
        // rows are not reused. The counter also survives the DELETE in clearAllTables, so
        // numbering continues after a clear.
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_synced` INTEGER NOT NULL, `catalog_id` INTEGER NOT NULL, `action_type` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `update_date` TEXT NOT NULL, `synced_time` TEXT NOT NULL)")
        // address1 is the only key column, so two addresses with the same first line cannot both
        // be stored. pincode and most contact fields may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_address` (`customerName` TEXT, `customerPhone` TEXT, `address1` TEXT NOT NULL, `address2` TEXT, `pincode` INTEGER, `city` TEXT, `state` TEXT, `fromName` TEXT, `fromNumber` TEXT, `address3` TEXT NOT NULL, `nearestLandmark` TEXT NOT NULL, `isServiceablePincode` INTEGER NOT NULL, PRIMARY KEY(`address1`))")
        // categories and categories_reseller have identical layouts but are separate tables. Each
        // is checked against its own entity in onValidateSchema and cleared separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `imageUrl` TEXT, `childCategories` TEXT, PRIMARY KEY(`categoryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories_reseller` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `imageUrl` TEXT, `childCategories` TEXT, PRIMARY KEY(`categoryId`))")
        // conversationId is a text primary key. updatedAt and both unread counts are stored as
        // integers, and every column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`conversationId` TEXT NOT NULL, `conversationType` TEXT NOT NULL, `lastMessage` TEXT NOT NULL, `conversationWith` TEXT NOT NULL, `unreadMessageCount` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `tags` TEXT NOT NULL, `unreadMentionsCount` INTEGER NOT NULL, `lastReadMessageId` TEXT NOT NULL, PRIMARY KEY(`conversationId`))")
        // room_master_table holds the identity hash that Room compares on later opens to detect a
        // file whose schema differs from this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under this fixed id, so running this again
        // overwrites the hash instead of adding a row. This hash must stay identical to the first
        // hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cbab66b93624166a6eb1457e826dfca')")
      }

      // Drops the seven tables in the same order createAllTables made them, then tells each
      // registered callback about the destructive migration. All rows in these tables are lost;
      // room_master_table is not dropped here.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `group`")
        db.execSQL("DROP TABLE IF EXISTS `shopping_cart`")
        db.execSQL("DROP TABLE IF EXISTS `catalog_actions`")
        db.execSQL("DROP TABLE IF EXISTS `shopping_address`")
        db.execSQL("DROP TABLE IF EXISTS `categories`")
        db.execSQL("DROP TABLE IF EXISTS `categories_reseller`")
        db.execSQL("DROP TABLE IF EXISTS `conversations`")
        // mCallbacks comes from the base class and is null when no callbacks were registered, so
        // each loop here and in onCreate and onOpen checks it first. The index loop visits
        // callbacks in list order.
        if (mCallbacks != null) {
          for (_i in 0.until(mCallbacks!!.size)) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      // Only forwards the creation event to registered callbacks; the tables themselves were
      // already built by createAllTables.
      override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in 0.until(mCallbacks!!.size)) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      // mDatabase must be set before internalInitInvalidationTracker, which prepares change
      // tracking on this connection. Callbacks run last, so their onOpen already sees a database
      // with tracking in place.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in 0.until(mCallbacks!!.size)) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      // dropFtsSyncTriggers removes the library's full-text sync triggers before migration steps
      // run. createAllTables defines no FTS tables, which is also why the shadow table map in
      // createInvalidationTracker is empty.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing has to run once migrations finish.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read, which
      // reads the live columns, foreign keys and indices from the file. Tables are checked in
      // creation order. The first mismatch returns at once with both layouts in the message, so
      // later tables go unchecked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Column(primary key position, created from, name, type, default value, not null)
        val _columnsGroup: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(44)
        // As the values show, the arguments are: name, type, a not-null flag matching the NOT NULL
        // clause, the primary key position (0 for non-key columns), the default value text, and a
        // last argument that is 1 for every column. For example, groupId has true and 1 because it
        // is NOT NULL and the only key column. The map is sized 44, one slot per column.
        _columnsGroup.put("promotionScore", TableInfo.Column("promotionScore", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("isOwner", TableInfo.Column("isOwner", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("termsAccepted", TableInfo.Column("termsAccepted", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("dpUrl", TableInfo.Column("dpUrl", "TEXT", true, 0, null, 1))
        _columnsGroup.put("isVisitor", TableInfo.Column("isVisitor", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("numOfCoins", TableInfo.Column("numOfCoins", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("groupId", TableInfo.Column("groupId", "INTEGER", true, 1, null, 1))
        _columnsGroup.put("groupName", TableInfo.Column("groupName", "TEXT", true, 0, null, 1))
        _columnsGroup.put("chatNumber", TableInfo.Column("chatNumber", "TEXT", true, 0, null, 1))
        _columnsGroup.put("lastCatalogueName", TableInfo.Column("lastCatalogueName", "TEXT", false, 0, null, 1))
        _columnsGroup.put("counter", TableInfo.Column("counter", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("lastCatalogueTime", TableInfo.Column("lastCatalogueTime", "TEXT", true, 0, null, 1))
        _columnsGroup.put("createdDate", TableInfo.Column("createdDate", "TEXT", false, 0, null, 1))
        _columnsGroup.put("groupInviteLink", TableInfo.Column("groupInviteLink", "TEXT", true, 0, null, 1))
        _columnsGroup.put("participantInviteLink", TableInfo.Column("participantInviteLink", "TEXT", true, 0, null, 1))
        _columnsGroup.put("shortInfo", TableInfo.Column("shortInfo", "TEXT", true, 0, null, 1))
        _columnsGroup.put("isPublic", TableInfo.Column("isPublic", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("ownerId", TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("ownerName", TableInfo.Column("ownerName", "TEXT", true, 0, null, 1))
        _columnsGroup.put("ownerDp", TableInfo.Column("ownerDp", "TEXT", true, 0, null, 1))
        _columnsGroup.put("city", TableInfo.Column("city", "TEXT", true, 0, null, 1))
        _columnsGroup.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0, null, 1))
        _columnsGroup.put("verificationType", TableInfo.Column("verificationType", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("ownerStatus", TableInfo.Column("ownerStatus", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, 1))
        _columnsGroup.put("groupPlan", TableInfo.Column("groupPlan", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("isCodFree", TableInfo.Column("isCodFree", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("isCodAvailable", TableInfo.Column("isCodAvailable", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("salePer", TableInfo.Column("salePer", "REAL", true, 0, null, 1))
        _columnsGroup.put("isShippingFree", TableInfo.Column("isShippingFree", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("groupCatalogCreativeUrl", TableInfo.Column("groupCatalogCreativeUrl", "TEXT", false, 0, null, 1))
        _columnsGroup.put("groupVideoId", TableInfo.Column("groupVideoId", "TEXT", false, 0, null, 1))
        _columnsGroup.put("maxMargin", TableInfo.Column("maxMargin", "REAL", true, 0, null, 1))
        _columnsGroup.put("maxCashbackPerOrder", TableInfo.Column("maxCashbackPerOrder", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("returnPolicyNum", TableInfo.Column("returnPolicyNum", "INTEGER", true, 0, null, 1))
        // The default text "false" mirrors DEFAULT false in createAllTables for this column and
        // for isShipsafeEnabled. The two must change together, or validation can report a
        // mismatch.
        _columnsGroup.put("isPinned", TableInfo.Column("isPinned", "INTEGER", true, 0, "false", 1))
        _columnsGroup.put("isShipsafeEnabled", TableInfo.Column("isShipsafeEnabled", "INTEGER", true, 0, "false", 1))
        _columnsGroup.put("groupReviewCreativeUrl", TableInfo.Column("groupReviewCreativeUrl", "TEXT", false, 0, null, 1))
        _columnsGroup.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("reviewCount", TableInfo.Column("reviewCount", "INTEGER", true, 0, null, 1))
        _columnsGroup.put("offerJson", TableInfo.Column("offerJson", "TEXT", false, 0, null, 1))
        _columnsGroup.put("actionString", TableInfo.Column("actionString", "TEXT", false, 0, null, 1))
        _columnsGroup.put("actionType", TableInfo.Column("actionType", "TEXT", false, 0, null, 1))
        // categoryId is the last column of group and is nullable. The schema does not tie it to
        // the categories table, because the foreign key set below is empty.
        _columnsGroup.put("categoryId", TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1))
        val _foreignKeysGroup: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGroup: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGroup: TableInfo = TableInfo("group", _columnsGroup, _foreignKeysGroup,
            _indicesGroup)
        val _existingGroup: TableInfo = TableInfo.read(db, "group")
        // Example: if a migrated group table lacked categoryId, the live table would show 43
        // columns against the 44 expected. This branch would then return false, with both layouts
        // printed under Expected and Found.
        if (!_infoGroup.equals(_existingGroup)) {
          return RoomOpenHelper.ValidationResult(false, "group(com.jallarel.app.model.source.local.entity.Group).\n"
              + " Expected:\n" + _infoGroup + "\n" + " Found:\n" + _existingGroup)
        }
        // Sized 19, one slot per shopping_cart column in createAllTables.
        val _columnsShoppingCart: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(19)
        _columnsShoppingCart.put("groupId", TableInfo.Column("groupId", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("groupName", TableInfo.Column("groupName", "TEXT", true, 0, null, 1))
        _columnsShoppingCart.put("collectionId", TableInfo.Column("collectionId", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("collectionTitle", TableInfo.Column("collectionTitle", "TEXT", true, 0, null, 1))
        // productId has key position 1 and size has position 2 below, which is how the composite
        // key (productId, size) is expressed. Swapping the positions would no longer match the
        // live table.
        _columnsShoppingCart.put("productId", TableInfo.Column("productId", "INTEGER", true, 1, null, 1))
        _columnsShoppingCart.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("askForAvailability", TableInfo.Column("askForAvailability", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("size", TableInfo.Column("size", "TEXT", true, 2, null, 1))
        _columnsShoppingCart.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsShoppingCart.put("sourceCatalogId", TableInfo.Column("sourceCatalogId", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("additionalNotes", TableInfo.Column("additionalNotes", "TEXT", true, 0, null, 1))
        _columnsShoppingCart.put("verificationType", TableInfo.Column("verificationType", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("cashbackPerOrder", TableInfo.Column("cashbackPerOrder", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("startingPrice", TableInfo.Column("startingPrice", "REAL", true, 0, null, 1))
        _columnsShoppingCart.put("maxMrp", TableInfo.Column("maxMrp", "REAL", true, 0, null, 1))
        _columnsShoppingCart.put("margin", TableInfo.Column("margin", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("easyReturnSelected", TableInfo.Column("easyReturnSelected", "INTEGER", true, 0, null, 1))
        _columnsShoppingCart.put("easyReturnAmount", TableInfo.Column("easyReturnAmount", "INTEGER", true, 0, null, 1))
        val _foreignKeysShoppingCart: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesShoppingCart: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The expected index lists collectionId in ascending order and is not unique, matching the
        // CREATE INDEX statement. It is the only index among these tables, hence the set size of
        // 1.
        _indicesShoppingCart.add(TableInfo.Index("index_shopping_cart_collectionId", false,
            listOf("collectionId"), listOf("ASC")))
        val _infoShoppingCart: TableInfo = TableInfo("shopping_cart", _columnsShoppingCart,
            _foreignKeysShoppingCart, _indicesShoppingCart)
        val _existingShoppingCart: TableInfo = TableInfo.read(db, "shopping_cart")
        if (!_infoShoppingCart.equals(_existingShoppingCart)) {
          return RoomOpenHelper.ValidationResult(false,
              "shopping_cart(com.jallarel.app.model.source.local.entity.order.ShoppingCart).\n"
              + " Expected:\n" + _infoShoppingCart + "\n" + " Found:\n" + _existingShoppingCart)
        }
        // These column names use snake case, unlike the other tables, and must match the names in
        // createAllTables exactly.
        val _columnsCatalogActions: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(7)
        _columnsCatalogActions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsCatalogActions.put("is_synced", TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1))
        _columnsCatalogActions.put("catalog_id", TableInfo.Column("catalog_id", "INTEGER", true, 0, null, 1))
        _columnsCatalogActions.put("action_type", TableInfo.Column("action_type", "INTEGER", true, 0, null, 1))
        _columnsCatalogActions.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null, 1))
        _columnsCatalogActions.put("update_date", TableInfo.Column("update_date", "TEXT", true, 0, null, 1))
        _columnsCatalogActions.put("synced_time", TableInfo.Column("synced_time", "TEXT", true, 0, null, 1))
        val _foreignKeysCatalogActions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCatalogActions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCatalogActions: TableInfo = TableInfo("catalog_actions", _columnsCatalogActions,
            _foreignKeysCatalogActions, _indicesCatalogActions)
        val _existingCatalogActions: TableInfo = TableInfo.read(db, "catalog_actions")
        if (!_infoCatalogActions.equals(_existingCatalogActions)) {
          return RoomOpenHelper.ValidationResult(false,
              "catalog_actions(com.jallarel.app.model.source.local.entity.catalog.CatalogAction).\n"
              + " Expected:\n" + _infoCatalogActions + "\n" + " Found:\n" + _existingCatalogActions)
        }
        val _columnsShoppingAddress: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(12)
        _columnsShoppingAddress.put("customerName", TableInfo.Column("customerName", "TEXT", false, 0, null, 1))
        _columnsShoppingAddress.put("customerPhone", TableInfo.Column("customerPhone", "TEXT", false, 0, null, 1))
        // address1 carries key position 1. Apart from it, only address3, nearestLandmark and
        // isServiceablePincode are flagged not null, matching the NOT NULL clauses.
        _columnsShoppingAddress.put("address1", TableInfo.Column("address1", "TEXT", true, 1, null, 1))
        _columnsShoppingAddress.put("address2", TableInfo.Column("address2", "TEXT", false, 0, null, 1))
        _columnsShoppingAddress.put("pincode", TableInfo.Column("pincode", "INTEGER", false, 0, null, 1))
        _columnsShoppingAddress.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsShoppingAddress.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsShoppingAddress.put("fromName", TableInfo.Column("fromName", "TEXT", false, 0, null, 1))
        _columnsShoppingAddress.put("fromNumber", TableInfo.Column("fromNumber", "TEXT", false, 0, null, 1))
        _columnsShoppingAddress.put("address3", TableInfo.Column("address3", "TEXT", true, 0, null, 1))
        _columnsShoppingAddress.put("nearestLandmark", TableInfo.Column("nearestLandmark", "TEXT", true, 0, null, 1))
        _columnsShoppingAddress.put("isServiceablePincode",
            TableInfo.Column("isServiceablePincode", "INTEGER", true, 0, null, 1))
        val _foreignKeysShoppingAddress: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesShoppingAddress: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoShoppingAddress: TableInfo = TableInfo("shopping_address", _columnsShoppingAddress,
            _foreignKeysShoppingAddress, _indicesShoppingAddress)
        val _existingShoppingAddress: TableInfo = TableInfo.read(db, "shopping_address")
        if (!_infoShoppingAddress.equals(_existingShoppingAddress)) {
          return RoomOpenHelper.ValidationResult(false,
              "shopping_address(com.jallarel.app.model.source.local.entity.order.Address).\n"
              + " Expected:\n" + _infoShoppingAddress + "\n" + " Found:\n"
              + _existingShoppingAddress)
        }
        val _columnsCategories: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsCategories.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1))
        _columnsCategories.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0, null, 1))
        _columnsCategories.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsCategories.put("childCategories", TableInfo.Column("childCategories", "TEXT", false, 0, null, 1))
        val _foreignKeysCategories: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories,
            _foreignKeysCategories, _indicesCategories)
        val _existingCategories: TableInfo = TableInfo.read(db, "categories")
        if (!_infoCategories.equals(_existingCategories)) {
          // Each failure message names the table and its entity class, so a mismatch points
          // straight to the entity to compare against.
          return RoomOpenHelper.ValidationResult(false,
              "categories(com.jallarel.app.model.source.local.entity.NewCategories).\n"
              + " Expected:\n" + _infoCategories + "\n" + " Found:\n" + _existingCategories)
        }
        val
            _columnsCategoriesReseller: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsCategoriesReseller.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1))
        _columnsCategoriesReseller.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0, null, 1))
        _columnsCategoriesReseller.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsCategoriesReseller.put("childCategories", TableInfo.Column("childCategories", "TEXT", false, 0, null, 1))
        val
            _foreignKeysCategoriesReseller: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategoriesReseller: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategoriesReseller: TableInfo = TableInfo("categories_reseller",
            _columnsCategoriesReseller, _foreignKeysCategoriesReseller,
            _indicesCategoriesReseller)
        val _existingCategoriesReseller: TableInfo = TableInfo.read(db, "categories_reseller")
        if (!_infoCategoriesReseller.equals(_existingCategoriesReseller)) {
          // categories_reseller is compared with a layout built separately from the categories
          // one, even though the columns are the same. Changing one entity's expectation leaves
          // the other's as it is.
          return RoomOpenHelper.ValidationResult(false,
              "categories_reseller(com.jallarel.app.model.source.local.entity.NewReSellerCategories).\n"
              + " Expected:\n" + _infoCategoriesReseller + "\n" + " Found:\n"
              + _existingCategoriesReseller)
        }
        val _columnsConversations: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsConversations.put("conversationId", TableInfo.Column("conversationId", "TEXT", true, 1, null, 1))
        _columnsConversations.put("conversationType", TableInfo.Column("conversationType", "TEXT", true, 0, null, 1))
        _columnsConversations.put("lastMessage", TableInfo.Column("lastMessage", "TEXT", true, 0, null, 1))
        _columnsConversations.put("conversationWith", TableInfo.Column("conversationWith", "TEXT", true, 0, null, 1))
        _columnsConversations.put("unreadMessageCount", TableInfo.Column("unreadMessageCount", "INTEGER", true, 0, null, 1))
        _columnsConversations.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1))
        _columnsConversations.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
        _columnsConversations.put("unreadMentionsCount", TableInfo.Column("unreadMentionsCount", "INTEGER", true, 0, null, 1))
        _columnsConversations.put("lastReadMessageId", TableInfo.Column("lastReadMessageId", "TEXT", true, 0, null, 1))
        val _foreignKeysConversations: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConversations: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConversations: TableInfo = TableInfo("conversations", _columnsConversations,
            _foreignKeysConversations, _indicesConversations)
        val _existingConversations: TableInfo = TableInfo.read(db, "conversations")
        if (!_infoConversations.equals(_existingConversations)) {
          return RoomOpenHelper.ValidationResult(false,
              "conversations(com.jallarel.app.model.source.local.entity.chat.ConversationEntity).\n"
              + " Expected:\n" + _infoConversations + "\n" + " Found:\n" + _existingConversations)
        }
        // Reached only when all seven tables matched; a valid result carries no message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }
    // The first hash must equal the one written into room_master_table by createAllTables. The
    // second is also accepted when checking an existing file. On open, RoomOpenHelper compares the
    // stored hash with these, and rejects a file whose hash matches neither.
    val _sqliteConfig: RoomOpenHelper =
        RoomOpenHelper(config, _openCallback, "0cbab66b93624166a6eb1457e826dfca",
        "3b51d6b4e2508baa9166e5a6b4e2b052")
    val _context: Context = config.context
    // A null name gives an in-memory database under the SupportSQLiteOpenHelper contract;
    // otherwise the name selects the file on disk.
    val _name: String? = config.name
    val _builder: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(_context)
    _builder.name(_name)
    // RoomOpenHelper is installed as the SQLite callback, so create, upgrade, downgrade and open
    // events reach the delegate above. The factory from the configuration decides which SQLite
    // implementation is used.
    _builder.callback(_sqliteConfig)
    return config.sqliteOpenHelperFactory.create(_builder.build())
  }

  /**
   * Lists the seven tables whose changes notify observers. The shadow table and view maps are
   * empty because no FTS tables or views exist here. A table left out of this list would change
   * without notifying observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "group", "shopping_cart",
        "catalog_actions", "shopping_address", "categories", "categories_reseller", "conversations")
  }

  /**
   * Deletes every row of the seven tables inside one transaction, so either all are emptied or, if
   * a statement throws, none are. assertNotMainThread rejects calls from the main thread unless
   * the database allows main-thread queries.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `group`")
      _db.execSQL("DELETE FROM `shopping_cart`")
      _db.execSQL("DELETE FROM `catalog_actions`")
      _db.execSQL("DELETE FROM `shopping_address`")
      _db.execSQL("DELETE FROM `categories`")
      _db.execSQL("DELETE FROM `categories_reseller`")
      _db.execSQL("DELETE FROM `conversations`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction sits in finally so the transaction never stays open when a DELETE throws.
      // Without setTransactionSuccessful having run, the deletes roll back.
      super.endTransaction()
      // The checkpoint cursor is closed at once because only its side effect matters: it moves
      // write-ahead log pages into the main file before VACUUM. VACUUM cannot run inside a
      // transaction, so it is skipped when this call was nested in an outer transaction that is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each of the seven DAO interfaces to the converter classes its implementation declares.
   * Room uses this map to check that the needed converters were supplied when the database was
   * built.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>,
        List<Class<out Any>>>()
    _typeConvertersMap.put(GroupDao::class.java, GroupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrderDao::class.java, OrderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShoppingCartDao::class.java, ShoppingCartDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CatalogActionsDao::class.java,
        CatalogActionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class.java, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class.java, ConversationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryResellerDao::class.java,
        CategoryResellerDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no automatic migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so upgrades to version 85 come only from migrations added when building
   * the database, or from the destructive path through dropAllTables.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built DAO from its matching field; repeated calls give the
   * same object.
   */
  public override fun groupDao(): GroupDao = _groupDao.value

  public override fun orderDao(): OrderDao = _orderDao.value

  public override fun shoppingCartDao(): ShoppingCartDao = _shoppingCartDao.value

  public override fun catalogActionsDao(): CatalogActionsDao = _catalogActionsDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun conversationDao(): ConversationDao = _conversationDao.value

  public override fun categoryResellerDao(): CategoryResellerDao = _categoryResellerDao.value
}
