/*
 * Implements the gallery DAO on Room. Writes go through one INSERT OR REPLACE adapter and one
 * shared DELETE statement, both built once in the constructor and reused by every call. Each write
 * runs inside a transaction through Room's coroutine support. Reads come back as a Flow of
 * LogoModel rows for one imageType, and the Flow reruns its query whenever the LogoModel table is
 * invalidated. Inserting or clearing logos therefore pushes a fresh list to collectors.
 */
package com.brinerio.cricdost.cdgallary.room;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CDGalleryDao_Impl implements CDGalleryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogoModel> __insertionAdapterOfLogoModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CDGalleryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogoModel = new EntityInsertionAdapter<LogoModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row with an existing id overwrite the old one. Example: inserting id
        // "a1" with url u1 and then id "a1" with url u2 leaves one row, holding u2 and the second
        // imageType.
        return "INSERT OR REPLACE INTO `LogoModel` (`id`,`imageUrl`,`imageType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogoModel value) {
        // A null field is bound as SQL NULL. The table declares all three columns NOT NULL with no
        // default, so SQLite aborts such an insert instead of storing the row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getImageType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LogoModel";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LogoModel logo, final Continuation<? super Unit> continuation) {
    // The callable is run with inTransaction set, and the explicit begin and end wrap the insert.
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLogoModel.insert(logo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<LogoModel> logoList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any row fails, none of the list is
          // kept. An empty list commits nothing.
          __insertionAdapterOfLogoModel.insert(logoList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared prepared statement and returns it in finally, after the transaction
        // has ended, so a later deleteAll can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row, whatever its imageType.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<LogoModel>> getCDLogo(final String imageType) {
    final String _sql = "SELECT * FROM LogoModel WHERE imageType = ?";
    // The query is bound once here and kept by the Flow, so every rerun uses the same imageType.
    // It goes back to Room's pool only in finalize, when the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null imageType binds NULL. In SQL, "imageType = NULL" matches no row, so the Flow then
    // emits only empty lists.
    if (imageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageType);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LogoModel"}, new Callable<List<LogoModel>>() {
      @Override
      public List<LogoModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on each run, so the column order of SELECT * does not
          // matter. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          // The list is sized to the row count. An imageType with no rows yields an empty list,
          // never null.
          final List<LogoModel> _result = new ArrayList<LogoModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LogoModel _item;
            _item = new LogoModel();
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setImageUrl(_cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl));
            _item.setImageType(_cursor.isNull(_cursorIndexOfImageType) ? null : _cursor.getString(_cursorIndexOfImageType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
