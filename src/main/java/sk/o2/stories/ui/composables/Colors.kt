package sk.o2.stories.ui.composables

import androidx.compose.ui.graphics.Color

internal val black = Color(0xFF000000)

internal val white = Color(0xFFFFFFFF)

/**
 * White at 40% opacity.
 */
internal val translucentWhite = white.copy(alpha = 0.4f)

/**
 * Fill color used for the progress segments.
 */
internal val defaultColor = white

/** Text shown over a story (its error text). */
internal val StoryTextColor = white
