/*
 * Implements LastDashboardDAO on Room. insert writes an entity through a prepared insertion
 * adapter inside a transaction, and deleteAll empties the table through a pooled shared statement.
 * getLastDashboard reads the rows whose id is 1 back into entities. The insert, delete and query
 * methods first assert they are not inside a suspending transaction, because each blocks the
 * calling thread. One DBTypeConverter instance converts dates in both directions.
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
import com.valriza.pocketpay.db.model.LastDashboardDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for the last_dashboard table, with the date stored as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LastDashboardDAO_Impl implements LastDashboardDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastDashboardDB> __insertionAdapterOfLastDashboardDB;

  private final DBTypeConverter __dBTypeConverter = new DBTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LastDashboardDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastDashboardDB = new EntityInsertionAdapter<LastDashboardDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert that hits a uniqueness conflict delete the conflicting row
        // and write the new one, instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `last_dashboard` (`id`,`dashboard`,`date`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastDashboardDB entity) {
        // Placeholders are 1-based and follow the column list: 1 id, 2 dashboard, 3 date. A null
        // id is bound as SQL NULL, so all three placeholders are always filled.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getDashboard());
        statement.bindLong(3, __dBTypeConverter.fromDateToLong(entity.getDate()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM last_dashboard";
      }
    };
  }

  @Override
  public void insert(final LastDashboardDB lastDashboardDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __insertionAdapterOfLastDashboardDB.insert(lastDashboardDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLastDashboard(final LastDashboardDB lastDashboardDB) {
    // Runs the default body that the LastDashboardDAO interface declares for this method, passing
    // this DAO as the instance it acts on.
    LastDashboardDAO.DefaultImpls.insertLastDashboard(LastDashboardDAO_Impl.this, lastDashboardDB);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to the pool even when the delete throws.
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
  public List<LastDashboardDB> getLastDashboard() {
    final String _sql = "SELECT *FROM last_dashboard WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A plain read needs no transaction. false asks for the cursor as returned rather than a copy,
    // and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once by name before the loop; a column absent from the result throws
      // IllegalArgumentException instead of misreading rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboard");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<LastDashboardDB> _result = new ArrayList<LastDashboardDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _tmpId;
        // A NULL id becomes a null Integer rather than whatever getInt yields for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpDashboard = _cursor.getString(_cursorIndexOfDashboard);
        final Date _tmpDate = __dBTypeConverter.fromLongToDate(_cursor.getLong(_cursorIndexOfDate));
        _result.add(new LastDashboardDB(_tmpId, _tmpDashboard, _tmpDate));
      }
      // When no row has id 1 the loop never runs, and the list is empty rather than null.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the only converter is created directly in this class, so nothing has to be
    // supplied through the database builder.
    return Collections.emptyList();
  }
}
