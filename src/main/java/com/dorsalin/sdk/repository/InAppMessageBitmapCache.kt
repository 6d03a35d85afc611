/*
 * Declares a cache contract mapping payload strings to Bitmaps: preloading with an optional
 * Boolean callback, lookup and bulk clearing.
 */
package com.dorsalin.sdk.repository

import android.graphics.Bitmap

internal interface InAppMessageBitmapCache {
    fun preload(payload: String, completion: ((Boolean) -> Unit)? = null)
    fun clearExcept(payloads: List<String>)
    fun has(payload: String): Boolean
    fun get(payload: String): Bitmap?
}
