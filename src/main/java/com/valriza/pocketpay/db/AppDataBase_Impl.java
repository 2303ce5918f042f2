/*
 * Builds and opens the SQLite database behind AppDataBase at schema version 4, with three tables:
 * ContactRow, last_screen and last_dashboard. createOpenHelper gives a RoomOpenHelper delegate to
 * the configured open-helper factory. The delegate creates, drops and validates the tables and
 * runs the registered callbacks at each lifecycle step. onOpen stores the connection and starts
 * the invalidation tracker, which watches the same three tables. Each DAO getter builds its DAO
 * once on first use and passes it this database, and clearAllTables empties all three tables in
 * one transaction.
 */
package com.valriza.pocketpay.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valriza.pocketpay.db.dao.ContactsDAO;
import com.valriza.pocketpay.db.dao.ContactsDAO_Impl;
import com.valriza.pocketpay.db.dao.LastDashboardDAO;
import com.valriza.pocketpay.db.dao.LastDashboardDAO_Impl;
import com.valriza.pocketpay.db.dao.LastScreenDAO;
import com.valriza.pocketpay.db.dao.LastScreenDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field is volatile so the unlocked null check in its getter sees a DAO fully built by
  // another thread. The field stays null until that getter is first called.
  private volatile ContactsDAO _contactsDao;

  private volatile LastScreenDAO _lastScreenDao;

  private volatile LastDashboardDAO _lastDashboardDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The 4 is the schema version this delegate creates and validates. The first string after the
    // delegate is the same value createAllTables writes into room_master_table, and the helper
    // compares it with the stored value when the file is opened.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every ContactRow column is NOT NULL and id is an autoincrement key. Any insert that
        // binds a null field therefore fails. The DAO inserts turn an id of 0 into NULL so that
        // SQLite picks the next id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactRow` (`DisplayName` TEXT NOT NULL, `Mails` TEXT NOT NULL, `Phones` TEXT NOT NULL, `HasSwap` INTEGER NOT NULL, `SwapId` TEXT NOT NULL, `SwapIdentifier` TEXT NOT NULL, `SwapImageUrl` TEXT NOT NULL, `ContactLookUpId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Here and in last_dashboard the key column has no NOT NULL. That is why onValidateSchema
        // expects notNull false for unused_id and for id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_screen` (`unused_id` INTEGER PRIMARY KEY AUTOINCREMENT, `screen_name` TEXT NOT NULL, `last_seen` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_dashboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dashboard` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42. Running createAllTables again
        // overwrites the stored value instead of failing on the key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4addaaf8aaed9ac6751963988cab08f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ContactRow`");
        db.execSQL("DROP TABLE IF EXISTS `last_screen`");
        db.execSQL("DROP TABLE IF EXISTS `last_dashboard`");
        // room_master_table is left in place. Only after the three tables are gone is each
        // registered callback told that a destructive migration happened.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised on the same
        // connection. Callbacks run last, so they see a database whose change tracking is already
        // live.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step; DBUtil removes FTS sync triggers, and none of the three
        // tables created above is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each expected column gives its name, SQL type, not-null flag and primary-key position,
        // which is 1 only for the key column and 0 otherwise. The set is compared with what
        // TableInfo.read finds in the file, so a column whose type or nullability differs from the
        // CREATE TABLE fails validation.
        final HashMap<String, TableInfo.Column> _columnsContactRow = new HashMap<String, TableInfo.Column>(9);
        _columnsContactRow.put("DisplayName", new TableInfo.Column("DisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactRow.put("Mails", new TableInfo.Column("Mails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactRow.put("Phones", new TableInfo.Column("Phones", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactRow.put("HasSwap", new TableInfo.Column("HasSwap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactRow.put("SwapId", new TableInfo.Column("SwapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactRow.put("SwapIdentifier", new TableInfo.Column("SwapIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactRow.put("SwapImageUrl", new TableInfo.Column("SwapImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactRow.put("ContactLookUpId", new TableInfo.Column("ContactLookUpId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactRow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactRow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactRow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactRow = new TableInfo("ContactRow", _columnsContactRow, _foreignKeysContactRow, _indicesContactRow);
        final TableInfo _existingContactRow = TableInfo.read(db, "ContactRow");
        // Tables are checked in order and the first mismatch returns at once. The message then
        // names only that table, its entity class, and the expected and found descriptions.
        if (!_infoContactRow.equals(_existingContactRow)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactRow(com.valriza.pocketpay.db.model.ContactMergeRow).\n"
                  + " Expected:\n" + _infoContactRow + "\n"
                  + " Found:\n" + _existingContactRow);
        }
        final HashMap<String, TableInfo.Column> _columnsLastScreen = new HashMap<String, TableInfo.Column>(3);
        _columnsLastScreen.put("unused_id", new TableInfo.Column("unused_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastScreen.put("screen_name", new TableInfo.Column("screen_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastScreen.put("last_seen", new TableInfo.Column("last_seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastScreen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastScreen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastScreen = new TableInfo("last_screen", _columnsLastScreen, _foreignKeysLastScreen, _indicesLastScreen);
        final TableInfo _existingLastScreen = TableInfo.read(db, "last_screen");
        if (!_infoLastScreen.equals(_existingLastScreen)) {
          return new RoomOpenHelper.ValidationResult(false, "last_screen(com.valriza.pocketpay.db.model.LastScreenDB).\n"
                  + " Expected:\n" + _infoLastScreen + "\n"
                  + " Found:\n" + _existingLastScreen);
        }
        final HashMap<String, TableInfo.Column> _columnsLastDashboard = new HashMap<String, TableInfo.Column>(3);
        _columnsLastDashboard.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastDashboard.put("dashboard", new TableInfo.Column("dashboard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastDashboard.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastDashboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastDashboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastDashboard = new TableInfo("last_dashboard", _columnsLastDashboard, _foreignKeysLastDashboard, _indicesLastDashboard);
        final TableInfo _existingLastDashboard = TableInfo.read(db, "last_dashboard");
        if (!_infoLastDashboard.equals(_existingLastDashboard)) {
          return new RoomOpenHelper.ValidationResult(false, "last_dashboard(com.valriza.pocketpay.db.model.LastDashboardDB).\n"
                  + " Expected:\n" + _infoLastDashboard + "\n"
                  + " Found:\n" + _existingLastDashboard);
        }
        // Reached only when all three tables matched; no foreign keys or indices are expected for
        // any of them.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4addaaf8aaed9ac6751963988cab08f", "55a24d80fce3117fa156ad805c4ef1dc");
    // The RoomOpenHelper is installed as the SQLite callback. The factory's helper therefore calls
    // the delegate above when the named file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker observes the three named tables
    // directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContactRow","last_screen","last_dashboard");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The three deletes share one transaction, so either every table
    // is emptied or none is.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ContactRow`");
      _db.execSQL("DELETE FROM `last_screen`");
      _db.execSQL("DELETE FROM `last_dashboard`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, after the transaction ends, so they run even
      // when a delete threw. VACUUM runs only when no outer transaction is still open, because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports;
    // ContactsDAO_Impl reports an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactsDAO.class, ContactsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastScreenDAO.class, LastScreenDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastDashboardDAO.class, LastDashboardDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ContactsDAO getContactsDao() {
    // Double-checked locking: the fast path returns an existing DAO without locking. The second
    // check inside synchronized stops two threads that both saw null from building two instances.
    // The two getters below follow the same pattern.
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDAO_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  @Override
  public LastScreenDAO getLastScreenDao() {
    if (_lastScreenDao != null) {
      return _lastScreenDao;
    } else {
      synchronized(this) {
        if(_lastScreenDao == null) {
          _lastScreenDao = new LastScreenDAO_Impl(this);
        }
        return _lastScreenDao;
      }
    }
  }

  @Override
  public LastDashboardDAO getLastDashboardDao() {
    if (_lastDashboardDao != null) {
      return _lastDashboardDao;
    } else {
      synchronized(this) {
        if(_lastDashboardDao == null) {
          _lastDashboardDao = new LastDashboardDAO_Impl(this);
        }
        return _lastDashboardDao;
      }
    }
  }
}
