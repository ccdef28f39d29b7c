/*
 * Exposes NewsDao, FullNewsDao and CategoryDao from a single database object.
 */
package com.pelvibex.domain.data.local.db

import com.pelvibex.domain.data.local.db.dao.CategoryDao
import com.pelvibex.domain.data.local.db.dao.FullNewsDao
import com.pelvibex.domain.data.local.db.dao.NewsDao

interface Database {
    val newsDao: NewsDao
    val fullNewsDao: FullNewsDao
    val categoryDao: CategoryDao
}
