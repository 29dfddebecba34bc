/*
 * Writes a response body into a file of the given name in the app cache directory, replacing any
 * earlier file, and returns that file.
 */
package kz.landavo.starbanking.utils.extension

import java.io.File
import java.io.IOException

import kz.landavo.startbanking.core.di.getCoreInjector

import okhttp3.ResponseBody

import okio.sink

/**
 * Скачивает выбранный файл
 * @param filename - имя файла для сохранения
 * @return File
 */
@Throws(IOException::class)
fun ResponseBody.downloadFile(filename: String): File {
    val cacheDir = this.getCoreInjector().context.cacheDir
    if (!cacheDir.exists()) {
        cacheDir.mkdirs()
    }

    val file = File(cacheDir, filename)
    if (file.exists()) {
        file.delete()
    }

    // use closes the body and sink.use closes the file even if readAll throws; the IOException
    // still propagates.
    use {
        val sink = file.sink()
        sink.use { source().readAll(sink) }
    }

    return file
}
