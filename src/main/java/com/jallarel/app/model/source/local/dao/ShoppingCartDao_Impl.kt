/*
 * Stores shopping-cart rows in the Room table shopping_cart and reads them back, with each
 * ShoppingCart property mapped to one column. Writes go through an insertion adapter, a deletion
 * adapter and four reusable prepared statements, all built once in init against the same
 * RoomDatabase. Each write runs synchronously in its own transaction and returns either a row id
 * or a changed-row count. getProductById queries at once. The other reads are wrapped in RxJava
 * types: a Flowable that re-queries when the table changes, and Singles that run their query on
 * subscription. The full-row readers expect all five text columns to be non-null.
 */
package com.jallarel.app.model.source.local.dao

import androidx.room.util.getColumnIndex
import io.reactivex.Single
import io.reactivex.Flowable
import androidx.sqlite.db.SupportSQLiteStatement

import android.database.Cursor

import androidx.room.EmptyResultSetException
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

import com.jallarel.app.model.source.local.entity.order.ShoppingCart

import java.util.concurrent.Callable

import androidx.room.util.query

/**
 * Implements ShoppingCartDao over the RoomDatabase passed in. It holds no row data, only adapters
 * and compiled statements tied to that database.
 */
public class ShoppingCartDao_Impl(
  __db: RoomDatabase,
) : ShoppingCartDao {
  /**
   * Every statement, transaction and query here runs against this database. The adapters and
   * shared statements are created with the same instance, so their work joins the transactions
   * begun in this class.
   */
  private val __db: RoomDatabase

  /**
   * Binds all 19 ShoppingCart properties in column order and runs INSERT OR REPLACE. A new row
   * that collides with an existing row on a primary-key or unique constraint therefore replaces
   * that row instead of failing.
   */
  private val __insertionAdapterOfShoppingCart: EntityInsertionAdapter<ShoppingCart>

  /**
   * Deletes by the pair productId and size taken from the given entity. The entity's other
   * properties are ignored, so any row holding that pair is removed.
   */
  private val __deletionAdapterOfShoppingCart: EntityDeletionOrUpdateAdapter<ShoppingCart>

  /**
   * Compiled once and lent out through acquire and release. Callers must bind all three arguments
   * (quantity, productId, size) before executing it.
   */
  private val __preparedStmtOfUpdateQuantity: SharedSQLiteStatement

  /**
   * Filters on productId alone, so it changes every row of that product whatever its current size.
   */
  private val __preparedStmtOfUpdateSize: SharedSQLiteStatement

  /**
   * Filters on both productId and size, so only rows matching the exact pair get the new notes.
   */
  private val __preparedStmtOfUpdateAdditionalNotes: SharedSQLiteStatement

  /**
   * Has no WHERE clause and therefore empties the whole table.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Assigns the database first and then builds the adapters and statements. Their createQuery
   * strings fix the parameter positions that the bind calls below and in the update methods rely
   * on.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfShoppingCart = object : EntityInsertionAdapter<ShoppingCart>(__db) {
      // The column order here must match bind indexes 1 to 19 below. Adding or moving a column
      // means shifting every index after it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `shopping_cart` (`groupId`,`groupName`,`collectionId`,`collectionTitle`,`productId`,`quantity`,`isHidden`,`askForAvailability`,`size`,`imageUrl`,`sourceCatalogId`,`additionalNotes`,`verificationType`,`cashbackPerOrder`,`startingPrice`,`maxMrp`,`margin`,`easyReturnSelected`,`easyReturnAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable text goes through bindNull, so a null property becomes SQL NULL. Int values are
      // widened to Long and Float prices to Double, because the statement only binds those types.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ShoppingCart) {
        statement.bindLong(1, entity.groupId.toLong())
        if (entity.groupName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.groupName)
        }
        statement.bindLong(3, entity.collectionId.toLong())
        if (entity.collectionTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.collectionTitle)
        }
        statement.bindLong(5, entity.productId.toLong())
        statement.bindLong(6, entity.quantity.toLong())
        // Booleans are stored as 1 or 0. The readers turn any non-zero value back into true, so a
        // stored 2 also reads as true.
        val _tmp: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.askForAvailability) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        if (entity.size == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.size)
        }
        if (entity.imageUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.imageUrl)
        }
        statement.bindLong(11, entity.sourceCatalogId.toLong())
        if (entity.additionalNotes == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.additionalNotes)
        }
        statement.bindLong(13, entity.verificationType.toLong())
        statement.bindLong(14, entity.cashbackPerOrder.toLong())
        // The Float is widened to Double here, and the readers narrow it back with getFloat. That
        // yields the same Float, so a price of 199.5f comes back as 199.5f.
        statement.bindDouble(15, entity.startingPrice.toDouble())
        statement.bindDouble(16, entity.maxMrp.toDouble())
        statement.bindLong(17, entity.margin.toLong())
        val _tmp_2: Int = if (entity.easyReturnSelected) 1 else 0
        statement.bindLong(18, _tmp_2.toLong())
        statement.bindLong(19, entity.easyReturnAmount.toLong())
      }
    }
    this.__deletionAdapterOfShoppingCart = object : EntityDeletionOrUpdateAdapter<ShoppingCart>(__db) {
      // Only productId and size appear in the WHERE clause, so an entity passed to delete needs
      // just those two set correctly.
      protected override fun createQuery(): String = "DELETE FROM `shopping_cart` WHERE `productId` = ? AND `size` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ShoppingCart) {
        statement.bindLong(1, entity.productId.toLong())
        if (entity.size == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.size)
        }
      }
    }
    this.__preparedStmtOfUpdateQuantity = object : SharedSQLiteStatement(__db) {
      // Parameter 1 is the new quantity, and parameters 2 and 3 select the row; updateQuantity
      // binds in this same order.
      public override fun createQuery(): String = "UPDATE shopping_cart SET quantity = ? WHERE productId = ? AND size = ?"
    }
    this.__preparedStmtOfUpdateSize = object : SharedSQLiteStatement(__db) {
      // Parameter 1 is the new size and parameter 2 the productId.
      public override fun createQuery(): String = "UPDATE shopping_cart SET size = ? WHERE productId = ?"
    }
    this.__preparedStmtOfUpdateAdditionalNotes = object : SharedSQLiteStatement(__db) {
      // Parameter 1 is the note text; parameters 2 and 3 are the productId and size that pick the
      // row.
      public override fun createQuery(): String = "UPDATE shopping_cart SET additionalNotes = ? WHERE productId = ? AND size = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM shopping_cart"
    }
  }

  /**
   * Runs the single insert in its own transaction and returns the row id reported by
   * insertAndReturnId. If the insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the write back.
   */
  public override fun insertProduct(product: ShoppingCart): Long {
    // Checks that the caller is not inside a suspending Room transaction before this blocking
    // write starts.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfShoppingCart.insertAndReturnId(product)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes the whole list in one transaction, so either every row is inserted or replaced, or
   * nothing is kept when one row fails. An empty list commits an empty transaction.
   */
  public override fun insertAllProducts(productList: List<ShoppingCart>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfShoppingCart.insert(productList)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Sets quantity on rows matching both productId and size and returns how many rows changed. For
   * example, updateQuantity(7, "M", 3) with no (7, "M") row returns 0 and inserts nothing.
   */
  public override fun updateQuantity(
    productId: Int,
    size: String,
    quantity: Int,
  ): Int {
    __db.assertNotSuspendingTransaction()
    // Borrows the shared compiled statement. The outer finally returns it with release so later
    // calls can reuse it.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateQuantity.acquire()
    _stmt.bindLong(1, quantity.toLong())
    _stmt.bindLong(2, productId.toLong())
    if (size == null) {
      _stmt.bindNull(3)
    } else {
      _stmt.bindString(3, size)
    }
    // The outer try makes release run even when the transaction throws. The inner try ends the
    // transaction, which commits only if setTransactionSuccessful was reached.
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of rows the UPDATE changed, and that count
        // becomes the method's result.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateQuantity.release(_stmt)
    }
  }

  /**
   * Replaces size on every row with this productId and returns the number changed. For example, if
   * product 7 has rows sized "M" and "L", updateSize(7, "S") turns both into "S" and returns 2.
   */
  public override fun updateSize(productId: Int, size: String): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSize.acquire()
    if (size == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, size)
    }
    _stmt.bindLong(2, productId.toLong())
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateSize.release(_stmt)
    }
  }

  /**
   * Replaces additionalNotes on rows matching both productId and size and returns the changed-row
   * count. The note is bound first and the key pair after it, following the SQL.
   */
  public override fun updateAdditionalNotes(
    productId: Int,
    size: String,
    additionalNotes: String,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAdditionalNotes.acquire()
    if (additionalNotes == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, additionalNotes)
    }
    _stmt.bindLong(2, productId.toLong())
    if (size == null) {
      _stmt.bindNull(3)
    } else {
      _stmt.bindString(3, size)
    }
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateAdditionalNotes.release(_stmt)
    }
  }

  /**
   * Deletes the rows whose productId and size equal the product's and returns the count reported
   * by handle, which is 0 when nothing matched.
   */
  public override fun delete(product: ShoppingCart): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __deletionAdapterOfShoppingCart.handle(product)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Empties shopping_cart inside one transaction and returns the number of removed rows reported
   * by executeUpdateDelete.
   */
  public override fun deleteAll(): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Emits the whole table as a list. The statement is built once and reused by every re-run of
   * call, so it is released only in finalize, when the Callable is garbage-collected, and not
   * after each query.
   */
  public override fun getShoppingCart(): Flowable<List<ShoppingCart>> {
    val _sql: String = "SELECT * FROM `shopping_cart`"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Re-runs the query whenever the shopping_cart table changes
    return RxRoom.createFlowable(__db, arrayOf<String>("shopping_cart"),
        object : Callable<List<ShoppingCart>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<ShoppingCart> {
        // false means the cursor is not first copied into memory, and null means no cancellation
        // signal. The cursor is closed in the finally below.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name rather than position, so the mapping does not depend on
          // the column order SELECT * returns.
          val _cursorIndexOfGroupId: Int = getColumnIndex(_cursor, "groupId")
          val _cursorIndexOfGroupName: Int = getColumnIndex(_cursor, "groupName")
          val _cursorIndexOfCollectionId: Int = getColumnIndex(_cursor, "collectionId")
          val _cursorIndexOfCollectionTitle: Int = getColumnIndex(_cursor, "collectionTitle")
          val _cursorIndexOfProductId: Int = getColumnIndex(_cursor, "productId")
          val _cursorIndexOfQuantity: Int = getColumnIndex(_cursor, "quantity")
          val _cursorIndexOfIsHidden: Int = getColumnIndex(_cursor, "isHidden")
          val _cursorIndexOfAskForAvailability: Int = getColumnIndex(_cursor, "askForAvailability")
          val _cursorIndexOfSize: Int = getColumnIndex(_cursor, "size")
          val _cursorIndexOfImageUrl: Int = getColumnIndex(_cursor, "imageUrl")
          val _cursorIndexOfSourceCatalogId: Int = getColumnIndex(_cursor, "sourceCatalogId")
          val _cursorIndexOfAdditionalNotes: Int = getColumnIndex(_cursor, "additionalNotes")
          val _cursorIndexOfVerificationType: Int = getColumnIndex(_cursor, "verificationType")
          val _cursorIndexOfCashbackPerOrder: Int = getColumnIndex(_cursor, "cashbackPerOrder")
          val _cursorIndexOfStartingPrice: Int = getColumnIndex(_cursor, "startingPrice")
          val _cursorIndexOfMaxMrp: Int = getColumnIndex(_cursor, "maxMrp")
          val _cursorIndexOfMargin: Int = getColumnIndex(_cursor, "margin")
          val _cursorIndexOfEasyReturnSelected: Int = getColumnIndex(_cursor, "easyReturnSelected")
          val _cursorIndexOfEasyReturnAmount: Int = getColumnIndex(_cursor, "easyReturnAmount")
          // Presized to the cursor's row count. An empty table produces an empty list rather than
          // an error.
          val _result: MutableList<ShoppingCart> = ArrayList<ShoppingCart>(_cursor.count)
          // moveToNext starts before the first row, so the loop visits each row once and stops
          // after the last.
          while (_cursor.moveToNext()) {
            val _item: ShoppingCart
            val _tmpGroupId: Int
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId)
            val _tmpGroupName: String?
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
            }
            val _tmpCollectionId: Int
            _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId)
            val _tmpCollectionTitle: String?
            if (_cursor.isNull(_cursorIndexOfCollectionTitle)) {
              _tmpCollectionTitle = null
            } else {
              _tmpCollectionTitle = _cursor.getString(_cursorIndexOfCollectionTitle)
            }
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpQuantity: Int
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity)
            val _tmpIsHidden: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp != 0
            val _tmpAskForAvailability: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAskForAvailability)
            _tmpAskForAvailability = _tmp_1 != 0
            val _tmpSize: String?
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpSourceCatalogId: Int
            _tmpSourceCatalogId = _cursor.getInt(_cursorIndexOfSourceCatalogId)
            val _tmpAdditionalNotes: String?
            if (_cursor.isNull(_cursorIndexOfAdditionalNotes)) {
              _tmpAdditionalNotes = null
            } else {
              _tmpAdditionalNotes = _cursor.getString(_cursorIndexOfAdditionalNotes)
            }
            val _tmpVerificationType: Int
            _tmpVerificationType = _cursor.getInt(_cursorIndexOfVerificationType)
            val _tmpCashbackPerOrder: Int
            _tmpCashbackPerOrder = _cursor.getInt(_cursorIndexOfCashbackPerOrder)
            val _tmpStartingPrice: Float
            _tmpStartingPrice = _cursor.getFloat(_cursorIndexOfStartingPrice)
            val _tmpMaxMrp: Float
            _tmpMaxMrp = _cursor.getFloat(_cursorIndexOfMaxMrp)
            val _tmpMargin: Int
            _tmpMargin = _cursor.getInt(_cursorIndexOfMargin)
            val _tmpEasyReturnSelected: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEasyReturnSelected)
            _tmpEasyReturnSelected = _tmp_2 != 0
            val _tmpEasyReturnAmount: Int
            _tmpEasyReturnAmount = _cursor.getInt(_cursorIndexOfEasyReturnAmount)
            // The !! operators require groupName, collectionTitle, size, imageUrl and
            // additionalNotes to be non-null. A NULL in any of them makes this line throw
            // NullPointerException, and that read fails.
            _item = ShoppingCart(_tmpGroupId,_tmpGroupName!!,_tmpCollectionId,_tmpCollectionTitle!!,_tmpProductId,_tmpQuantity,_tmpIsHidden,_tmpAskForAvailability,_tmpSize!!,_tmpImageUrl!!,_tmpSourceCatalogId,_tmpAdditionalNotes!!,_tmpVerificationType,_tmpCashbackPerOrder,_tmpStartingPrice,_tmpMaxMrp,_tmpMargin,_tmpEasyReturnSelected,_tmpEasyReturnAmount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns a Single that runs the query on subscription and emits the rows with this productId
   * and size, or an empty list when none match. Unlike the Flowable, it emits once and does not
   * watch the table.
   */
  public override fun getShoppingCart(productId: Int, size: String):
      Single<List<ShoppingCart>> {
    val _sql: String = "SELECT * FROM `shopping_cart`  WHERE `productId`=? and `size`=?"
    // Two placeholders: position 1 takes productId and position 2 takes size. Both are bound here,
    // so every subscription runs the same filter.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, productId.toLong())
    _argIndex = 2
    if (size == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, size)
    }
    // The bound statement is shared by all subscriptions and released in finalize, so subscribing
    // again repeats the same query.
    return RxRoom.createSingle<List<ShoppingCart>>(
        object : Callable<List<ShoppingCart>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<ShoppingCart> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfGroupId: Int = getColumnIndex(_cursor, "groupId")
          val _cursorIndexOfGroupName: Int = getColumnIndex(_cursor, "groupName")
          val _cursorIndexOfCollectionId: Int = getColumnIndex(_cursor, "collectionId")
          val _cursorIndexOfCollectionTitle: Int = getColumnIndex(_cursor, "collectionTitle")
          val _cursorIndexOfProductId: Int = getColumnIndex(_cursor, "productId")
          val _cursorIndexOfQuantity: Int = getColumnIndex(_cursor, "quantity")
          val _cursorIndexOfIsHidden: Int = getColumnIndex(_cursor, "isHidden")
          val _cursorIndexOfAskForAvailability: Int = getColumnIndex(_cursor, "askForAvailability")
          val _cursorIndexOfSize: Int = getColumnIndex(_cursor, "size")
          val _cursorIndexOfImageUrl: Int = getColumnIndex(_cursor, "imageUrl")
          val _cursorIndexOfSourceCatalogId: Int = getColumnIndex(_cursor, "sourceCatalogId")
          val _cursorIndexOfAdditionalNotes: Int = getColumnIndex(_cursor, "additionalNotes")
          val _cursorIndexOfVerificationType: Int = getColumnIndex(_cursor, "verificationType")
          val _cursorIndexOfCashbackPerOrder: Int = getColumnIndex(_cursor, "cashbackPerOrder")
          val _cursorIndexOfStartingPrice: Int = getColumnIndex(_cursor, "startingPrice")
          val _cursorIndexOfMaxMrp: Int = getColumnIndex(_cursor, "maxMrp")
          val _cursorIndexOfMargin: Int = getColumnIndex(_cursor, "margin")
          val _cursorIndexOfEasyReturnSelected: Int = getColumnIndex(_cursor, "easyReturnSelected")
          val _cursorIndexOfEasyReturnAmount: Int = getColumnIndex(_cursor, "easyReturnAmount")
          // The list holds more than one entry when several rows share this productId and size;
          // all of them are returned.
          val _result: MutableList<ShoppingCart> = ArrayList<ShoppingCart>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: ShoppingCart
            val _tmpGroupId: Int
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId)
            val _tmpGroupName: String?
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
            }
            val _tmpCollectionId: Int
            _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId)
            val _tmpCollectionTitle: String?
            if (_cursor.isNull(_cursorIndexOfCollectionTitle)) {
              _tmpCollectionTitle = null
            } else {
              _tmpCollectionTitle = _cursor.getString(_cursorIndexOfCollectionTitle)
            }
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpQuantity: Int
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity)
            val _tmpIsHidden: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp != 0
            val _tmpAskForAvailability: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAskForAvailability)
            _tmpAskForAvailability = _tmp_1 != 0
            val _tmpSize: String?
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpSourceCatalogId: Int
            _tmpSourceCatalogId = _cursor.getInt(_cursorIndexOfSourceCatalogId)
            val _tmpAdditionalNotes: String?
            if (_cursor.isNull(_cursorIndexOfAdditionalNotes)) {
              _tmpAdditionalNotes = null
            } else {
              _tmpAdditionalNotes = _cursor.getString(_cursorIndexOfAdditionalNotes)
            }
            val _tmpVerificationType: Int
            _tmpVerificationType = _cursor.getInt(_cursorIndexOfVerificationType)
            val _tmpCashbackPerOrder: Int
            _tmpCashbackPerOrder = _cursor.getInt(_cursorIndexOfCashbackPerOrder)
            val _tmpStartingPrice: Float
            _tmpStartingPrice = _cursor.getFloat(_cursorIndexOfStartingPrice)
            val _tmpMaxMrp: Float
            _tmpMaxMrp = _cursor.getFloat(_cursorIndexOfMaxMrp)
            val _tmpMargin: Int
            _tmpMargin = _cursor.getInt(_cursorIndexOfMargin)
            val _tmpEasyReturnSelected: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEasyReturnSelected)
            _tmpEasyReturnSelected = _tmp_2 != 0
            val _tmpEasyReturnAmount: Int
            _tmpEasyReturnAmount = _cursor.getInt(_cursorIndexOfEasyReturnAmount)
            // The same non-null rule on the five text columns applies here. A NULL throws inside
            // call, and the Single then signals that exception as an error.
            _item = ShoppingCart(_tmpGroupId,_tmpGroupName!!,_tmpCollectionId,_tmpCollectionTitle!!,_tmpProductId,_tmpQuantity,_tmpIsHidden,_tmpAskForAvailability,_tmpSize!!,_tmpImageUrl!!,_tmpSourceCatalogId,_tmpAdditionalNotes!!,_tmpVerificationType,_tmpCashbackPerOrder,_tmpStartingPrice,_tmpMaxMrp,_tmpMargin,_tmpEasyReturnSelected,_tmpEasyReturnAmount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Runs synchronously on the caller's thread and returns the first matching row, or null when
   * none matches. The query has no ORDER BY, so it does not fix which row comes first among
   * several matches.
   */
  public override fun getProductById(productId: Int, size: String): ShoppingCart? {
    val _sql: String = "SELECT * FROM shopping_cart WHERE productId = ? AND size = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, productId.toLong())
    _argIndex = 2
    if (size == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, size)
    }
    // Runs after binding but before the database is touched, the same check the write methods
    // make.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfGroupId: Int = getColumnIndex(_cursor, "groupId")
      val _cursorIndexOfGroupName: Int = getColumnIndex(_cursor, "groupName")
      val _cursorIndexOfCollectionId: Int = getColumnIndex(_cursor, "collectionId")
      val _cursorIndexOfCollectionTitle: Int = getColumnIndex(_cursor, "collectionTitle")
      val _cursorIndexOfProductId: Int = getColumnIndex(_cursor, "productId")
      val _cursorIndexOfQuantity: Int = getColumnIndex(_cursor, "quantity")
      val _cursorIndexOfIsHidden: Int = getColumnIndex(_cursor, "isHidden")
      val _cursorIndexOfAskForAvailability: Int = getColumnIndex(_cursor, "askForAvailability")
      val _cursorIndexOfSize: Int = getColumnIndex(_cursor, "size")
      val _cursorIndexOfImageUrl: Int = getColumnIndex(_cursor, "imageUrl")
      val _cursorIndexOfSourceCatalogId: Int = getColumnIndex(_cursor, "sourceCatalogId")
      val _cursorIndexOfAdditionalNotes: Int = getColumnIndex(_cursor, "additionalNotes")
      val _cursorIndexOfVerificationType: Int = getColumnIndex(_cursor, "verificationType")
      val _cursorIndexOfCashbackPerOrder: Int = getColumnIndex(_cursor, "cashbackPerOrder")
      val _cursorIndexOfStartingPrice: Int = getColumnIndex(_cursor, "startingPrice")
      val _cursorIndexOfMaxMrp: Int = getColumnIndex(_cursor, "maxMrp")
      val _cursorIndexOfMargin: Int = getColumnIndex(_cursor, "margin")
      val _cursorIndexOfEasyReturnSelected: Int = getColumnIndex(_cursor, "easyReturnSelected")
      val _cursorIndexOfEasyReturnAmount: Int = getColumnIndex(_cursor, "easyReturnAmount")
      val _result: ShoppingCart?
      if (_cursor.moveToFirst()) {
        val _tmpGroupId: Int
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId)
        val _tmpGroupName: String?
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
        }
        val _tmpCollectionId: Int
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId)
        val _tmpCollectionTitle: String?
        if (_cursor.isNull(_cursorIndexOfCollectionTitle)) {
          _tmpCollectionTitle = null
        } else {
          _tmpCollectionTitle = _cursor.getString(_cursorIndexOfCollectionTitle)
        }
        val _tmpProductId: Int
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
        val _tmpQuantity: Int
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity)
        val _tmpIsHidden: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsHidden)
        _tmpIsHidden = _tmp != 0
        val _tmpAskForAvailability: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfAskForAvailability)
        _tmpAskForAvailability = _tmp_1 != 0
        val _tmpSize: String?
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize)
        }
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        val _tmpSourceCatalogId: Int
        _tmpSourceCatalogId = _cursor.getInt(_cursorIndexOfSourceCatalogId)
        val _tmpAdditionalNotes: String?
        if (_cursor.isNull(_cursorIndexOfAdditionalNotes)) {
          _tmpAdditionalNotes = null
        } else {
          _tmpAdditionalNotes = _cursor.getString(_cursorIndexOfAdditionalNotes)
        }
        val _tmpVerificationType: Int
        _tmpVerificationType = _cursor.getInt(_cursorIndexOfVerificationType)
        val _tmpCashbackPerOrder: Int
        _tmpCashbackPerOrder = _cursor.getInt(_cursorIndexOfCashbackPerOrder)
        val _tmpStartingPrice: Float
        _tmpStartingPrice = _cursor.getFloat(_cursorIndexOfStartingPrice)
        val _tmpMaxMrp: Float
        _tmpMaxMrp = _cursor.getFloat(_cursorIndexOfMaxMrp)
        val _tmpMargin: Int
        _tmpMargin = _cursor.getInt(_cursorIndexOfMargin)
        val _tmpEasyReturnSelected: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfEasyReturnSelected)
        _tmpEasyReturnSelected = _tmp_2 != 0
        val _tmpEasyReturnAmount: Int
        _tmpEasyReturnAmount = _cursor.getInt(_cursorIndexOfEasyReturnAmount)
        _result = ShoppingCart(_tmpGroupId,_tmpGroupName!!,_tmpCollectionId,_tmpCollectionTitle!!,_tmpProductId,_tmpQuantity,_tmpIsHidden,_tmpAskForAvailability,_tmpSize!!,_tmpImageUrl!!,_tmpSourceCatalogId,_tmpAdditionalNotes!!,_tmpVerificationType,_tmpCashbackPerOrder,_tmpStartingPrice,_tmpMaxMrp,_tmpMargin,_tmpEasyReturnSelected,_tmpEasyReturnAmount)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Emits groupId from the first row the unfiltered query returns. With several rows, the value
   * comes from whichever row SQLite yields first.
   */
  public override fun getShoppingCartGroupId(): Single<Int> {
    val _sql: String = "SELECT `groupId` FROM `shopping_cart`"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle<Int>(object :
        Callable<Int> {
      protected fun finalize() {
        _statement.release()
      }

      // Reads only column 0, the single selected column, from the first row.
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          // An empty table or a NULL first value fails the Single with EmptyResultSetException
          // instead of emitting. For example, subscribing right after deleteAll ends in onError.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Works like getShoppingCartGroupId but for collectionId: it takes the first row's value and
   * fails with EmptyResultSetException, naming the SQL, on an empty table or a NULL value.
   */
  public override fun getShoppingCartCollectionId(): Single<Int> {
    val _sql: String = "SELECT `collectionId` FROM `shopping_cart`"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle<Int>(object :
        Callable<Int> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Reports no type converters, because every column maps directly to Int, Boolean, Float or
   * String in the code above.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
