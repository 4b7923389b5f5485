/*
 * Saves delivery addresses and reads them all back from shopping_address. insertAddress writes one
 * row in a transaction and hands back its row id. getAllAddress wraps the full-table query in a
 * Single that reads the table once per subscription, without watching it for later changes.
 */
package com.jallarel.app.model.source.local.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.jallarel.app.model.source.local.entity.order.Address
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room DAO implementation for the shopping_address table (the Address entity), in the style of the
 * other _Impl classes.
 */
public class OrderDao_Impl(private val __db: RoomDatabase) : OrderDao {
  private val __insertionAdapterOfAddress = object : EntityInsertionAdapter<Address>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `shopping_address` (`customerName`,`customerPhone`,`address1`,`address2`,`pincode`,`city`,`state`,`fromName`,`fromNumber`,`address3`,`nearestLandmark`,`isServiceablePincode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    // Bind positions follow createQuery's column list: 1–4 from the first array, 5 the pincode,
    // 6–11 from the second array at i + 6, 12 the flag. Example: address3 is index 4 of the second
    // array, so it binds at 10. Null text binds SQL NULL.
    protected override fun bind(statement: SupportSQLiteStatement, entity: Address) {
      val texts = arrayOf(entity.customerName, entity.customerPhone, entity.address1, entity.address2)
      texts.forEachIndexed { i, v -> if (v == null) statement.bindNull(i + 1) else statement.bindString(i + 1, v) }
      if (entity.pincode == null) statement.bindNull(5) else statement.bindLong(5, entity.pincode.toLong())
      arrayOf(entity.city, entity.state, entity.fromName, entity.fromNumber, entity.address3, entity.nearestLandmark)
          .forEachIndexed { i, v -> if (v == null) statement.bindNull(i + 6) else statement.bindString(i + 6, v) }
      // The flag is stored as 1 or 0 and read back by comparing with 0.
      statement.bindLong(12, if (entity.isServiceablePincode) 1L else 0L)
    }
  }

  public override fun insertAddress(address: Address): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The row id is captured inside the transaction, and endTransaction still runs in finally
      // before the caller receives it.
      val _result: Long = __insertionAdapterOfAddress.insertAndReturnId(address)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getAllAddress(): Single<List<Address>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM `shopping_address`", 0)
    // Unlike createFlowable, no tables are watched: each subscriber gets one list, and later
    // inserts are seen only by a new subscription.
    return RxRoom.createSingle(object : Callable<List<Address>> {
      override fun call(): List<Address> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Returns null for SQL NULL and looks up the column index on every call.
        fun text(name: String): String? = getColumnIndexOrThrow(_cursor, name).let { if (_cursor.isNull(it)) null else _cursor.getString(it) }
        val _pincode = getColumnIndexOrThrow(_cursor, "pincode")
        val _serviceable = getColumnIndexOrThrow(_cursor, "isServiceablePincode")
        val _result = ArrayList<Address>(_cursor.count)
        while (_cursor.moveToNext()) {
          // address1, address3 and nearestLandmark are forced non-null, so a row holding NULL in
          // any of them throws NullPointerException and the Single ends with that error.
          _result.add(Address(text("customerName"), text("customerPhone"), text("address1")!!, text("address2"),
              if (_cursor.isNull(_pincode)) null else _cursor.getInt(_pincode), text("city"), text("state"),
              text("fromName"), text("fromNumber"), text("address3")!!, text("nearestLandmark")!!,
              _cursor.getInt(_serviceable) != 0))
        }
        return _result
      } finally {
        _cursor.close()
      }
      }

      // The statement is released only on finalization, so every subscription to the Single reuses
      // the same query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Room is asked for no type converters; every Address column here is bound and read as plain
   * text or a number.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
