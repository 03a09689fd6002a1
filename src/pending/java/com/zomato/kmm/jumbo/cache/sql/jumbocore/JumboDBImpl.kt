/*
 * Implements the SQLDelight database for two cache tables, textual_cache and proto_cache, and
 * exposes a query object for each, built on the shared driver. Its Schema object, at version 3,
 * either creates both tables fresh with a sync_status column or upgrades an older database step by
 * step. The public migrate handles version callbacks in ascending order. It runs the private step
 * migration up to each callback's version before invoking that callback, then runs any steps that
 * remain.
 */
package com.zomato.kmm.jumbo.cache.sql.jumbocore

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.zomato.kmm.jumbo.cache.sql.JumboDatabase
import com.zomato.kmm.jumbo.cache.sql.ProtoCacheQueries
import com.zomato.kmm.jumbo.cache.sql.TextualCacheQueries

internal class JumboDBImpl(
    driver: SqlDriver
) : TransacterImpl(driver), JumboDatabase {
  override val textualCacheQueries: TextualCacheQueries =
      TextualCacheQueries(driver)

  override val protoCacheQueries: ProtoCacheQueries =
      ProtoCacheQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 3

    // Builds a fresh database directly in its version 3 shape, so none of the step migrations run
    // for a new install.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE proto_cache (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    proto_data BLOB NOT NULL,
          |    sync_time INTEGER NOT NULL,
          |    priority INTEGER NOT NULL,
          |    sync_status INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE textual_cache (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    cache_data TEXT NOT NULL,
          |    sync_time INTEGER NOT NULL,
          |    priority INTEGER NOT NULL,
          |    sync_status INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Callbacks must always be applied in order of version, defying the order they were passed in
      var lastVersion = oldVersion
      // Callbacks outside [oldVersion, newVersion) are dropped, because their versions are never
      // passed through during this upgrade.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
          .sortedBy { it.afterVersion }
          .forEach { callback ->
        migrate(driver, lastVersion, callback.afterVersion + 1)
        callback.block(driver)
        // Recording the next version makes the following step or tail migration start after this
        // callback's version, never repeating it.
        lastVersion = callback.afterVersion + 1
      }
      if (lastVersion < newVersion) {
        migrate(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }

    // Applies every schema step whose boundary lies in the given range, in ascending order, so one
    // call can cover several versions.
    private fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // Step from version 1 to 2. IF NOT EXISTS leaves any table that is already present
      // untouched.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS textual_cache (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    cache_data TEXT NOT NULL,
            |    sync_after INTEGER NOT NULL,
            |    priority INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS proto_cache (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    proto_data BLOB NOT NULL,
            |    sync_after INTEGER NOT NULL,
            |    priority INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step from version 2 to 3. DEFAULT 0 lets existing rows satisfy NOT NULL when the column is
      // added.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |ALTER TABLE textual_cache ADD COLUMN sync_status INTEGER NOT NULL DEFAULT 0
            """.trimMargin(), 0)
        driver.execute(null, """
            |ALTER TABLE proto_cache ADD COLUMN sync_status INTEGER NOT NULL DEFAULT 0
            """.trimMargin(), 0)
        // Every row in both tables is set to 0 after the columns are added.
        driver.execute(null, """UPDATE textual_cache SET sync_status = 0""",
            0)
        driver.execute(null, """UPDATE proto_cache SET sync_status = 0""", 0)
      }
      return QueryResult.Unit
    }
  }
}
