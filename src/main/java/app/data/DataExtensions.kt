package app.data

import java.io.File

// Kotlin entry points for the helpers of DataUtilsKt.

fun folderSize(file: File): Long = DataUtilsKt.folderSize(file)

fun formatDate(timestamp: Long, pattern: String): String = DataUtilsKt.formatDate(timestamp, pattern)

fun formatSize(bytes: Long): String = DataUtilsKt.formatSize(bytes)

fun Any.requireValid(message: String) = DataUtilsKt.requireValid(this, message)
