/*
 * Implements the authorization-token DAO on top of Room. The constructor builds one statement
 * adapter per write operation, and each suspend method hands a Callable to CoroutinesRoom.execute.
 * Writes run inside a transaction that commits only if setTransactionSuccessful is reached. Rows
 * are effectively keyed by the isAuthenticated flag, stored as 1 or 0: updates and deletes match
 * on it, and read returns one row with the requested flag. Null strings are bound as SQL NULL, and
 * booleans are read back with nonzero meaning true.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseAuthorizationToken;
import com.salesforce.android.smi.core.internal.data.local.dto.partialEntities.AuthorizationLastEventIdUpdate;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorizationTokenDao_Impl extends AuthorizationTokenDao {
  // One database is shared by every adapter and query below, and all transactions begin and end on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseAuthorizationToken> __insertionAdapterOfDatabaseAuthorizationToken;

  private final EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken> __updateAdapterOfDatabaseAuthorizationToken;

  private final EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken> __deletionAdapterOfDatabaseAuthorizationToken;

  private final EntityDeletionOrUpdateAdapter<AuthorizationLastEventIdUpdate> __updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserVerificationToken;

  public AuthorizationTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseAuthorizationToken = new EntityInsertionAdapter<DatabaseAuthorizationToken>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a table constraint be skipped without raising an
        // error.
        return "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseAuthorizationToken value) {
        // Parameter indices 1 to 3 follow the column order in the INSERT. Each nullable string is
        // bound as NULL rather than passed through.
        if (value.getJwt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJwt());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefreshToken());
        }
        if (value.getLastEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastEventId());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. read reverses this with "!=
        // 0".
        _tmp = value.isAuthenticated() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfDatabaseAuthorizationToken = new EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken>(__db) {
      @Override
      public String createQuery() {
        // Parameters 4 and 5 are bound from the same flag, so this update can never change
        // isAuthenticated. For example, a value with isAuthenticated true overwrites jwt,
        // refreshToken and lastEventId on every row where isAuthenticated = 1.
        return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseAuthorizationToken value) {
        if (value.getJwt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJwt());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefreshToken());
        }
        if (value.getLastEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastEventId());
        }
        final int _tmp;
        _tmp = value.isAuthenticated() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Parameter 5 is the WHERE key, taken from the value's own flag.
        final int _tmp_1;
        _tmp_1 = value.isAuthenticated() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfDatabaseAuthorizationToken = new EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken>(__db) {
      @Override
      public String createQuery() {
        // Only the flag identifies the rows. Deleting any value with isAuthenticated false removes
        // every unauthenticated row, whatever its jwt.
        return "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseAuthorizationToken value) {
        final int _tmp;
        _tmp = value.isAuthenticated() ? 1 : 0;
        stmt.bindLong(1, _tmp);
      }
    };
    this.__updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken = new EntityDeletionOrUpdateAdapter<AuthorizationLastEventIdUpdate>(__db) {
      @Override
      public String createQuery() {
        // This partial update touches only isAuthenticated and lastEventId; jwt and refreshToken
        // keep their stored values. As with the full update, the flag written equals the flag
        // matched.
        return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorizationLastEventIdUpdate value) {
        final int _tmp;
        _tmp = value.isAuthenticated() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getLastEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastEventId());
        }
        final int _tmp_1;
        _tmp_1 = value.isAuthenticated() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteUserVerificationToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The query is fixed, with no parameters. It removes the same rows as deleting a value
        // whose isAuthenticated is true.
        final String _query = "DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated=1";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DatabaseAuthorizationToken obj, Continuation<? super Long> continuation) {
    // Passing true runs the Callable as a transactional write through Room's coroutine support.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in
        // the finally block rolls the write back.
        __db.beginTransaction();
        try {
          final java.lang.Long _result = __insertionAdapterOfDatabaseAuthorizationToken.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseAuthorizationToken> obj,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so one failure rolls back every row.
          // The returned ids follow the input order.
          final List<java.lang.Long> _result = __insertionAdapterOfDatabaseAuthorizationToken.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseAuthorizationToken obj, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed. Because the WHERE clause matches only the
          // flag, this can exceed 1 when several rows share it, or be 0 when none do.
          _total +=__updateAdapterOfDatabaseAuthorizationToken.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseAuthorizationToken obj, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDatabaseAuthorizationToken.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLastEventId(final AuthorizationLastEventIdUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The result is 0 when no row has the update's isAuthenticated value. Nothing is
          // inserted in that case.
          _total +=__updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken.handle(update);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserVerificationToken(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, so later calls can reuse it even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserVerificationToken.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserVerificationToken.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object read(final boolean isAuthenticated,
      Continuation<? super DatabaseAuthorizationToken> continuation) {
    // Without ORDER BY, LIMIT 1 returns whichever matching row SQLite yields first when several
    // share the flag.
    final String _sql = "SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=? LIMIT 1";
    // The pooled query holds one argument slot. It is returned to the pool by release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAuthenticated ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DatabaseAuthorizationToken>() {
      @Override
      public DatabaseAuthorizationToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *. A missing column throws
          // instead of reading the wrong index.
          final int _cursorIndexOfJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "jwt");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfLastEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventId");
          final int _cursorIndexOfIsAuthenticated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuthenticated");
          final DatabaseAuthorizationToken _result;
          // An empty result makes the method return null rather than throw.
          if(_cursor.moveToFirst()) {
            final String _tmpJwt;
            if (_cursor.isNull(_cursorIndexOfJwt)) {
              _tmpJwt = null;
            } else {
              _tmpJwt = _cursor.getString(_cursorIndexOfJwt);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final String _tmpLastEventId;
            if (_cursor.isNull(_cursorIndexOfLastEventId)) {
              _tmpLastEventId = null;
            } else {
              _tmpLastEventId = _cursor.getString(_cursorIndexOfLastEventId);
            }
            final boolean _tmpIsAuthenticated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAuthenticated);
            _tmpIsAuthenticated = _tmp_1 != 0;
            _result = new DatabaseAuthorizationToken(_tmpJwt,_tmpRefreshToken,_tmpLastEventId,_tmpIsAuthenticated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The entity uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
