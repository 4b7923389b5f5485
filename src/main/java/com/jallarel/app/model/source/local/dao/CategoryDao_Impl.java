package com.jallarel.app.model.source.local.dao;

import androidx.room.util.CursorUtil;
import injection.FragmentInjector;

import io.reactivex.Flowable;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.jallarel.app.model.source.local.entity.ChildCategoriesConverter;
import com.jallarel.app.model.source.local.entity.NewCategories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

/**
 * DAO for the categories table. Child categories are flattened into one string column through
 * ChildCategoriesConverter.
 */
public final class CategoryDao_Impl implements CategoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfNewCategories;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;
    private final ChildCategoriesConverter __childCategoriesConverter = new ChildCategoriesConverter();

    public CategoryDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNewCategories = new EntityInsertionAdapter(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                bind(supportSQLiteStatement, (NewCategories) obj);
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, NewCategories newCategories) {
                supportSQLiteStatement.bindLong(1, newCategories.getCategoryId());
                if (newCategories.getCategoryName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, newCategories.getCategoryName());
                }
                if (newCategories.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, newCategories.getImageUrl());
                }
                // The converter serializes the child list into column 4. A null result is stored
                // as SQL NULL.
                String fromArrayList = CategoryDao_Impl.getChildCategoriesConverter(CategoryDao_Impl.this).toString(newCategories.getChildCategories());
                if (fromArrayList == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, fromArrayList);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // A row that conflicts with an existing one replaces it instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `categories` (`categoryId`,`categoryName`,`imageUrl`,`childCategories`) VALUES (?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM categories";
            }
        };
    }

    public static ChildCategoriesConverter getChildCategoriesConverter(CategoryDao_Impl categoryDao_Impl) {
        return categoryDao_Impl.__childCategoriesConverter;
    }

    public static RoomDatabase getDb(CategoryDao_Impl categoryDao_Impl) {
        return categoryDao_Impl.__db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.jallarel.app.model.source.local.dao.CategoryDao
    public void deleteAllCategories() {
        // Rejects being called from inside a suspending Room transaction, because this delete runs
        // synchronously.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllCategories.acquire();
        try {
            // The whole table is cleared inside one transaction. The shared statement is released
            // in the outer finally even if the delete fails.
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllCategories.release(acquire);
        }
    }

    @Override // com.jallarel.app.model.source.local.dao.CategoryDao
    public Flowable getAllCategories() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0);
        // The Flowable is tied to the categories table. It re-runs the query and emits a fresh
        // list after changes such as insertCategories or deleteAllCategories.
        return RxRoom.createFlowable(this.__db, new String[]{"categories"}, new Callable<List<NewCategories>>() {
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<NewCategories> call() throws Exception {
                Cursor query = DBUtil.query(CategoryDao_Impl.getDb(CategoryDao_Impl.this), acquire, false, null);
                try {
                    int d = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    int d2 = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
                    // Column positions are resolved by name once, before the loop, so the column
                    // order of SELECT * does not matter.
                    int d3 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int d4 = CursorUtil.getColumnIndexOrThrow(query, "childCategories");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL childCategories column reaches fromString as null. How that maps
                        // to a list is up to the converter.
                        arrayList.add(new NewCategories(query.getInt(d), query.isNull(d2) ? null : query.getString(d2), query.isNull(d3) ? null : query.getString(d3), CategoryDao_Impl.getChildCategoriesConverter(CategoryDao_Impl.this).fromString(query.isNull(d4) ? null : query.getString(d4))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.jallarel.app.model.source.local.dao.CategoryDao
    public void insertCategories(List<NewCategories> list) {
        this.__db.assertNotSuspendingTransaction();
        // The whole list is inserted in one transaction. If any item fails, the finally ends the
        // transaction without success, and none of the list is kept. An empty list commits
        // nothing.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNewCategories.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
