/*
 * Reads, replaces and clears reseller category rows in Room. getAllCategories returns a Flowable
 * that reruns its query whenever Room reports a change to categories_reseller, so rows written by
 * insertCategories or removed by deleteAllCategories reach its subscribers as a new list. Both
 * writes are blocking and run inside a transaction.
 */
package com.jallarel.app.model.source.local.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.jallarel.app.model.source.local.entity.ChildResellerCategoriesConverter
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import io.reactivex.Flowable
import java.util.concurrent.Callable

/**
 * Room DAO implementation for the categories_reseller table. Child categories are kept as one
 * string column through ChildResellerCategoriesConverter, as CategoryDao_Impl does for categories.
 */
public class CategoryResellerDao_Impl(private val __db: RoomDatabase) : CategoryResellerDao {
  private val __childResellerCategoriesConverter = ChildResellerCategoriesConverter()

  /**
   * INSERT OR REPLACE means a row that conflicts on a unique key overwrites the stored row instead
   * of raising an error.
   */
  private val __insertionAdapterOfNewReSellerCategories = object : EntityInsertionAdapter<NewReSellerCategories>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `categories_reseller` (`categoryId`,`categoryName`,`imageUrl`,`childCategories`) VALUES (?,?,?,?)"

    // Parameter indices are 1-based and follow the column order in createQuery; imageUrl is the
    // only column that can be bound as SQL NULL.
    protected override fun bind(statement: SupportSQLiteStatement, entity: NewReSellerCategories) {
      statement.bindLong(1, entity.categoryId.toLong())
      statement.bindString(2, entity.categoryName)
      if (entity.imageUrl == null) statement.bindNull(3) else statement.bindString(3, entity.imageUrl)
      statement.bindString(4, __childResellerCategoriesConverter.toString(entity.childCategories))
    }
  }

  /**
   * One compiled DELETE reused between calls; each acquire must be paired with a release for the
   * statement to be handed out again.
   */
  private val __preparedStmtOfDeleteAllCategories = object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM `categories_reseller`"
  }

  public override fun getAllCategories(): Flowable<List<NewReSellerCategories>> {
    // The query is not released after each run, because the Flowable calls call() again on every
    // change to the watched table.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM `categories_reseller`", 0)
    return RxRoom.createFlowable(__db, arrayOf("categories_reseller"), object : Callable<List<NewReSellerCategories>> {
      override fun call(): List<NewReSellerCategories> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _id = getColumnIndexOrThrow(_cursor, "categoryId")
        val _name = getColumnIndexOrThrow(_cursor, "categoryName")
        val _image = getColumnIndexOrThrow(_cursor, "imageUrl")
        val _children = getColumnIndexOrThrow(_cursor, "childCategories")
        // Capacity comes from the row count, so the list never grows; an empty table yields an
        // empty list.
        val _result = ArrayList<NewReSellerCategories>(_cursor.count)
        while (_cursor.moveToNext()) {
          // A NULL children column is passed to the converter as null, so what that row gets is
          // the converter's answer for null.
          _result.add(NewReSellerCategories(_cursor.getInt(_id), _cursor.getString(_name),
              if (_cursor.isNull(_image)) null else _cursor.getString(_image),
              __childResellerCategoriesConverter.fromString(if (_cursor.isNull(_children)) null else _cursor.getString(_children))))
        }
        return _result
      } finally {
        _cursor.close()
      }
      }

      // The statement is released only when the Callable is finalized, since it must outlive every
      // emission of the Flowable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun insertCategories(categories: List<NewReSellerCategories>) {
    // Throws if called inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The whole list is written in one transaction: if any row fails, none of the rows are kept.
      __insertionAdapterOfNewReSellerCategories.insert(categories)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteAllCategories() {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back even when the delete throws.
    val _stmt = __preparedStmtOfDeleteAllCategories.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAllCategories.release(_stmt)
    }
  }

  /**
   * Room is asked for no type converters; the converter used here is created by the DAO itself.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
