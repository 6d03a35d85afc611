/*
 * Jetpack Compose building blocks for tariff-plan cards. TariffPlanSummary, TariffPlanDetailsCard
 * and TariffPlanClickableCard each stack TariffPlanHeader above TariffPlanRows inside a coloured
 * rounded container. TariffPlanRows renders two TariffPlanContentRow lines: a speed row with an
 * info icon and a usage row without one. The card colour flows down as the icon tint, while the
 * header text uses the theme's primary colour. No state is held here; every value and callback is
 * passed in by the caller on each recomposition.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.R
import sk.o2.text.Texts

/**
 * Draws the same two rows as TariffPlanRows, but inside a Surface with its own padding and shape
 * rather than a background modifier. The first row shows name, and tapping its info icon calls
 * onClick; the second row shows badgeText and has no icon.
 */
@Composable
fun TariffPlanSurface(
    name: String,
    mainColor: Color,
    onClick: () -> Unit,
    badgeText: String
) {
    Surface(
        modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 4.dp),
        color = MaterialTheme.colors.surface,
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            modifier = Modifier.padding(16.dp)
        ) {
            // Only this row sets hasClickableImage, so onClick is reachable only through the
            // tinted info icon, not through the rest of the surface.
            TariffPlanContentRow(
                title = Texts.getText(R.string.data_internet_speed),
                hasClickableImage = true,
                value = name,
                onImageClick = onClick,
                color = mainColor
            )
            TariffPlanContentRow(
                title = Texts.getText(R.string.data_used),
                hasClickableImage = false,
                value = badgeText,
                onImageClick = null,
                color = mainColor
            )
        }
    }
}

@Composable
fun TariffPlanNotice(
    title: String,
    subtitle: String,
    headline: String,
    backgroundColor: Color
) {
    // Fills the width with 16dp of padding on every side, then stacks headline, title and subtitle
    // as plain text with no extra spacing or styling.
    Surface(Modifier.fillMaxWidth().padding(16.dp), color = backgroundColor, content = {
        Column {
            Text(headline)
            Text(title)
            Text(subtitle)
        }
    })
}

/**
 * Builds a read-only card; the empty semantics block with mergeDescendants lets accessibility
 * services read the whole card as one node.
 */
@Composable
fun TariffPlanSummary(
    color: Color,
    title: String,
    price: String,
    dataQuantity: String,
    unitsQuantityOrPrice: String,
    period: String?
) {
    Surface(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        color = color,
        shape = RoundedCornerShape(10.dp)
    ) {
        Column {
            // With isAnimationProgressDone fixed at true, the period text is shown as soon as it
            // is non-null, and no fade runs later.
            TariffPlanHeader(
                name = title,
                price = price,
                hasAnimation = false,
                isAnimationProgressDone = true,
                content = period,
                stampId = null,
                pictureId = null
            )
            TariffPlanRows(
                speedText = dataQuantity,
                backgroundColor = color,
                onSpendMoreClicked = {},
                usageText = unitsQuantityOrPrice
            )
        }
    }
}

/**
 * The modifier order matters here: the first 4dp padding sits outside the surface-coloured
 * background, so the card colour shows as a thin frame around the rows. The final 16dp padding
 * sits inside the background and spaces the text from its edge.
 */
@Composable
fun TariffPlanRows(
    speedText: String,
    backgroundColor: Color,
    onSpendMoreClicked: () -> Unit,
    usageText: String
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
        modifier = Modifier
            .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp)
    ) {

        // The speed row gets the info icon wired to onSpendMoreClicked, and the icon is tinted
        // with backgroundColor so it matches the card's main colour.
        TariffPlanContentRow(
            title = Texts.getText(R.string.data_internet_speed),
            hasClickableImage = true,
            value = speedText,
            onImageClick = onSpendMoreClicked,
            color = backgroundColor
        )
        TariffPlanContentRow(
            title = Texts.getText(R.string.data_used),
            hasClickableImage = false,
            value = usageText,
            onImageClick = null,
            color = backgroundColor
        )
    }
}

/**
 * Lays out the title, an optional info icon, a flexible gap and a bold value in one vertically
 * centred row. When hasClickableImage is false, onImageClick is never used, so callers pass null.
 */
@Composable
fun TariffPlanContentRow(
    modifier: Modifier = Modifier,
    title: String,
    hasClickableImage: Boolean,
    value: String,
    onImageClick: (() -> Unit)?,
    color: Color
) {
    Row(
        modifier.fillMaxWidth().withTag("tariffPlanContentRow"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, Modifier.withTag("tariffPlanContentRowText"), style = MaterialTheme.typography.body2)
        if (hasClickableImage) {
            // The icon's content description comes from a string resource, so screen readers
            // announce it. The clickable lambda uses a safe call, so with a null onImageClick a
            // tap does nothing.
            Image(
                painterResource(R.drawable.ic_info),
                Texts.getText(R.string.product_topup_tariff_description),
                modifier = Modifier.padding(horizontal = 8.dp).clickable { onImageClick?.invoke() }
                    .withTag("tariffPlanContentRowImage"),
                colorFilter = ColorFilter.tint(color)
            )
        }
        // The weighted Spacer takes all leftover width, which pushes the value text to the row's
        // end however long the title is.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2,
            modifier = Modifier.withTag("tariffPlanContentRowBoldText")
        )
    }
}

/**
 * Box stacks its children in order, so the optional stamp image is drawn first and the Column
 * draws on top of it. The stamp and the small picture appear only when hasAnimation is true and
 * their resource id is non-null. A null id skips the image without error.
 */
@Composable
fun TariffPlanHeader(
    name: String,
    price: String,
    hasAnimation: Boolean,
    isAnimationProgressDone: Boolean,
    content: String?,
    stampId: Int?,
    pictureId: Int?
) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .withTag("tariffPlanHeaderBox")
    ) {
        if (hasAnimation && stampId != null) {
            Image(
                painterResource(stampId),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd).withTag("tariffPlanHeaderImage")
            )
        }
        Column {
            Row(
                Modifier.fillMaxWidth().withTag("tariffPlanHeaderColumnRow"),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The picture is scaled to 0.8 at draw time only. Its measured layout size stays
                // the same, so the 8dp spacing before the title is kept as is.
                if (hasAnimation && pictureId != null) {
                    Image(
                        painterResource(pictureId),
                        contentDescription = null,
                        modifier = Modifier.scale(0.8f).withTag("tariffPlanHeaderColumnImage")
                    )
                }
                // The title may wrap to at most two lines in the h4 style; any further text is cut
                // off.
                Text(
                    name,
                    Modifier.withTag("tariffPlanHeaderTitle"),
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    style = MaterialTheme.typography.h4
                )
            }
            // Bottom alignment puts the smaller per-day label on the same baseline area as the
            // larger h3 price; its extra 4dp bottom padding lifts it slightly.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The price goes through HtmlText and not Text, so the price string can carry
                // markup.
                HtmlText(
                    text = price,
                    Modifier.withTag("tariffPlanHeaderPrice"),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h3,
                    maxLines = 1
                )
                // The per-day label is always shown, whatever the price says. weight(1f, fill =
                // true) gives it all width left after the price.
                Text(
                    text = Texts.getText(R.string.data_per_day),
                    color = MaterialTheme.colors.primary,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.weight(1f, fill = true)
                        .padding(bottom = 4.dp)
                        .withTag("tariffPlanHeaderDays")
                )
            }

            // When isAnimationProgressDone changes, the old and new states cross-fade. The content
            // text appears only in the done state and only if content is non-null; otherwise the
            // slot is empty.
            AnimatedContent(
                targetState = isAnimationProgressDone,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "AnimatedTariffPlanContent"
            ) { progressDone ->
                if (progressDone && content != null) {
                    Text(content)
                }
            }
        }
    }
}

/**
 * The usage text shown under the price is driven by isAnimationProgressDone, so it fades in when
 * that flag flips to true.
 */
@Composable
fun TariffPlanDetailsCard(
    color: Color,
    title: String,
    price: String,
    usageText: String?,
    isAnimationProgressDone: Boolean,
    dataQuantity: String,
    unitsQuantityOrPrice: String,
    onIconClick: () -> Unit,
    onContentClick: (() -> Unit)? = null
) {
    // The background is drawn first, and the whole card becomes selectable only when
    // onContentClick is given. The merged semantics make the card read as one element.
    Box(
        modifier = Modifier
            .background(
                color = color,
                shape = RoundedCornerShape(10.dp)
            )
            .then(
                if (onContentClick != null) {
                    // selected is fixed at false, so accessibility reports the card as an
                    // unselected radio button whose tap runs onContentClick.
                    Modifier.selectable(selected = false, role = Role.RadioButton, onClick = onContentClick)
                } else {
                    Modifier
                }
            )
            .semantics(mergeDescendants = true) {}
    ) {
        Column {
            TariffPlanHeader(
                name = title,
                price = price,
                hasAnimation = false,
                isAnimationProgressDone = isAnimationProgressDone,
                content = usageText,
                stampId = null,
                pictureId = null
            )
            TariffPlanRows(
                speedText = dataQuantity,
                backgroundColor = color,
                onSpendMoreClicked = onIconClick,
                usageText = unitsQuantityOrPrice
            )
        }
    }
}

/**
 * hasAnimation is passed as cardIsClickable, so the stamp and picture images can appear only when
 * cardIsClickable is true.
 */
@Composable
fun TariffPlanClickableCard(
    mainColor: Color,
    title: String,
    price: String,
    dataQuantity: String,
    unitsQuantityOrPrice: String,
    daysLeft: String?,
    showAnimation: Boolean,
    cardIsClickable: Boolean,
    stampId: Int?,
    pictureId: Int?,
    onTariffPlanClick: () -> Unit,
    onIconClick: () -> Unit
) {
    // The 16dp shadow is added only when cardIsClickable is true, and it is applied before the
    // background, so it renders behind the coloured card.
    Box(
        modifier = (if (cardIsClickable) Modifier.shadow(16.dp) else Modifier)
            .background(
                color = mainColor,
                shape = RoundedCornerShape(10.dp)
            )
            .then(if (!cardIsClickable) Modifier.clickable { onTariffPlanClick() } else Modifier)
    ) {
        Column {
            // showAnimation drives the header's fade. daysLeft is shown only once showAnimation is
            // true and daysLeft is non-null.
            TariffPlanHeader(
                name = title,
                price = price,
                hasAnimation = cardIsClickable,
                isAnimationProgressDone = showAnimation,
                content = daysLeft,
                stampId = stampId,
                pictureId = pictureId
            )
            TariffPlanRows(
                speedText = dataQuantity,
                backgroundColor = mainColor,
                onSpendMoreClicked = onIconClick,
                usageText = unitsQuantityOrPrice
            )
        }
    }
}
