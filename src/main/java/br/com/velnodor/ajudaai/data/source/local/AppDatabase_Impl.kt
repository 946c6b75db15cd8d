/*
 * Gives Room the concrete AppDatabase: createOpenHelper wraps the configured SQLite factory in a
 * RoomOpenHelper carrying RoomOpenCallback and two schema hashes, and createInvalidationTracker
 * watches the salvos and prompts tables so observers of either are told about writes.
 * clearAllTables must run off the main thread. No type converters, auto-migration specs or
 * auto-migrations are declared, so those three methods return empty collections. Each DAO is
 * created once, on first request, and then shared by every caller.
 */
package br.com.velnodor.ajudaai.data.source.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import prompts.PromptsDao
import salvos.SalvosDao
import schema.RoomOpenCallback

class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to salvoDao() still build
   * only one SalvosDao; _promptDao works the same way.
   */
  private val _salvoDao: Lazy<SalvosDao> = lazy {
    SalvosDao(this)
  }

  private val _promptDao: Lazy<PromptsDao> = lazy {
    PromptsDao(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, RoomOpenCallback(this), "3310ad52e2bbd9c6d15d7244f0c428f5", "fee3daa70534f4dc6fa9f10db737c03d")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "salvos", "prompts")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // Running both deletes in one transaction means a failure in either leaves both tables
    // unchanged.
    super.runInTransaction {
      _db.execSQL("DELETE FROM `salvos`")
      _db.execSQL("DELETE FROM `prompts`")
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
    _typeConvertersMap.put(SalvosDao::class.java, emptyList())
    _typeConvertersMap.put(PromptsDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun salvoDao(): SalvosDao = _salvoDao.value

  public override fun promptDao(): PromptsDao = _promptDao.value
}
