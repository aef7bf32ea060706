package com.selrivel.app.data.remote

/**
 * The outcome of a backend call: the body (null for an empty answer) or a message to show with the
 * HTTP code (0 when no answer came).
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()
    data class Error(val exception: String, val resultCode: Int) : Result<Nothing>()
}
