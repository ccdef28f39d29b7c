/*
 * Opens a stream on a file, hands both the file and the stream to the caller's lambda and returns
 * its result. use closes the stream even when the lambda throws. The write helpers write a byte
 * range and then report the length to a callback, for example for progress counting.
 */
package com.PelviBex.RssLite.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * FileOutputStream truncates an existing file, so anything previously in it is lost.
 */
inline fun <T> File.outputStream(use: (File, OutputStream) -> T) =
	FileOutputStream(this).use { use(this, it) }

inline fun <T> File.inputStream(use: (File, InputStream) -> T) =
	FileInputStream(this).use { use(this, it) }

/**
 * Closing the ZipOutputStream finishes the archive and also closes the underlying
 * FileOutputStream.
 */
inline fun <T> File.zipOutputStream(use: (File, ZipOutputStream) -> T) =
	ZipOutputStream(FileOutputStream(this)).use { use(this, it) }

inline fun <T> File.zipInputStream(use: (File, ZipInputStream) -> T) =
	ZipInputStream(FileInputStream(this)).use { use(this, it) }

/**
 * function receives len, not a count from the stream, because OutputStream.write either writes all
 * bytes or throws.
 */
inline fun OutputStream.write(
	byte: ByteArray, off: Int, len: Int, function: (Int) -> Unit
) {
	write(byte, off, len)
	function(len)
}

/**
 * Delegates to the overload below, which always starts at offset 0.
 */
inline fun OutputStream.write(byte: ByteArray, len: Int, function: (Int) -> Unit) {
	write(byte, len)
	function(len)
}

fun OutputStream.write(byte: ByteArray, len: Int) = write(byte, 0, len)
