/*
 * Holds the app's colour palette as top-level Color constants, then layers semantic aliases over
 * them. It adds Colors extension getters that return fixed palette entries, alpha helpers that
 * rewrite a colour's alpha, and parsing of hex colour strings. withContentAlpha is the one
 * composable here: it reads MaterialTheme.colors and LocalContentAlpha from the composition, so
 * its result depends on the theme it is called inside.
 */
package sk.o2.radost.base.theme

import androidx.compose.material.Colors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Each Long is packed as 0xAARRGGBB, with the first two hex digits as alpha; for example,
 * 0xccffffff is white at alpha 0xcc, 204/255 ≈ 0.8.
 */
val pureWhite = Color(0xffffffff)
val whiteAlphaCC = Color(0xccffffff)
val whiteMedium = Color(0xb3ffffff)
val whiteFaint = Color(0x66ffffff)
val black = Color(0xff060606)
val blackAlpha26 = Color(0x26060606)
val green = Color(0xff31c12d)
val greenAlpha33 = Color(0x3331c12d)
val lime = Color(0xffc6de36)
val brightRed = Color(0xffff0056)
val redAlpha33 = Color(0x33ff0056)
val pink = Color(0xffff6db4)
val amber = Color(0xfffbc300)
val cyan = Color(0xff27dafa)
val overlayLight = Color(0x3327dafa)
val overlayDark = Color(0x5427dafa)
val skyBlue = Color(0xff00ccf2)
val brightCyan = Color(0xff19dbff)
val paleCyan = Color(0xffcbf6fe)
val royalBlue = Color(0xff2432b3)
val blueAlpha12 = Color(0x122432b3)
val lightCyan = Color(0xffbdf3fd)
val lavender = Color(0xff9371f0)
val purpleAlpha26 = Color(0x268430cd)
val purpleAlpha33 = Color(0x338430cd)
val mediumGrey = Color(0xffababab)
val coolGrey = Color(0xffafb1c1)
val lightGrey = Color(0xffd5d6dc)
val contentDefault = Color(0xff8589a0)
val silver = Color(0xffcecfd9)
val lightSilver = Color(0xffd5d6de)
val paleGrey = Color(0xffedeef2)
val paleBlueGrey = Color(0xffeef0f6)
val paleLavender = Color(0xffe9eaf7)
val ghostWhite = Color(0xffeff1fa)
val snowWhite = Color(0xfff0f1fa)
val navy = Color(0xff0c1241)
val navyAlpha4D = Color(0x4d0c1241)
val navyAlpha1A = Color(0x1a0c1241)
val navyAlpha33 = Color(0x330c1241)
val navyAlpha19 = Color(0x190c1241)
val purple = Color(0xff8430cd)
val paleRed = Color(0xffffb3cc)
val paleRedBorder = Color(0xffff99bb)
val paleGreyBlue = Color(0xffe4e7f0)
val paleTeal = Color(0xffd4f5f0)
val darkTeal = Color(0xff00606b)
val tealBlue = Color(0xff0097a7)
val paleGreen = Color(0xffe3f7e2)
val darkGreen = Color(0xff1e7d1b)
/**
 * The aliases from here down reuse earlier constants instead of new values, so changing a base
 * colour changes every alias that points at it.
 */
val lightBlue = lightCyan
val blue5 = Color(0x0d2432b3)
val onyx60 = Color(0x99060606)
val lightOverlay = Color(0x660c1241)
val darkOverlay = navyAlpha4D
val shadow = mediumGrey
val yellow = amber
val grey = silver
val AccentColor = cyan
val ContrastColor = navy
val radioButtonUnselectedColor = coolGrey
val msisdnBadgeColor = lavender
val cardBackgroundColor = ghostWhite
val CardBackground = paleBlueGrey
val CardBorder = lightGrey
val ChipSelected = navy
val ChipBorder = lightGrey
val ButtonBorderColor = navy
val FilledButtonContentColor = pureWhite
val SectionTitleColor = contentDefault
val messageTextColor = navy
val secondaryTextColor = contentDefault

/**
 * Named colours of the theme's palette; like the getters in ColorExtensions they read the
 * top-level values, not the receiver's.
 */
val Colors.darkBlueColor: Color
    get() = navy
val Colors.yellowColor: Color
    get() = amber
val Colors.greyColor: Color
    get() = silver
val Colors.redColor: Color
    get() = brightRed
val Colors.titleColor: Color
    get() = navy
val Colors.onStaticColor: Color
    get() = navy
val Colors.inputBorder: Color
    get() = cyan
val Colors.categoryCardBackground: Color
    get() = paleLavender

/** Text and icon colours derived from the current content colour by a lower alpha. */
fun secondaryContentColor(color: Color): Color = color.copy(alpha = 0.7f)
fun adjustedContentColor(color: Color): Color = color.copy(alpha = 0.7f)
fun contentTextColor(color: Color): Color = color.copy(alpha = 0.8f)
fun mutedColor(color: Color): Color = color.copy(alpha = 0.4f)
/**
 * Returns its argument unchanged.
 */
fun themedColor(color: Color): Color = color
/**
 * Like the helpers above, copy sets the alpha outright rather than scaling it: whiteFaint, at
 * alpha 0x66 ≈ 0.4, comes out of secondaryContentColor at 0.7, more opaque than before.
 */
fun Color.disabled(): Color = copy(alpha = 0.38f)

/** A tariff's colour from its hex string, opaque black when the string is not a colour. */
fun tariffColor(color: String): Color = color.parseColorOrDefault()

// Primary and secondary colours map to contentDefault; the result carries the current content alpha.
@Composable
@ReadOnlyComposable
public fun withContentAlpha(
    color: Color,
): Color {
    // Under PreviewRaTheme the primary is navy and the secondary skyBlue, so passing navy yields
    // contentDefault, while passing pink yields pink; both come back at the current content alpha.
    val colors = MaterialTheme.colors
    return if(color == colors.primary || color == colors.secondary) {
        contentDefault
    } else {
        // Unspecified is the sentinel that makes takeOrElse fall back to the caller's colour, so
        // only primary and secondary are substituted.
        Color.Unspecified
    }.takeOrElse { color }
        .copy(alpha = LocalContentAlpha.current)
}

/**
 * Android's parseColor accepts "#RRGGBB" and "#AARRGGBB" and throws IllegalArgumentException on
 * text it cannot parse. Every Exception is caught here, so a bad string never propagates and
 * yields Color.Black instead; for example, "#0c1241" gives opaque navy.
 */
fun String.parseColorOrDefault(): Color {
    return try {
        // parseColor returns a packed ARGB Int, which the Color(Int) constructor turns into a
        // Compose Color.
        android.graphics.Color.parseColor(this).let(::Color)
    } catch(ex: Exception) {
        Color.Black
    }
}
