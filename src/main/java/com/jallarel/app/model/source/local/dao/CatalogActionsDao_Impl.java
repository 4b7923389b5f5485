package com.jallarel.app.model.source.local.dao;

import androidx.room.util.CursorUtil;
import injection.FragmentInjector;

import io.reactivex.Single;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.jallarel.app.model.source.local.entity.catalog.CatalogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.single.SingleFromCallable;

import androidx.room.util.DBUtil;

/**
 * DAO for the catalog_actions table. Reads return a Single that queries on subscription.
 * updateAllActions runs synchronously on the caller's thread.
 */
public final class CatalogActionsDao_Impl implements CatalogActionsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfCatalogAction;
    private final SharedSQLiteStatement __preparedStmtOfUpdateAllActions;

    public CatalogActionsDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCatalogAction = new EntityInsertionAdapter(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                bind(supportSQLiteStatement, (CatalogAction) obj);
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, CatalogAction catalogAction) {
                supportSQLiteStatement.bindLong(1, catalogAction.getId());
                // Booleans are stored as 1/0. Reads below treat any nonzero value as true.
                supportSQLiteStatement.bindLong(2, catalogAction.is_synced() ? 1L : 0L);
                supportSQLiteStatement.bindLong(3, catalogAction.getCatalog_id());
                supportSQLiteStatement.bindLong(4, catalogAction.getAction_type());
                supportSQLiteStatement.bindLong(5, catalogAction.getGroup_id());
                // Null strings go through bindNull, so the column stores SQL NULL rather than an
                // empty string.
                if (catalogAction.getUpdate_date() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, catalogAction.getUpdate_date());
                }
                if (catalogAction.getSynced_time() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, catalogAction.getSynced_time());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. With
                // OR REPLACE, a nonzero id that already exists overwrites that row. For example,
                // id 0 inserts a new row, and id 5 replaces row 5.
                return "INSERT OR REPLACE INTO `catalog_actions` (`id`,`is_synced`,`catalog_id`,`action_type`,`group_id`,`update_date`,`synced_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfUpdateAllActions = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Parameter order: 1 is the new is_synced, 2 is synced_time, 3 is the is_synced
                // value to match. updateAllActions(true, false, t) marks every unsynced row as
                // synced at time t.
                return "UPDATE catalog_actions SET is_synced= ?, synced_time=? WHERE is_synced= ? ";
            }
        };
    }

    public static RoomDatabase getDb(CatalogActionsDao_Impl catalogActionsDao_Impl) {
        return catalogActionsDao_Impl.__db;
    }

    public static EntityInsertionAdapter getInsertionAdapter(CatalogActionsDao_Impl catalogActionsDao_Impl) {
        return catalogActionsDao_Impl.__insertionAdapterOfCatalogAction;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.jallarel.app.model.source.local.dao.CatalogActionsDao
    public Single<Long> insertAction(CatalogAction catalogAction) {
        // The insert runs on each subscription, not when insertAction is called. The emitted value
        // is the rowid of the inserted or replaced row.
        return new SingleFromCallable(new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this).beginTransaction();
                try {
                    Long valueOf = Long.valueOf(CatalogActionsDao_Impl.getInsertionAdapter(CatalogActionsDao_Impl.this).insertAndReturnId(catalogAction));
                    // If insertAndReturnId throws, this line is skipped, and endTransaction in the
                    // finally rolls the insert back.
                    CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this).setTransactionSuccessful();
                    return valueOf;
                } finally {
                    CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this).endTransaction();
                }
            }
        });
    }

    @Override // com.jallarel.app.model.source.local.dao.CatalogActionsDao
    public void updateAllActions(boolean z, boolean z2, String str) {
        // Rejects being called from inside a suspending Room transaction, because this write runs
        // synchronously.
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls. It is released in the outer finally even
        // when the update fails, so the next caller can acquire it again.
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateAllActions.acquire();
        acquire.bindLong(1, z ? 1L : 0L);
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        acquire.bindLong(3, z2 ? 1L : 0L);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateAllActions.release(acquire);
        }
    }

    @Override // com.jallarel.app.model.source.local.dao.CatalogActionsDao
    public Single<List<Integer>> getCatActionBySyncAndType(boolean z, int i) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT catalog_id FROM `catalog_actions`  WHERE `is_synced`=? and action_type=?", 2);
        acquire.bindLong(1, z ? 1L : 0L);
        acquire.bindLong(2, i);
        // Arguments are bound now, at call time, but the query itself runs each time the Single is
        // subscribed.
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            // The query is released only when this callable is garbage-collected, not after
            // call(). The same bound arguments therefore serve every subscription.
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Integer> call() throws Exception {
                Cursor query = DBUtil.query(CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this), acquire, false, null);
                try {
                    // Pre-sized to the row count. No matches give an empty list, not an error.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL catalog_id becomes a null element, so callers that unbox must
                        // expect nulls.
                        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.jallarel.app.model.source.local.dao.CatalogActionsDao
    public Single<List<Integer>> getCatActionByMultiType(int i, int i2, int i3) {
        // The parentheses keep the OR inside the group filter. Without them, AND binds tighter,
        // and rows of type i3 from any group would match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT catalog_id FROM `catalog_actions`  WHERE group_id=? and (action_type=? or action_type=?)", 3);
        acquire.bindLong(1, i);
        acquire.bindLong(2, i2);
        acquire.bindLong(3, i3);
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Integer> call() throws Exception {
                Cursor query = DBUtil.query(CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this), acquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.jallarel.app.model.source.local.dao.CatalogActionsDao
    public Single<List<Integer>> getCatActionByType(int i) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT catalog_id FROM `catalog_actions`  WHERE action_type=?", 1);
        acquire.bindLong(1, i);
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Integer> call() throws Exception {
                Cursor query = DBUtil.query(CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this), acquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.jallarel.app.model.source.local.dao.CatalogActionsDao
    public Single<List<Integer>> getCatActionByType(int i, int i2) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT catalog_id FROM `catalog_actions`  WHERE group_id=? and action_type=?", 2);
        acquire.bindLong(1, i);
        acquire.bindLong(2, i2);
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Integer> call() throws Exception {
                Cursor query = DBUtil.query(CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this), acquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.jallarel.app.model.source.local.dao.CatalogActionsDao
    public Single<List<Integer>> getCatActionByMultiType(int i, int i2) {
        // Passing the same type twice behaves like the single-type query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT catalog_id FROM `catalog_actions`  WHERE (action_type=? or action_type=?)", 2);
        acquire.bindLong(1, i);
        acquire.bindLong(2, i2);
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Integer> call() throws Exception {
                Cursor query = DBUtil.query(CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this), acquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.jallarel.app.model.source.local.dao.CatalogActionsDao
    public Single<List<CatalogAction>> getCatActionsBySync(boolean z) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `catalog_actions`  WHERE `is_synced`=?", 1);
        acquire.bindLong(1, z ? 1L : 0L);
        return RxRoom.createSingle(new Callable<List<CatalogAction>>() {
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<CatalogAction> call() throws Exception {
                Cursor query = DBUtil.query(CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this), acquire, false, null);
                try {
                    // Column positions are resolved by name once, before the loop, so the column
                    // order of SELECT * does not matter.
                    int d = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int d2 = CursorUtil.getColumnIndexOrThrow(query, "is_synced");
                    int d3 = CursorUtil.getColumnIndexOrThrow(query, "catalog_id");
                    int d4 = CursorUtil.getColumnIndexOrThrow(query, "action_type");
                    int d5 = CursorUtil.getColumnIndexOrThrow(query, "group_id");
                    int d6 = CursorUtil.getColumnIndexOrThrow(query, "update_date");
                    int d7 = CursorUtil.getColumnIndexOrThrow(query, "synced_time");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Only update_date and synced_time can come back null. Every other column
                        // is read with getInt.
                        arrayList.add(new CatalogAction(query.getInt(d), query.getInt(d2) != 0, query.getInt(d3), query.getInt(d4), query.getInt(d5), query.isNull(d6) ? null : query.getString(d6), query.isNull(d7) ? null : query.getString(d7)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.jallarel.app.model.source.local.dao.CatalogActionsDao
    public Single<List<Integer>> getCatActionBySyncAndType(boolean z, int i, int i2) {
        // All three conditions must hold: the sync state, the group and the type.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT catalog_id FROM `catalog_actions`  WHERE `is_synced`=? and group_id=? and action_type=?", 3);
        acquire.bindLong(1, z ? 1L : 0L);
        acquire.bindLong(2, i);
        acquire.bindLong(3, i2);
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Integer> call() throws Exception {
                Cursor query = DBUtil.query(CatalogActionsDao_Impl.getDb(CatalogActionsDao_Impl.this), acquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }
}
