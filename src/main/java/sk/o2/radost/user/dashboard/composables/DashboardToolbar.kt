/*
 * Draws the dashboard's colored header for the current subscriber: a full-width box filled with
 * the header's own color or the theme background, two decorative curved corner images, a centered
 * tariff picture, and a curved shape along the bottom edge. The header's tariff type picks both
 * the picture and its spoken description, and its overflow state decides whether a
 * subscriber-switch button is shown above the picture. The height argument shifts the corner
 * images and the center column sideways by the same amount, while the bottom curve stays put. Taps
 * on the switch go straight to onSelectSubscriberClick.
 */
package sk.o2.radost.user.dashboard.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import sk.o2.base.android.parseColorOrNull
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.theme.darkOverlay
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.DataTariff
import sk.o2.radost.user.subscriber.MaxTariff
import sk.o2.radost.user.subscriber.MidTariff
import sk.o2.radost.user.subscriber.MinTariff
import sk.o2.radost.user.subscriber.TrialTariff
import sk.o2.subscriber.SubscriberOverflowState
import sk.o2.text.Texts

@Composable
fun DashboardToolbar(
    modifier: Modifier,
    header: Dashboard.Header,
    height: Float,
    onSelectSubscriberClick: () -> Unit,
) {
    val tariff = header.tariffType

    // A missing color, or one parseColorOrNull cannot read, leaves this null, and the toolbar then
    // falls back to the theme background.
    val backgroundColor = header.color
        ?.let { it.parseColorOrNull() }
        ?.let { Color(it) }

    val toolbarColor = backgroundColor ?: MaterialTheme.colors.background

    // This when is used as a value with no else branch, so the compiler demands a case for each
    // tariff type, and a new type needs a branch here and in imageDescription. Trial shares the
    // max picture but keeps its own description.
    val pictureId = when (tariff) {
        is MinTariff -> R.drawable.min
        is MidTariff -> R.drawable.mid
        is MaxTariff -> R.drawable.max
        is TrialTariff -> R.drawable.max
        is DataTariff -> R.drawable.data
    }

    val imageDescription = when (tariff) {
        is DataTariff -> R.string.msisdn_type_data
        is MaxTariff -> R.string.msisdn_type_max
        is MidTariff -> R.string.msisdn_type_mid
        is MinTariff -> R.string.msisdn_type_min
        is TrialTariff -> R.string.msisdn_type_trial
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                toolbarColor,
                shape = RectangleShape
            )
            .withTag("dashboardToolbarBox"),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .withTag("dashboardToolbarRow"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Both corner images are decorative, so they carry no content description; the left
            // one sits 10dp and the right one 40dp below the top of the row.
            Image(
                modifier = Modifier
                    .offset(y = 10.dp)
                    .graphicsLayer {
                        // A graphicsLayer translation is in pixels and moves only the drawing, not
                        // the layout, so a changing height slides the images without remeasuring
                        // the row.
                        translationX = height
                    }
                    .withTag("dashboardToolbarLeftImage"),
                painter = painterResource(R.drawable.curved_toolbar_left_icon),
                contentDescription = null
            )
            Image(
                modifier = Modifier
                    .offset(y = 40.dp)
                    .graphicsLayer {
                        translationX = height
                    }
                    .withTag("dashboardToolbarRightImage"),
                painter = painterResource(R.drawable.curved_toolbar_right_icon),
                contentDescription = null
            )
        }
        Column(
            modifier = Modifier
                .graphicsLayer {
                    translationX = height
                }
                .withTag("dashboardToolbarColumn"),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Any other overflow state hides the switch, so onSelectSubscriberClick cannot be
            // triggered from the toolbar.
            if (header.overflowState is SubscriberOverflowState.ShowOverflow) {
                Card(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                        .withTag("dashboardToolbarCard"),
                    backgroundColor = darkOverlay,
                ) {
                    IconButton(onClick = onSelectSubscriberClick, size = 24.dp)
                }
            }
            Image(
                modifier = Modifier
                    .withTag("dashboardToolbarImage"),
                painter = painterResource(pictureId),
                contentDescription = Texts.getText(imageDescription),
            )
        }
        // It gets the same color as the box so the curve blends into it. It is pinned to the
        // bottom center and pushed 21dp down, and unlike the other children it is not shifted by
        // height.
        TransparentCurvedHeader(
            modifier = Modifier
                .offset(y = 21.dp)
                .align(Alignment.BottomCenter)
                .withTag("dashboardToolbarTransparentCurvedHeader"),
            toolbarColor,
        )
    }
}

/** The subscriber switch: a drop-down arrow of the given size. */
@Composable
private fun IconButton(onClick: () -> Unit, size: Dp) {
    // The material IconButton is written out in full because this file's own IconButton takes the
    // short name.
    androidx.compose.material.IconButton(onClick = onClick, modifier = Modifier.withTag("dashboardToolbarSwitchSubscriber")) {
        Image(
            modifier = Modifier.size(size),
            painter = painterResource(R.drawable.arrow_drop_down),
            contentDescription = Texts.getText(R.string.dashboard_switch_subscriber),
        )
    }
}
