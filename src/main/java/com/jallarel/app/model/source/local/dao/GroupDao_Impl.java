package com.jallarel.app.model.source.local.dao;

import androidx.room.util.CursorUtil;
import injection.FragmentInjector;

import io.reactivex.Flowable;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RxRoom;

import com.jallarel.app.model.source.local.entity.Coupons;
import com.jallarel.app.model.source.local.entity.CouponsTypeConverter;
import com.jallarel.app.model.source.local.entity.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

/**
 * Data-access object for the `group` table. Writes go through single-statement transactions, and
 * reads return results built from a Callable over the same table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCounter;

  private final SharedSQLiteStatement __preparedStmtOfTruncateTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  // One converter instance is shared by the insert adapter and both read loops. It turns the
  // coupon list into a string and back.
  private final CouponsTypeConverter __couponsTypeConverter = new CouponsTypeConverter();

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique key is deleted and rewritten as a
        // whole, so every one of the 44 columns takes the value from the new Group. A stale or
        // partly filled Group overwrites the stored values, including counter and isPinned.
        return "INSERT OR REPLACE INTO `group` (`promotionScore`,`isOwner`,`termsAccepted`,`dpUrl`,`isVisitor`,`numOfCoins`,`groupId`,`groupName`,`chatNumber`,`lastCatalogueName`,`counter`,`lastCatalogueTime`,`createdDate`,`groupInviteLink`,`participantInviteLink`,`shortInfo`,`isPublic`,`ownerId`,`ownerName`,`ownerDp`,`city`,`categoryName`,`verificationType`,`ownerStatus`,`categories`,`groupPlan`,`isCodFree`,`isCodAvailable`,`salePer`,`isShippingFree`,`groupCatalogCreativeUrl`,`groupVideoId`,`maxMargin`,`maxCashbackPerOrder`,`returnPolicyNum`,`isPinned`,`isShipsafeEnabled`,`groupReviewCreativeUrl`,`commentCount`,`reviewCount`,`offerJson`,`actionString`,`actionType`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        stmt.bindLong(1, value.getPromotionScore());
        // Booleans are stored as integers, with 1 for true and 0 for false. The read loops treat
        // any nonzero value as true.
        final int _tmp = value.isOwner() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getTermsAccepted() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getDpUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDpUrl());
        }
        final int _tmp_2 = value.isVisitor() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getNumOfCoins());
        stmt.bindLong(7, value.getGroupId());
        if (value.getGroupName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupName());
        }
        if (value.getChatNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChatNumber());
        }
        if (value.getLastCatalogueName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastCatalogueName());
        }
        stmt.bindLong(11, value.getCounter());
        if (value.getLastCatalogueTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastCatalogueTime());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedDate());
        }
        if (value.getGroupInviteLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGroupInviteLink());
        }
        if (value.getParticipantInviteLink() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getParticipantInviteLink());
        }
        if (value.getShortInfo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShortInfo());
        }
        final int _tmp_3 = value.isPublic() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        stmt.bindLong(18, value.getOwnerId());
        if (value.getOwnerName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOwnerName());
        }
        if (value.getOwnerDp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOwnerDp());
        }
        if (value.getCity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCity());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCategoryName());
        }
        stmt.bindLong(23, value.getVerificationType());
        stmt.bindLong(24, value.getOwnerStatus());
        if (value.getCategories() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCategories());
        }
        stmt.bindLong(26, value.getGroupPlan());
        final int _tmp_4 = value.isCodFree() ? 1 : 0;
        stmt.bindLong(27, _tmp_4);
        final int _tmp_5 = value.isCodAvailable() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
        // salePer is stored as a double and read back with getFloat. A float widens to double
        // exactly, so a value written from a float returns unchanged.
        stmt.bindDouble(29, value.getSalePer());
        final int _tmp_6 = value.isShippingFree() ? 1 : 0;
        stmt.bindLong(30, _tmp_6);
        if (value.getGroupCatalogCreativeUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getGroupCatalogCreativeUrl());
        }
        if (value.getGroupVideoId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getGroupVideoId());
        }
        stmt.bindDouble(33, value.getMaxMargin());
        stmt.bindLong(34, value.getMaxCashbackPerOrder());
        stmt.bindLong(35, value.getReturnPolicyNum());
        final int _tmp_7 = value.isPinned() ? 1 : 0;
        stmt.bindLong(36, _tmp_7);
        final int _tmp_8 = value.isShipsafeEnabled() ? 1 : 0;
        stmt.bindLong(37, _tmp_8);
        if (value.getGroupReviewCreativeUrl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getGroupReviewCreativeUrl());
        }
        stmt.bindLong(39, value.getCommentCount());
        stmt.bindLong(40, value.getReviewCount());
        // The coupon list is stored as a single string produced by the converter. If the converter
        // yields null, the column is written as NULL.
        final String _tmp_9 = __couponsTypeConverter.fromList(value.getOfferJson());
        if (_tmp_9 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_9);
        }
        if (value.getActionString() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getActionString());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getActionType());
        }
        // categoryId is the only nullable number. Null is stored as NULL rather than 0, so readers
        // can tell "no category" apart from category 0.
        if (value.getCategoryId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getCategoryId());
        }
      }
    };
    this.__preparedStmtOfUpdateCounter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement text is fixed. Only the two bound values change between calls, which lets
        // one prepared statement be shared.
        final String _query = "UPDATE `group` SET counter = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfTruncateTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `group`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement text is fixed. Only the bound groupId changes between calls, which lets
        // one prepared statement be shared.
        final String _query = "DELETE FROM `group` where groupId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertGroup(final Group group) {
    // This runs before any statement is taken or transaction opened, so a disallowed caller fails
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    // Wrapping even a single insert in a transaction means a failure inside insert leaves nothing
    // written. endTransaction rolls back unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCounter(final int groupId, final int counter) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the try and always handed back in the outer finally,
    // even when the update throws. Otherwise later calls could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCounter.acquire();
    int _argIndex = 1;
    // counter goes to index 1 and groupId to index 2, matching SET counter = ? WHERE groupId = ?.
    // Swapping the two would still run without error but would update the wrong row.
    _stmt.bindLong(_argIndex, counter);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        // This is the number of rows changed. It is 0 when no group has this groupId, and callers
        // can use that to tell that nothing was updated.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release comes after endTransaction, so the statement is returned only once the transaction
      // has been committed or rolled back.
      __preparedStmtOfUpdateCounter.release(_stmt);
    }
  }

  @Override
  public void truncateTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncateTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is discarded. An already empty table completes without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfTruncateTable.release(_stmt);
    }
  }

  @Override
  public void insertAllGroups(final List<Group> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroup(final int groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    int _argIndex = 1;
    // The single placeholder in "where groupId=?" is index 1.
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  @Override
  public Flowable getAllGroups() {
    // isPinned desc puts pinned rows (1) before unpinned ones (0). lastCatalogueTime is read and
    // written as text, so it sorts by string comparison. For example, "9" sorts ahead of "10" in
    // descending order, so the order is only chronological for fixed-width values. SQLite treats
    // NULL as the smallest value, so rows with no lastCatalogueTime come last within each pinned
    // group.
    final String _sql = "SELECT * FROM `group` ORDER BY `isPinned` desc,`lastCatalogueTime` desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names `group`, which is the only table this query reads.
    return RxRoom.createFlowable(__db, new String[]{"group"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        // Each run of call() opens a fresh cursor, so every result reflects the table as it is at
        // that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per call, outside the row loop. A change
          // in column order in SELECT * therefore does not shift the values read.
          final int _cursorIndexOfPromotionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionScore");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAccepted");
          final int _cursorIndexOfDpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dpUrl");
          final int _cursorIndexOfIsVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisitor");
          final int _cursorIndexOfNumOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfCoins");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfChatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chatNumber");
          final int _cursorIndexOfLastCatalogueName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCatalogueName");
          final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
          final int _cursorIndexOfLastCatalogueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCatalogueTime");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfGroupInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "groupInviteLink");
          final int _cursorIndexOfParticipantInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "participantInviteLink");
          final int _cursorIndexOfShortInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shortInfo");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfOwnerDp = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDp");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfVerificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationType");
          final int _cursorIndexOfOwnerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerStatus");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfGroupPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPlan");
          final int _cursorIndexOfIsCodFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isCodFree");
          final int _cursorIndexOfIsCodAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCodAvailable");
          final int _cursorIndexOfSalePer = CursorUtil.getColumnIndexOrThrow(_cursor, "salePer");
          final int _cursorIndexOfIsShippingFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isShippingFree");
          final int _cursorIndexOfGroupCatalogCreativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCatalogCreativeUrl");
          final int _cursorIndexOfGroupVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupVideoId");
          final int _cursorIndexOfMaxMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMargin");
          final int _cursorIndexOfMaxCashbackPerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCashbackPerOrder");
          final int _cursorIndexOfReturnPolicyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "returnPolicyNum");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsShipsafeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isShipsafeEnabled");
          final int _cursorIndexOfGroupReviewCreativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "groupReviewCreativeUrl");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfOfferJson = CursorUtil.getColumnIndexOrThrow(_cursor, "offerJson");
          final int _cursorIndexOfActionString = CursorUtil.getColumnIndexOrThrow(_cursor, "actionString");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpPromotionScore;
            _tmpPromotionScore = _cursor.getInt(_cursorIndexOfPromotionScore);
            final boolean _tmpIsOwner;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
            // Any nonzero stored value reads as true, not only 1.
            _tmpIsOwner = _tmp != 0;
            final boolean _tmpTermsAccepted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTermsAccepted);
            _tmpTermsAccepted = _tmp_1 != 0;
            final String _tmpDpUrl;
            if (_cursor.isNull(_cursorIndexOfDpUrl)) {
              _tmpDpUrl = null;
            } else {
              _tmpDpUrl = _cursor.getString(_cursorIndexOfDpUrl);
            }
            final boolean _tmpIsVisitor;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisitor);
            _tmpIsVisitor = _tmp_2 != 0;
            final int _tmpNumOfCoins;
            _tmpNumOfCoins = _cursor.getInt(_cursorIndexOfNumOfCoins);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpChatNumber;
            if (_cursor.isNull(_cursorIndexOfChatNumber)) {
              _tmpChatNumber = null;
            } else {
              _tmpChatNumber = _cursor.getString(_cursorIndexOfChatNumber);
            }
            final String _tmpLastCatalogueName;
            if (_cursor.isNull(_cursorIndexOfLastCatalogueName)) {
              _tmpLastCatalogueName = null;
            } else {
              _tmpLastCatalogueName = _cursor.getString(_cursorIndexOfLastCatalogueName);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
            final String _tmpLastCatalogueTime;
            if (_cursor.isNull(_cursorIndexOfLastCatalogueTime)) {
              _tmpLastCatalogueTime = null;
            } else {
              _tmpLastCatalogueTime = _cursor.getString(_cursorIndexOfLastCatalogueTime);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final String _tmpGroupInviteLink;
            if (_cursor.isNull(_cursorIndexOfGroupInviteLink)) {
              _tmpGroupInviteLink = null;
            } else {
              _tmpGroupInviteLink = _cursor.getString(_cursorIndexOfGroupInviteLink);
            }
            final String _tmpParticipantInviteLink;
            if (_cursor.isNull(_cursorIndexOfParticipantInviteLink)) {
              _tmpParticipantInviteLink = null;
            } else {
              _tmpParticipantInviteLink = _cursor.getString(_cursorIndexOfParticipantInviteLink);
            }
            final String _tmpShortInfo;
            if (_cursor.isNull(_cursorIndexOfShortInfo)) {
              _tmpShortInfo = null;
            } else {
              _tmpShortInfo = _cursor.getString(_cursorIndexOfShortInfo);
            }
            final boolean _tmpIsPublic;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_3 != 0;
            final int _tmpOwnerId;
            _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpOwnerDp;
            if (_cursor.isNull(_cursorIndexOfOwnerDp)) {
              _tmpOwnerDp = null;
            } else {
              _tmpOwnerDp = _cursor.getString(_cursorIndexOfOwnerDp);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final int _tmpVerificationType;
            _tmpVerificationType = _cursor.getInt(_cursorIndexOfVerificationType);
            final int _tmpOwnerStatus;
            _tmpOwnerStatus = _cursor.getInt(_cursorIndexOfOwnerStatus);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            final int _tmpGroupPlan;
            _tmpGroupPlan = _cursor.getInt(_cursorIndexOfGroupPlan);
            final boolean _tmpIsCodFree;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCodFree);
            _tmpIsCodFree = _tmp_4 != 0;
            final boolean _tmpIsCodAvailable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCodAvailable);
            _tmpIsCodAvailable = _tmp_5 != 0;
            final float _tmpSalePer;
            _tmpSalePer = _cursor.getFloat(_cursorIndexOfSalePer);
            final boolean _tmpIsShippingFree;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsShippingFree);
            _tmpIsShippingFree = _tmp_6 != 0;
            final String _tmpGroupCatalogCreativeUrl;
            if (_cursor.isNull(_cursorIndexOfGroupCatalogCreativeUrl)) {
              _tmpGroupCatalogCreativeUrl = null;
            } else {
              _tmpGroupCatalogCreativeUrl = _cursor.getString(_cursorIndexOfGroupCatalogCreativeUrl);
            }
            final String _tmpGroupVideoId;
            if (_cursor.isNull(_cursorIndexOfGroupVideoId)) {
              _tmpGroupVideoId = null;
            } else {
              _tmpGroupVideoId = _cursor.getString(_cursorIndexOfGroupVideoId);
            }
            final float _tmpMaxMargin;
            _tmpMaxMargin = _cursor.getFloat(_cursorIndexOfMaxMargin);
            final int _tmpMaxCashbackPerOrder;
            _tmpMaxCashbackPerOrder = _cursor.getInt(_cursorIndexOfMaxCashbackPerOrder);
            final int _tmpReturnPolicyNum;
            _tmpReturnPolicyNum = _cursor.getInt(_cursorIndexOfReturnPolicyNum);
            final boolean _tmpIsPinned;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_7 != 0;
            final boolean _tmpIsShipsafeEnabled;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsShipsafeEnabled);
            _tmpIsShipsafeEnabled = _tmp_8 != 0;
            final String _tmpGroupReviewCreativeUrl;
            if (_cursor.isNull(_cursorIndexOfGroupReviewCreativeUrl)) {
              _tmpGroupReviewCreativeUrl = null;
            } else {
              _tmpGroupReviewCreativeUrl = _cursor.getString(_cursorIndexOfGroupReviewCreativeUrl);
            }
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final int _tmpReviewCount;
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            final List<Coupons> _tmpOfferJson;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfOfferJson)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfOfferJson);
            }
            // fromString runs even when the column is NULL, so _tmp_9 can be null. Whatever the
            // converter returns for null becomes the Group's offer list.
            _tmpOfferJson = __couponsTypeConverter.fromString(_tmp_9);
            final String _tmpActionString;
            if (_cursor.isNull(_cursorIndexOfActionString)) {
              _tmpActionString = null;
            } else {
              _tmpActionString = _cursor.getString(_cursorIndexOfActionString);
            }
            final String _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              // A NULL categoryId stays null instead of becoming 0, which keeps the distinction
              // made when it was written.
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // The constructor arguments follow the same 44-column order as the insert. A Group
            // constructor with a reordered signature would silently swap fields of the same type.
            _result.add(new Group(_tmpPromotionScore,_tmpIsOwner,_tmpTermsAccepted,_tmpDpUrl,_tmpIsVisitor,_tmpNumOfCoins,_tmpGroupId,_tmpGroupName,_tmpChatNumber,_tmpLastCatalogueName,_tmpCounter,_tmpLastCatalogueTime,_tmpCreatedDate,_tmpGroupInviteLink,_tmpParticipantInviteLink,_tmpShortInfo,_tmpIsPublic,_tmpOwnerId,_tmpOwnerName,_tmpOwnerDp,_tmpCity,_tmpCategoryName,_tmpVerificationType,_tmpOwnerStatus,_tmpCategories,_tmpGroupPlan,_tmpIsCodFree,_tmpIsCodAvailable,_tmpSalePer,_tmpIsShippingFree,_tmpGroupCatalogCreativeUrl,_tmpGroupVideoId,_tmpMaxMargin,_tmpMaxCashbackPerOrder,_tmpReturnPolicyNum,_tmpIsPinned,_tmpIsShipsafeEnabled,_tmpGroupReviewCreativeUrl,_tmpCommentCount,_tmpReviewCount,_tmpOfferJson,_tmpActionString,_tmpActionType,_tmpCategoryId));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row or building a Group
          // throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // call() may run more than once, but the statement is released only here. That is why it
        // must not be released at the end of call().
        _statement.release();
      }
    });
  }

  @Override
  public Flowable getMyGroups(final boolean isOwner) {
    // Unlike getAllGroups, this query ignores isPinned, so pinned groups get no priority here. It
    // orders by the text in lastCatalogueTime, newest string first.
    final String _sql = "SELECT * FROM `group`  WHERE `isOwner`=?  ORDER BY `lastCatalogueTime` desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isOwner ? 1 : 0;
    // The flag is bound as exactly 1 or 0, so it matches only rows whose isOwner holds that exact
    // value. Rows written through the insert adapter always hold 1 or 0. A row holding another
    // nonzero value would read back as true but would not match isOwner = true.
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(__db, new String[]{"group"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        // Each run of call() opens a fresh cursor with the already-bound isOwner value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPromotionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionScore");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAccepted");
          final int _cursorIndexOfDpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dpUrl");
          final int _cursorIndexOfIsVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisitor");
          final int _cursorIndexOfNumOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfCoins");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfChatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chatNumber");
          final int _cursorIndexOfLastCatalogueName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCatalogueName");
          final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
          final int _cursorIndexOfLastCatalogueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCatalogueTime");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfGroupInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "groupInviteLink");
          final int _cursorIndexOfParticipantInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "participantInviteLink");
          final int _cursorIndexOfShortInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shortInfo");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfOwnerDp = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDp");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfVerificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationType");
          final int _cursorIndexOfOwnerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerStatus");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfGroupPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPlan");
          final int _cursorIndexOfIsCodFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isCodFree");
          final int _cursorIndexOfIsCodAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCodAvailable");
          final int _cursorIndexOfSalePer = CursorUtil.getColumnIndexOrThrow(_cursor, "salePer");
          final int _cursorIndexOfIsShippingFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isShippingFree");
          final int _cursorIndexOfGroupCatalogCreativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCatalogCreativeUrl");
          final int _cursorIndexOfGroupVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupVideoId");
          final int _cursorIndexOfMaxMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMargin");
          final int _cursorIndexOfMaxCashbackPerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCashbackPerOrder");
          final int _cursorIndexOfReturnPolicyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "returnPolicyNum");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsShipsafeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isShipsafeEnabled");
          final int _cursorIndexOfGroupReviewCreativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "groupReviewCreativeUrl");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfOfferJson = CursorUtil.getColumnIndexOrThrow(_cursor, "offerJson");
          final int _cursorIndexOfActionString = CursorUtil.getColumnIndexOrThrow(_cursor, "actionString");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // The list is presized to the row count, so no matching rows yields an empty list, never
          // null.
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpPromotionScore;
            _tmpPromotionScore = _cursor.getInt(_cursorIndexOfPromotionScore);
            final boolean _tmpIsOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_1 != 0;
            final boolean _tmpTermsAccepted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTermsAccepted);
            _tmpTermsAccepted = _tmp_2 != 0;
            final String _tmpDpUrl;
            if (_cursor.isNull(_cursorIndexOfDpUrl)) {
              _tmpDpUrl = null;
            } else {
              _tmpDpUrl = _cursor.getString(_cursorIndexOfDpUrl);
            }
            final boolean _tmpIsVisitor;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVisitor);
            _tmpIsVisitor = _tmp_3 != 0;
            final int _tmpNumOfCoins;
            _tmpNumOfCoins = _cursor.getInt(_cursorIndexOfNumOfCoins);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpChatNumber;
            if (_cursor.isNull(_cursorIndexOfChatNumber)) {
              _tmpChatNumber = null;
            } else {
              _tmpChatNumber = _cursor.getString(_cursorIndexOfChatNumber);
            }
            final String _tmpLastCatalogueName;
            if (_cursor.isNull(_cursorIndexOfLastCatalogueName)) {
              _tmpLastCatalogueName = null;
            } else {
              _tmpLastCatalogueName = _cursor.getString(_cursorIndexOfLastCatalogueName);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
            final String _tmpLastCatalogueTime;
            if (_cursor.isNull(_cursorIndexOfLastCatalogueTime)) {
              _tmpLastCatalogueTime = null;
            } else {
              _tmpLastCatalogueTime = _cursor.getString(_cursorIndexOfLastCatalogueTime);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final String _tmpGroupInviteLink;
            if (_cursor.isNull(_cursorIndexOfGroupInviteLink)) {
              _tmpGroupInviteLink = null;
            } else {
              _tmpGroupInviteLink = _cursor.getString(_cursorIndexOfGroupInviteLink);
            }
            final String _tmpParticipantInviteLink;
            if (_cursor.isNull(_cursorIndexOfParticipantInviteLink)) {
              _tmpParticipantInviteLink = null;
            } else {
              _tmpParticipantInviteLink = _cursor.getString(_cursorIndexOfParticipantInviteLink);
            }
            final String _tmpShortInfo;
            if (_cursor.isNull(_cursorIndexOfShortInfo)) {
              _tmpShortInfo = null;
            } else {
              _tmpShortInfo = _cursor.getString(_cursorIndexOfShortInfo);
            }
            final boolean _tmpIsPublic;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_4 != 0;
            final int _tmpOwnerId;
            _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpOwnerDp;
            if (_cursor.isNull(_cursorIndexOfOwnerDp)) {
              _tmpOwnerDp = null;
            } else {
              _tmpOwnerDp = _cursor.getString(_cursorIndexOfOwnerDp);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final int _tmpVerificationType;
            _tmpVerificationType = _cursor.getInt(_cursorIndexOfVerificationType);
            final int _tmpOwnerStatus;
            _tmpOwnerStatus = _cursor.getInt(_cursorIndexOfOwnerStatus);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            final int _tmpGroupPlan;
            _tmpGroupPlan = _cursor.getInt(_cursorIndexOfGroupPlan);
            final boolean _tmpIsCodFree;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCodFree);
            _tmpIsCodFree = _tmp_5 != 0;
            final boolean _tmpIsCodAvailable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsCodAvailable);
            _tmpIsCodAvailable = _tmp_6 != 0;
            final float _tmpSalePer;
            _tmpSalePer = _cursor.getFloat(_cursorIndexOfSalePer);
            final boolean _tmpIsShippingFree;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsShippingFree);
            _tmpIsShippingFree = _tmp_7 != 0;
            final String _tmpGroupCatalogCreativeUrl;
            if (_cursor.isNull(_cursorIndexOfGroupCatalogCreativeUrl)) {
              _tmpGroupCatalogCreativeUrl = null;
            } else {
              _tmpGroupCatalogCreativeUrl = _cursor.getString(_cursorIndexOfGroupCatalogCreativeUrl);
            }
            final String _tmpGroupVideoId;
            if (_cursor.isNull(_cursorIndexOfGroupVideoId)) {
              _tmpGroupVideoId = null;
            } else {
              _tmpGroupVideoId = _cursor.getString(_cursorIndexOfGroupVideoId);
            }
            final float _tmpMaxMargin;
            _tmpMaxMargin = _cursor.getFloat(_cursorIndexOfMaxMargin);
            final int _tmpMaxCashbackPerOrder;
            _tmpMaxCashbackPerOrder = _cursor.getInt(_cursorIndexOfMaxCashbackPerOrder);
            final int _tmpReturnPolicyNum;
            _tmpReturnPolicyNum = _cursor.getInt(_cursorIndexOfReturnPolicyNum);
            final boolean _tmpIsPinned;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_8 != 0;
            final boolean _tmpIsShipsafeEnabled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsShipsafeEnabled);
            _tmpIsShipsafeEnabled = _tmp_9 != 0;
            final String _tmpGroupReviewCreativeUrl;
            if (_cursor.isNull(_cursorIndexOfGroupReviewCreativeUrl)) {
              _tmpGroupReviewCreativeUrl = null;
            } else {
              _tmpGroupReviewCreativeUrl = _cursor.getString(_cursorIndexOfGroupReviewCreativeUrl);
            }
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final int _tmpReviewCount;
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            final List<Coupons> _tmpOfferJson;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOfferJson)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfOfferJson);
            }
            // fromString runs even when the column is NULL, so _tmp_10 can be null. Whatever the
            // converter returns for null becomes the Group's offer list.
            _tmpOfferJson = __couponsTypeConverter.fromString(_tmp_10);
            final String _tmpActionString;
            if (_cursor.isNull(_cursorIndexOfActionString)) {
              _tmpActionString = null;
            } else {
              _tmpActionString = _cursor.getString(_cursorIndexOfActionString);
            }
            final String _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // The constructor arguments follow the same 44-column order as the insert. A Group
            // constructor with a reordered signature would silently swap fields of the same type.
            _result.add(new Group(_tmpPromotionScore,_tmpIsOwner,_tmpTermsAccepted,_tmpDpUrl,_tmpIsVisitor,_tmpNumOfCoins,_tmpGroupId,_tmpGroupName,_tmpChatNumber,_tmpLastCatalogueName,_tmpCounter,_tmpLastCatalogueTime,_tmpCreatedDate,_tmpGroupInviteLink,_tmpParticipantInviteLink,_tmpShortInfo,_tmpIsPublic,_tmpOwnerId,_tmpOwnerName,_tmpOwnerDp,_tmpCity,_tmpCategoryName,_tmpVerificationType,_tmpOwnerStatus,_tmpCategories,_tmpGroupPlan,_tmpIsCodFree,_tmpIsCodAvailable,_tmpSalePer,_tmpIsShippingFree,_tmpGroupCatalogCreativeUrl,_tmpGroupVideoId,_tmpMaxMargin,_tmpMaxCashbackPerOrder,_tmpReturnPolicyNum,_tmpIsPinned,_tmpIsShipsafeEnabled,_tmpGroupReviewCreativeUrl,_tmpCommentCount,_tmpReviewCount,_tmpOfferJson,_tmpActionString,_tmpActionType,_tmpCategoryId));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row or building a Group
          // throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No converters need to be supplied from outside, because CouponsTypeConverter is created
  // directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
