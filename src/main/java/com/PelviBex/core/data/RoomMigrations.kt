/*
 * Defines the Room schema migration from version 1 to 2, listed in MIGRATIONS. Each of the
 * category, news and full_news tables is rebuilt in four steps: create a _temp table with the new
 * column definitions, copy rows across, drop the old table, then rename the temp table. These
 * steps must run in this order, because the rename only succeeds after the old table is gone.
 */
package com.pelvibex.core.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val VERSION_1 = 1
private const val VERSION_2 = 2
const val VERSION_LAST = VERSION_2

val MIGRATIONS = arrayOf(
    migration1to2()
)

/**
 * crossinline is needed because action is called from inside the anonymous Migration object rather
 * than directly in this function's body.
 */
private inline fun migration(startVersion: Int, endVersion: Int, crossinline action: (SupportSQLiteDatabase) -> Unit): Migration =
    object : Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            action(db)
        }
    }

fun migration1to2(): Migration = migration(VERSION_1, VERSION_2) { db ->
    db.execSQL("""CREATE TABLE category_temp (
            idCat TEXT PRIMARY KEY NOT NULL DEFAULT '', 
            href TEXT NOT NULL DEFAULT '', 
            title TEXT NOT NULL DEFAULT '', 
            free INTEGER NOT NULL DEFAULT 0, 
            checked INTEGER NOT NULL DEFAULT 0, 
            order_ INTEGER NOT NULL DEFAULT 0
            )""")
    // Only categories with free = 1 are copied across; all other category rows are lost when the
    // old table is dropped.
    db.execSQL("""INSERT INTO category_temp (idCat, href, title, free, checked, order_)
            SELECT idCat, href, title, free, checked, order_ 
            FROM category WHERE free = 1""")
    db.execSQL("DROP TABLE category")
    db.execSQL("ALTER TABLE category_temp RENAME TO category")

    db.execSQL("""CREATE TABLE news_temp (
            idNews INTEGER PRIMARY KEY NOT NULL DEFAULT 0, 
            title TEXT, 
            text TEXT, 
            image TEXT, 
            url TEXT, 
            date INTEGER
            )""")
    db.execSQL("""INSERT INTO news_temp (idNews, title, text, image, url, date)
            SELECT idNews, title, text, image, url, date 
            FROM news""")
    db.execSQL("DROP TABLE news")
    db.execSQL("ALTER TABLE news_temp RENAME TO news")

    db.execSQL("""CREATE TABLE full_news_temp (
            idNews INTEGER PRIMARY KEY NOT NULL DEFAULT 0, 
            url TEXT DEFAULT '', 
            html TEXT
            )""")
    // url is not copied, so every migrated full_news row gets the column default ''.
    db.execSQL("""INSERT INTO full_news_temp (idNews, html)
            SELECT idNews, html 
            FROM full_news""")
    db.execSQL("DROP TABLE full_news")
    db.execSQL("ALTER TABLE full_news_temp RENAME TO full_news")
}
