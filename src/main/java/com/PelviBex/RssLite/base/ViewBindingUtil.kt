/*
 * Gives any view binding the context of its root view.
 */
package com.PelviBex.RssLite.base

import android.content.Context
import androidx.viewbinding.ViewBinding

val ViewBinding.context: Context
    get() = root.context
