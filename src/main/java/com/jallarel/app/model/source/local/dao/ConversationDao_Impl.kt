/*
 * Stores chat conversations in Room and reads them back as one list. Updates and deletes go
 * through the private update helper, inserts through the insertion adapter, and each write runs
 * inside runInTransaction after checking that no suspending transaction is active.
 * getAllConversations runs a single query and frees its cursor and statement before returning.
 */
package com.jallarel.app.model.source.local.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.jallarel.app.model.source.local.Converterss
import com.jallarel.app.model.source.local.entity.chat.ConversationEntity

/**
 * Room DAO implementation for the conversations table. conversationWith and tags are stored as
 * JSON text through Converterss. The suspend functions run their statement on the caller's thread.
 */
public class ConversationDao_Impl(private val __db: RoomDatabase) : ConversationDao {
  private val __converterss = Converterss()

  /**
   * Every column is bound with a non-null binder, so each field and both converter results must be
   * present; a conflicting row is replaced.
   */
  private val __insertionAdapterOfConversationEntity = object : EntityInsertionAdapter<ConversationEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `conversations` (`conversationId`,`conversationType`,`lastMessage`,`conversationWith`,`unreadMessageCount`,`updatedAt`,`tags`,`unreadMentionsCount`,`lastReadMessageId`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: ConversationEntity) {
      statement.bindString(1, entity.conversationId)
      statement.bindString(2, entity.conversationType)
      statement.bindString(3, entity.lastMessage)
      // conversationWith and tags are turned into text by Converterss before binding, and turned
      // back when read.
      statement.bindString(4, __converterss.fromAppEntity(entity.conversationWith))
      statement.bindLong(5, entity.unreadMessageCount.toLong())
      statement.bindLong(6, entity.updatedAt)
      statement.bindString(7, __converterss.fromStringList(entity.tags))
      statement.bindLong(8, entity.unreadMentionsCount.toLong())
      statement.bindString(9, entity.lastReadMessageId)
    }
  }

  /**
   * Arguments bind in order from index 1: an Int binds as an integer, anything else as its
   * toString text. Example: updateUnreadMessageCount("c1", 3) binds 3 as a long at 1 and "c1" as
   * text at 2; a Long argument would bind as text.
   */
  private fun update(sql: String, vararg args: Any) {
    __db.assertNotSuspendingTransaction()
    __db.runInTransaction {
      // The SQL is compiled fresh on every call and closed by use even if execution throws; with
      // no arguments nothing is bound.
      __db.compileStatement(sql).use { _stmt ->
        args.forEachIndexed { i, v -> if (v is Int) _stmt.bindLong(i + 1, v.toLong()) else _stmt.bindString(i + 1, v.toString()) }
        _stmt.executeUpdateDelete()
      }
    }
  }

  /**
   * The statement takes no arguments and is released in the finally below once the list is built.
   */
  public override suspend fun getAllConversations(): List<ConversationEntity> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM `conversations`", 0)
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Each field of each row looks up its column index by name; a missing column makes
      // getColumnIndexOrThrow throw.
      fun column(name: String) = getColumnIndexOrThrow(_cursor, name)
      val _result = ArrayList<ConversationEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(ConversationEntity(_cursor.getString(column("conversationId")),
            _cursor.getString(column("conversationType")), _cursor.getString(column("lastMessage")),
            __converterss.toAppEntity(_cursor.getString(column("conversationWith"))),
            _cursor.getInt(column("unreadMessageCount")), _cursor.getLong(column("updatedAt")),
            __converterss.toStringList(_cursor.getString(column("tags"))),
            _cursor.getInt(column("unreadMentionsCount")), _cursor.getString(column("lastReadMessageId"))))
      }
      return _result
    } finally {
      // Closing and releasing in finally frees both even when building a row throws, for example
      // inside a converter.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Arguments follow the placeholders: the new value first, then the conversation id.
   */
  public override suspend fun updateLastMessage(conversationId: String, lastMessage: String) =
      update("UPDATE `conversations` SET `lastMessage` = ? WHERE `conversationId` = ?", lastMessage, conversationId)

  public override suspend fun updateUnreadMessageCount(conversationId: String, unreadMessageCount: Int) =
      update("UPDATE `conversations` SET `unreadMessageCount` = ? WHERE `conversationId` = ?", unreadMessageCount, conversationId)

  /**
   * All conversations are written in one transaction, so a failure keeps none of them.
   */
  public override suspend fun insertAll(conversations: List<ConversationEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.runInTransaction { __insertionAdapterOfConversationEntity.insert(conversations) }
  }

  /**
   * No arguments are bound; every row of the table is removed.
   */
  public override suspend fun deleteAll() = update("DELETE FROM `conversations`")

  /**
   * Room is asked for no type converters; Converterss is created by the DAO itself.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
