package sk.o2.radost.intro.ui

import androidx.compose.ui.unit.dp

/**
 * Bottom padding of the intro pages, which keeps their content clear of the bottom strip with the
 * indicator and the arrow.
 */
val PageBottomPadding = IconButtonSize.dp

/**
 * The welcome page keeps the same strip free below its login button.
 */
val introBottomPadding = IconButtonSize.dp
