/*
 * Kotlin extensions on Android types for notification permission checks, Glide image loading,
 * opening links, starting activities on a fresh task, and reading colors and strings. Each one
 * hands straight to the platform or library call, so callers keep those calls' exceptions and
 * threading rules.
 */
package com.PelviBex.RssLite.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.reflect.KClass

/**
 * True only when POST_NOTIFICATIONS is currently granted; any other result of the check, such as
 * denied, gives false.
 */
fun Context.getPushPermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED

fun Activity.getPushPermissionShouldShowExplanation(): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)

fun ImageView.load(@DrawableRes id: Int) = setImageResource(id)

/**
 * Loads the image at url; onLoad tells whether it could be shown.
 */
fun ImageView.load(url: String?, onLoad: (Boolean) -> Unit) {
    Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
        // Both callbacks return false, which leaves Glide's own handling in place: it still sets
        // the drawable, or its error placeholder, into the view, and onLoad only reports the
        // outcome.
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
        ): Boolean {
            onLoad(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            onLoad(true)
            return false
        }
    }).into(this)
}

/**
 * Uri.parse does not validate url. If no installed app handles ACTION_VIEW for it, startActivity
 * throws ActivityNotFoundException.
 */
fun Context.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/**
 * Starts the activity as the only one of a new task.
 */
fun Activity.startActivityClearTask(activity: KClass<out Activity>, extras: Intent.() -> Unit = {}) =
    startActivity(
        Intent(this, activity.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .apply(extras)
    )

fun Activity.statusBarColor(@ColorRes color: Int) {
    // The color resource is resolved to a color int first, because the window takes a color value,
    // not a resource id.
    window.statusBarColor = ContextCompat.getColor(this, color)
}

fun Context.string(@StringRes id: Int): String = getString(id)
