/*
 * Abstract base whose subclasses must each supply an integer id.
 */
package com.belderex.domain.data.local.db

abstract class BaseDatabase {
    abstract fun getId(): Int
}
