/*
 * Converts images between Bitmap, Drawable, Base64 text and JPEG files. Bitmaps are compressed at
 * quality 100 and Base64-encoded; Drawables are first rendered into a Bitmap by the toBitmap
 * property, which drawableToString then encodes. String.toBitmap reverses the encoding, and the
 * two file writers save JPEG data to a path or to the activity's files directory.
 */
package com.PelviBex.RssLite.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

fun Bitmap.inString(format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): String {
    val stream = ByteArrayOutputStream()
    compress(format, 100, stream)
    // Base64.DEFAULT breaks output into lines, so removing "\n" yields one unbroken string;
    // drawableToString keeps those breaks.
    return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        .replace("\n", "")
}

fun Bitmap.toFile(pathname: String): File {
    val f: File = File(pathname)
    val fos = FileOutputStream(f)
    this.compress(Bitmap.CompressFormat.JPEG, 100, fos)
    fos.flush()
    fos.close()

    return f
}

fun String.toBitmap(): Bitmap {
    // Only the text after the first comma is decoded, so any prefix is dropped; a string with no
    // comma makes index 1 throw IndexOutOfBoundsException.
    val imageBytes = Base64.decode(this.split(",")[1], Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}

val Drawable.drawableToString: String
    get() {
        val stream = ByteArrayOutputStream()
        toBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

val Drawable.toBitmap: Bitmap
    get() {
        // Drawables without an intrinsic size report -1, which makes createBitmap throw
        // IllegalArgumentException.
        return Bitmap.createBitmap(
            this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888
        ).also {
            // Bounds must match the bitmap, or draw paints only part of it.
            setBounds(0, 0, it.width, it.height)
            draw(Canvas(it))
        }
    }

@Throws(FileNotFoundException::class)
fun Activity.write(bitmap: Bitmap): File {
    // Create the file
    val file = File(filesDir, System.currentTimeMillis().toString() + ".jpg")
    // The name is the current time in milliseconds, so calls within the same millisecond reuse it.
    if (file.exists()) file.delete()

    file.outputStream { _, it ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        it.flush()
        it.close()
    }

    return file
}
