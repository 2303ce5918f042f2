/*
 * Reads and writes ContactMergeRow objects in the ContactRow table through the database passed to
 * the constructor. Two insertion adapters bind the nine columns the same way and differ only in
 * conflict handling. One aborts when an id already exists and returns the new ids; the other
 * replaces the existing row. Every write runs inside a database transaction. Every read maps
 * cursor rows back into ContactMergeRow by column name and then releases the cursor and the query.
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

import com.valriza.pocketpay.db.model.ContactMergeRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDAO_Impl implements ContactsDAO {
  // Every adapter, shared statement, query and transaction in this class goes through this
  // database.
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT and is called only by insertContactsAll.
  private final EntityInsertionAdapter<ContactMergeRow> __insertionAdapterOfContactMergeRow;

  // Binds the same way but uses INSERT OR REPLACE; it is called by upsertContactsAll and
  // insertOrReplace.
  private final EntityInsertionAdapter<ContactMergeRow> __insertionAdapterOfContactMergeRow_1;

  // A reused delete statement. Each acquire must be paired with a release so the next caller can
  // take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  public ContactsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactMergeRow = new EntityInsertionAdapter<ContactMergeRow>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContactMergeRow value) {
        // Parameters 1 to 8 follow the column list in createQuery. A null string is bound as NULL,
        // which the NOT NULL column rejects, so the insert fails instead of storing it.
        if (value.getDisplayName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDisplayName());
        }
        if (value.getMails() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMails());
        }
        if (value.getPhones() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPhones());
        }
        // The boolean is stored as 1 or 0. Readers treat any non-zero value as true, and
        // getAllSwapUsers matches on 1.
        final int _tmp = value.getHasSwap() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getSwapId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSwapId());
        }
        if (value.getSwapIdentifier() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSwapIdentifier());
        }
        if (value.getSwapImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSwapImageUrl());
        }
        if (value.getContactLookUp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getContactLookUp());
        }
        // Bound into nullif(?, 0): an id of 0 becomes NULL so SQLite assigns the next
        // autoincrement id, and any other id is inserted as given. For example, ids 0 and 7 give a
        // new id and 7.
        statement.bindLong(9, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a row whose id already exists fails with a constraint error. The calling
        // transaction is then never marked successful, so none of the batch is kept.
        return "INSERT OR ABORT INTO `ContactRow` (`DisplayName`,`Mails`,`Phones`,`HasSwap`,`SwapId`,`SwapIdentifier`,`SwapImageUrl`,`ContactLookUpId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    this.__insertionAdapterOfContactMergeRow_1 = new EntityInsertionAdapter<ContactMergeRow>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContactMergeRow value) {
        if (value.getDisplayName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDisplayName());
        }
        if (value.getMails() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMails());
        }
        if (value.getPhones() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPhones());
        }
        final int _tmp = value.getHasSwap() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getSwapId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSwapId());
        }
        if (value.getSwapIdentifier() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSwapIdentifier());
        }
        if (value.getSwapImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSwapImageUrl());
        }
        if (value.getContactLookUp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getContactLookUp());
        }
        statement.bindLong(9, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row whose id already exists is deleted and the new row is written
        // under that id. An id of 0 is turned into NULL first, so such a row is always added as
        // new and never updates an existing contact.
        return "INSERT OR REPLACE INTO `ContactRow` (`DisplayName`,`Mails`,`Phones`,`HasSwap`,`SwapId`,`SwapIdentifier`,`SwapImageUrl`,`ContactLookUpId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE 1=1 condition matches every row, so the whole table is emptied.
        final String _query = "DELETE FROM ContactRow WHERE 1=1";
        return _query;
      }
    };
  }

  @Override
  public long[] insertContactsAll(final List<ContactMergeRow> contactMergeRowList) {
    // Fails fast if called while a suspending transaction is active. The batch then runs in one
    // transaction, so a failure part-way through rolls back every row of the list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order. An empty list gives an empty array and
      // writes nothing.
      final long[] _result = __insertionAdapterOfContactMergeRow.insertAndReturnIdsArray(contactMergeRowList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertContactsAll(final List<ContactMergeRow> contactMergeRowList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces rows that have a matching id; unlike insertContactsAll, no ids are returned.
      __insertionAdapterOfContactMergeRow_1.insert(contactMergeRowList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<ContactMergeRow> contactMergeRowList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same REPLACE adapter and transaction as upsertContactsAll, so both methods write
      // in exactly the same way.
      __insertionAdapterOfContactMergeRow_1.insert(contactMergeRowList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUsers() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released after the transaction ends, in
    // finally, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  @Override
  public List<ContactMergeRow> getAllContacts() {
    // HasSwap DESC lists rows with HasSwap 1 first, then sorts names case-insensitively. For
    // example, bob(0), Al(1) and amy(0) come back as Al, amy, bob.
    final String _sql = "SELECT * FROM ContactRow ORDER BY HasSwap DESC,DisplayName COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the column order of SELECT * does not
      // matter. A missing column throws before any row is read.
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayName");
      final int _cursorIndexOfMails = CursorUtil.getColumnIndexOrThrow(_cursor, "Mails");
      final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "Phones");
      final int _cursorIndexOfHasSwap = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSwap");
      final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "SwapId");
      final int _cursorIndexOfSwapIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "SwapIdentifier");
      final int _cursorIndexOfSwapImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "SwapImageUrl");
      final int _cursorIndexOfContactLookUpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactLookUpId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The cursor's row count sizes the list up front; for an empty table the loop never runs and
      // an empty list is returned.
      final List<ContactMergeRow> _result = new ArrayList<ContactMergeRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpMails;
        if (_cursor.isNull(_cursorIndexOfMails)) {
          _tmpMails = null;
        } else {
          _tmpMails = _cursor.getString(_cursorIndexOfMails);
        }
        final String _tmpPhones;
        if (_cursor.isNull(_cursorIndexOfPhones)) {
          _tmpPhones = null;
        } else {
          _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
        }
        final boolean _tmpHasSwap;
        final int _tmp = _cursor.getInt(_cursorIndexOfHasSwap);
        _tmpHasSwap = _tmp != 0;
        final String _tmpSwapId;
        if (_cursor.isNull(_cursorIndexOfSwapId)) {
          _tmpSwapId = null;
        } else {
          _tmpSwapId = _cursor.getString(_cursorIndexOfSwapId);
        }
        final String _tmpSwapIdentifier;
        if (_cursor.isNull(_cursorIndexOfSwapIdentifier)) {
          _tmpSwapIdentifier = null;
        } else {
          _tmpSwapIdentifier = _cursor.getString(_cursorIndexOfSwapIdentifier);
        }
        final String _tmpSwapImageUrl;
        if (_cursor.isNull(_cursorIndexOfSwapImageUrl)) {
          _tmpSwapImageUrl = null;
        } else {
          _tmpSwapImageUrl = _cursor.getString(_cursorIndexOfSwapImageUrl);
        }
        final String _tmpContactLookUp;
        if (_cursor.isNull(_cursorIndexOfContactLookUpId)) {
          _tmpContactLookUp = null;
        } else {
          _tmpContactLookUp = _cursor.getString(_cursorIndexOfContactLookUpId);
        }
        // The constructor takes no id, so the key is set afterwards. It is read with getLong and
        // no null check, since the id column is NOT NULL.
        final ContactMergeRow _item = new ContactMergeRow(_tmpDisplayName,_tmpMails,_tmpPhones,_tmpHasSwap,_tmpSwapId,_tmpSwapIdentifier,_tmpSwapImageUrl,_tmpContactLookUp);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled statement even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUsers() {
    final String _sql = "SELECT COUNT(*) FROM ContactRow";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactMergeRow> getAllSwapUsers() {
    // Matches HasSwap stored as exactly 1, the only non-zero value the insert adapters write. No
    // ORDER BY is given, so row order is whatever SQLite returns. Rows are mapped exactly as in
    // getAllContacts.
    final String _sql = "SELECT * FROM ContactRow WHERE HasSwap=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayName");
      final int _cursorIndexOfMails = CursorUtil.getColumnIndexOrThrow(_cursor, "Mails");
      final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "Phones");
      final int _cursorIndexOfHasSwap = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSwap");
      final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "SwapId");
      final int _cursorIndexOfSwapIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "SwapIdentifier");
      final int _cursorIndexOfSwapImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "SwapImageUrl");
      final int _cursorIndexOfContactLookUpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactLookUpId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ContactMergeRow> _result = new ArrayList<ContactMergeRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpMails;
        if (_cursor.isNull(_cursorIndexOfMails)) {
          _tmpMails = null;
        } else {
          _tmpMails = _cursor.getString(_cursorIndexOfMails);
        }
        final String _tmpPhones;
        if (_cursor.isNull(_cursorIndexOfPhones)) {
          _tmpPhones = null;
        } else {
          _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
        }
        final boolean _tmpHasSwap;
        final int _tmp = _cursor.getInt(_cursorIndexOfHasSwap);
        _tmpHasSwap = _tmp != 0;
        final String _tmpSwapId;
        if (_cursor.isNull(_cursorIndexOfSwapId)) {
          _tmpSwapId = null;
        } else {
          _tmpSwapId = _cursor.getString(_cursorIndexOfSwapId);
        }
        final String _tmpSwapIdentifier;
        if (_cursor.isNull(_cursorIndexOfSwapIdentifier)) {
          _tmpSwapIdentifier = null;
        } else {
          _tmpSwapIdentifier = _cursor.getString(_cursorIndexOfSwapIdentifier);
        }
        final String _tmpSwapImageUrl;
        if (_cursor.isNull(_cursorIndexOfSwapImageUrl)) {
          _tmpSwapImageUrl = null;
        } else {
          _tmpSwapImageUrl = _cursor.getString(_cursorIndexOfSwapImageUrl);
        }
        final String _tmpContactLookUp;
        if (_cursor.isNull(_cursorIndexOfContactLookUpId)) {
          _tmpContactLookUp = null;
        } else {
          _tmpContactLookUp = _cursor.getString(_cursorIndexOfContactLookUpId);
        }
        final ContactMergeRow _item = new ContactMergeRow(_tmpDisplayName,_tmpMails,_tmpPhones,_tmpHasSwap,_tmpSwapId,_tmpSwapIdentifier,_tmpSwapImageUrl,_tmpContactLookUp);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every bound field is a string, a boolean stored as an integer, or the id, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
