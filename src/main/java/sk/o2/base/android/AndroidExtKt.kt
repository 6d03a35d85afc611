/*
 * Android helpers for dp conversion, theme attribute lookup, hiding the soft keyboard, Bundle
 * writes and color parsing. Both theme helpers resolve into one shared TypedValue, so each call
 * overwrites the previous result.
 */
@file:JvmName("AndroidExtKt")

package sk.o2.base.android

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import sk.o2.base.Id

/**
 * Scales by display density: 8dp at density 2.0 gives 16f.
 */
fun Resources.dp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics)

private val typedValue = TypedValue()

fun Context.themeAttrValueInt(attr: Int): Int {
    // Passing true follows attribute references to the final value before data is read.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

fun Context.themeAttrDrawableResId(): Int {
    // Theme attribute resolved by its raw resource id
    theme.resolveAttribute(2130903598, typedValue, true)
    return typedValue.resourceId
}

fun View?.hideKeyboard() {
    this ?: return

    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Bundle.putEnum(key: String, value: Enum<*>) {
    // Stores only the ordinal, so reading it back depends on the enum's constant order.
    putInt(key, value.ordinal)
}

fun Bundle.putId(key: String, value: Id) {
    putString(key, value.value)
}

/**
 * Any string that Color.parseColor rejects yields null instead of an exception.
 */
fun String.parseColorOrNull(): Int? = try {
    Color.parseColor(this)
} catch (e: Exception) {
    null
}
