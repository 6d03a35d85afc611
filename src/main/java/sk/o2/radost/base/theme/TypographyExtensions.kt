/*
 * Derives larger and caption text styles from a Typography and caches them in mutable top-level
 * vars. Each style is built on its first request, and every later call returns the cached style
 * whatever Typography receives it.
 */
package sk.o2.radost.base.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

var hugeTextStyle: TextStyle? = null
var largeTextStyle: TextStyle? = null
var mediumTextStyle: TextStyle? = null
var captionTextStyle: TextStyle? = null

/**
 * Builds an 85 sp bold copy of h1, keeping h1's centre alignment and 50 sp line height.
 */
fun Typography.getHugeTextStyle(): TextStyle = this@getHugeTextStyle.run {
    hugeTextStyle ?: h1.copy(
        fontSize = 85.sp,
        fontWeight = FontWeight.Bold,
    ).also { hugeTextStyle = it }
}

/**
 * Caption enlarged to 12 sp, while its line height stays at 11 sp.
 */
fun Typography.getCaptionTextStyle() = this@getCaptionTextStyle.run {
    captionTextStyle ?: caption.copy(
        fontSize = 12.sp,
    ).also { captionTextStyle = it }
}

/** The text style of text field input: body1 at normal weight. */
val Typography.textFieldStyle: TextStyle
    get() = body1.copy(fontWeight = FontWeight.Normal)
