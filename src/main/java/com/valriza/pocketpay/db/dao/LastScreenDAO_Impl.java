/*
 * Implements LastScreenDAO on Room. insert writes one entity inside a transaction with conflict
 * replacement, and deleteAll clears the table through a pooled shared statement. getLastScreen
 * maps the rows keyed 1 back into entities. lastSeen crosses a DBTypeConverter as a long in both
 * directions. The insert, delete and query methods first assert they are not inside a suspending
 * transaction, since each blocks the calling thread.
 */
package com.valriza.pocketpay.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valriza.pocketpay.db.converters.DBTypeConverter;
import com.valriza.pocketpay.db.model.LastScreenDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for the last_screen table: id, displayName and lastSeen are stored in unused_id,
 * screen_name and last_seen.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LastScreenDAO_Impl implements LastScreenDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastScreenDB> __insertionAdapterOfLastScreenDB;

  private final DBTypeConverter __dBTypeConverter = new DBTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LastScreenDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastScreenDB = new EntityInsertionAdapter<LastScreenDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict SQLite removes the existing row and writes this one, so saving
        // again overwrites instead of throwing.
        return "INSERT OR REPLACE INTO `last_screen` (`unused_id`,`screen_name`,`last_seen`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastScreenDB entity) {
        // The placeholder order follows the column list; a null id is bound as SQL NULL, so every
        // placeholder is filled.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getDisplayName());
        // The converter's long is what the column stores, and getLastScreen turns it back through
        // the same converter instance.
        statement.bindLong(3, __dBTypeConverter.fromDateToLong(entity.getLastSeen()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM last_screen";
      }
    };
  }

  @Override
  public void insert(final LastScreenDB lastScreenDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, and endTransaction then rolls the write
      // back.
      __insertionAdapterOfLastScreenDB.insert(lastScreenDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLastScreen(final LastScreenDB lastScreenDB) {
    // Runs the default body that the LastScreenDAO interface declares for this method, with this
    // DAO as the instance it acts on.
    LastScreenDAO.DefaultImpls.insertLastScreen(LastScreenDAO_Impl.this, lastScreenDB);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally after the transaction ends, so it goes back to the pool
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LastScreenDB> getLastScreen() {
    // The filter is on unused_id, the column that holds the entity id, so a row saved with id 2,
    // for example, never comes back from this query.
    final String _sql = "SELECT *FROM last_screen WHERE unused_id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once; if the result lacks a column, IllegalArgumentException
      // is thrown before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "unused_id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen");
      final List<LastScreenDB> _result = new ArrayList<LastScreenDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _tmpId;
        // A NULL column becomes a null Integer, keeping it distinct from an id of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        final Date _tmpLastSeen = __dBTypeConverter.fromLongToDate(_cursor.getLong(_cursorIndexOfLastSeen));
        _result.add(new LastScreenDB(_tmpId, _tmpDisplayName, _tmpLastSeen));
      }
      // With no matching row the result is an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be provided from outside, since this class creates its DBTypeConverter
    // itself.
    return Collections.emptyList();
  }
}
