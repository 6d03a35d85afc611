/*
 * Gives each step of the spacing scale many interchangeable top-level names, so screens that name
 * spacing differently land on the same dp values. Each name is its own constant: changing one
 * leaves its twins at the old value, so a scale change means editing every name of that step.
 * Names that look alike can sit on different steps, so check the value before swapping one name
 * for another.
 */
package sk.o2.radost.base.theme

import androidx.compose.ui.unit.dp

/**
 * The app's spacings and paddings on one 4dp grid: 4 extra small, 8 small, 12 medium, 16 the
 * default screen and card padding, 24 large (sections, dialogs), 32 and 48 extra large. The names
 * are the ones the screens use; several names share a value. Where a capitalised name has a
 * lower-case twin, its getter gets its own JVM name.
 */

// extra small (4dp)
val spacingXs = 4.dp
val DimenXS = 4.dp
val DimensXSmall = 4.dp

// small (8dp)
val spacingS = 8.dp
val spacingSmall = 8.dp
val DimenS = 8.dp
val DimensSmall = 8.dp
val small = 8.dp
val x2 = 8.dp
val smallSpacing = 8.dp
/**
 * Without the renamed getter, smallSpacing and SmallSpacing would both compile to getSmallSpacing
 * in this file's class, which is a JVM signature clash.
 */
@get:JvmName("getSmallSpacingUpper")
val SmallSpacing = 8.dp
val smallPadding = 8.dp
@get:JvmName("getSmallPaddingUpper")
val SmallPadding = 8.dp
val paddingSecondary = 8.dp
val SecondaryPadding = 8.dp
val paddingVertical = 8.dp
val iconPadding = 8.dp
val iconTextSpacing = 8.dp
val caretStartPadding = 8.dp
val listItemSpacing = 8.dp
val bulletSpacing = 8.dp
val titleSpacing = 8.dp
val textSpacing = 8.dp
@get:JvmName("getTextSpacingUpper")
val TextSpacing = 8.dp
val textTopSpacing = 8.dp
val textEndPadding = 8.dp
/**
 * MessageSpacing has no lower-case twin, so its default getter name is free and it needs no
 * JvmName.
 */
val MessageSpacing = 8.dp
val CardTextSpacing = 8.dp
val CardSwitchSpacing = 8.dp
val buttonSpacing = 8.dp
@get:JvmName("getButtonSpacingUpper")
val ButtonSpacing = 8.dp
val horizontalSpacing = 8.dp
val columnSpacing = 8.dp
val methodPushBottomPadding = 8.dp
val ToolbarTopPadding = 8.dp
val CompactButtonContentPadding = 8.dp
/**
 * BASE_PADDING_0 is 8dp and BASE_PADDING_2 is 16dp; the number in the name is not the dp value.
 */
val BASE_PADDING_0 = 8.dp

// medium (12dp)
val DimenM = 12.dp
/**
 * The medium names disagree: DimenM and DimensMedium are 12dp, while spacingM, spacingMedium and
 * mediumSpacing sit in the 16dp group.
 */
val DimensMedium = 12.dp
val itemSpacing = 12.dp
@get:JvmName("getItemSpacingUpper")
val ItemSpacing = 12.dp
val itemPadding = 12.dp
val rowVerticalPadding = 12.dp
val tileVerticalPadding = 12.dp
/**
 * ButtonContentPadding is 12dp, but CompactButtonContentPadding is 8dp.
 */
val ButtonContentPadding = 12.dp

// default (16dp)
val spacingM = 16.dp
val spacingMedium = 16.dp
val DimenDefault = 16.dp
val DimensNormal = 16.dp
@get:JvmName("getDefaultPaddingUpper")
val DefaultPadding = 16.dp
val defaultPadding = 16.dp
val paddingDefault = 16.dp
val PaddingStandard = 16.dp
val standardPadding = 16.dp
val DefaultMargin = 16.dp
val defaultSpacing = 16.dp
val normalSpacing = 16.dp
val normalHorizontalSpacing = 16.dp
val mediumSpacing = 16.dp
@get:JvmName("getScreenPaddingUpper")
val ScreenPadding = 16.dp
val screenPadding = 16.dp
val screenContentPadding = 16.dp
val screenHorizontalPadding = 16.dp
@get:JvmName("getScreenHorizontalPaddingUpper")
val ScreenHorizontalPadding = 16.dp
val SidePadding = 16.dp
val contentPadding = 16.dp
@get:JvmName("getContentPaddingUpper")
val ContentPadding = 16.dp
val contentSpacing = 16.dp
@get:JvmName("getContentSpacingUpper")
val ContentSpacing = 16.dp
val horizontalPadding = 16.dp
@get:JvmName("getHorizontalPaddingUpper")
val HorizontalPadding = 16.dp
val paddingHorizontal = 16.dp
val verticalPadding = 16.dp
@get:JvmName("getVerticalPaddingUpper")
val VerticalPadding = 16.dp
val verticalSpacing = 16.dp
@get:JvmName("getVerticalSpacingUpper")
val VerticalSpacing = 16.dp
val spacing = 16.dp
val cardPadding = 16.dp
val cardHorizontalPadding = 16.dp
val tileHorizontalPadding = 16.dp
val innerPadding = 16.dp
val bodyPadding = 16.dp
val rowPadding = 16.dp
val rowStartPadding = 16.dp
val textPadding = 16.dp
val titlePadding = 16.dp
@get:JvmName("getTitlePaddingUpper")
val TitlePadding = 16.dp
val paddingTop = 16.dp
/**
 * topPadding is 16dp while TopPadding is 24dp: names that differ only in case can hold different
 * values.
 */
val topPadding = 16.dp
/**
 * bottomPadding is 16dp, but paddingBottom below is 24dp.
 */
val bottomPadding = 16.dp
val imageStartPadding = 16.dp
val ImageEndPadding = 16.dp
val noticeTopSpacing = 16.dp
val SectionVerticalPadding = 16.dp
val CardTopSpacing = 16.dp
val CardBottomSpacing = 16.dp
val BASE_PADDING_2 = 16.dp

// large (20-24dp)
val DimensMediumToLarge = 20.dp
/**
 * DimensMediumToLarge just above is the only 20dp name; every other name in this group is 24dp.
 */
val spacingL = 24.dp
val spacingLarge = 24.dp
val DimenL = 24.dp
val DIMENS_24dp = 24.dp
val largePadding = 24.dp
val sectionSpacing = 24.dp
@get:JvmName("getSectionSpacingUpper")
val SectionSpacing = 24.dp
val SectionTopPadding = 24.dp
val spacerHeight = 24.dp
val topSpacing = 24.dp
@get:JvmName("getTopPaddingUpper")
val TopPadding = 24.dp
val ScreenTopPadding = 24.dp
val contentTopSpacing = 24.dp
val imageTopSpacing = 24.dp
val imageTopPadding = 24.dp
@get:JvmName("getImageTopPaddingUpper")
val ImageTopPadding = 24.dp
val buttonTopSpacing = 24.dp
@get:JvmName("getButtonTopSpacingUpper")
val ButtonTopSpacing = 24.dp
val ButtonTopPadding = 24.dp
val textHorizontalPadding = 24.dp
val contentHorizontalPadding = 24.dp
/**
 * paddingStart is 24dp, though rowStartPadding and imageStartPadding are 16dp.
 */
val paddingStart = 24.dp
val paddingBottom = 24.dp
val bottomSpacing = 24.dp
val screenBottomPadding = 24.dp
val optionsBottomPadding = 24.dp

// extra large (32-48dp)
val xxl = 32.dp
val DimensXLarge = 32.dp
val xxxl = 48.dp
/**
 * DimensXXLargeV18 equals xxxl and ButtonSize at 48dp, yet each is separate, so resizing buttons
 * through ButtonSize leaves these two alone.
 */
val DimensXXLargeV18 = 48.dp

/** The height of a full-size button. */
val ButtonSize = 48.dp
