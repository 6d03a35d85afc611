/*
 * Builds the app's Material Typography from bundled font resources. The headings h1 to h5 use one
 * three-weight family. The body, button and caption styles set no family, so they take
 * defaultFontFamily from a second set of files. Every style shares one PlatformTextStyle.
 */
package sk.o2.radost.base.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import sk.o2.radost.base.R

/**
 * Each weight maps to exactly one font file; a style requesting an unlisted weight gets whichever
 * file Compose's font matching picks.
 */
val fontFamily = FontFamily(
    Font(R.font.o2tt_bd, FontWeight.Bold),
    Font(R.font.o2tt_mm, FontWeight.Medium),
    Font(R.font.o2tt_bk, FontWeight.Normal),
)

/**
 * includeFontPadding = true keeps the platform's extra top and bottom font padding in every style
 * that uses this value.
 */
@OptIn(ExperimentalTextApi::class)
val platformTextStyle = PlatformTextStyle(includeFontPadding = true)

/**
 * defaultFontFamily reaches only the styles below that set no fontFamily (body1, body2, button and
 * caption), so a Medium request there loads mvno_o2tt_rg.
 */
val typography = Typography(
    defaultFontFamily = FontFamily(
        Font(R.font.mvno_o2tt_bd, FontWeight.Bold),
        Font(R.font.mvno_o2tt_rg, FontWeight.Medium),
        Font(R.font.mvno_o2tt_lt, FontWeight.Normal),
    ),
    h1 = TextStyle(
        fontFamily = fontFamily,
        fontSize = 50.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 50.sp,
        textAlign = TextAlign.Center,
        platformStyle = platformTextStyle,
    ),
    h2 = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 42.sp,
        textAlign = TextAlign.Center,
        platformStyle = platformTextStyle,
    ),
    h3 = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        textAlign = TextAlign.Center,
        platformStyle = platformTextStyle,
    ),
    h4 = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        textAlign = TextAlign.Center,
        platformStyle = platformTextStyle,
    ),
    h5 = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        platformStyle = platformTextStyle,
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        platformStyle = platformTextStyle,
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        platformStyle = platformTextStyle,
    ),
    button = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        platformStyle = platformTextStyle,
    ),
    caption = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 11.sp,
        lineHeight = 11.sp,
        platformStyle = platformTextStyle,
    ),
)
