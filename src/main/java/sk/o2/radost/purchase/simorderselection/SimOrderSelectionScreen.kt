/*
 * Renders the SIM order selection screen: a progress toolbar above a scrollable column with a
 * heading and three option cards for eSIM, delivered SIM and retail SIM. The stateless overload
 * takes one callback per user action. The view model overload supplies those callbacks by wrapping
 * the view model in the action classes, so layout and behavior stay separate. Option cards set
 * width, inset and background and leave their inner layout to SimOrderOptionContent.
 */
package sk.o2.radost.purchase.simorderselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.getGreenOrDefault
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.purple
import sk.o2.radost.base.theme.screenPadding
import sk.o2.text.Texts

/**
 * Stateless layout; every interaction leaves through the five callbacks and no state is read here.
 */
@Composable
fun SimOrderSelectionScreen(
    ESim: () -> Unit,
    ESimInfo: () -> Unit,
    DeliverSim: () -> Unit,
    RetailSim: () -> Unit,
    Back: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // The toolbar's back control calls Back, which pops only when the stack holds more than
        // one controller.
        curvedCenterProgressToolbar(
            70,
            onBack = Back
        )

        // Fills the remaining space and scrolls vertically, so the three cards stay reachable on
        // short screens; horizontal inset is applied per child instead.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Marked as a heading for accessibility services.
            Text(
                text = Texts.getText(R.string.simorderselection_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = screenPadding)
                    .semantics { heading() },
                style = MaterialTheme.typography.h2
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                verticalArrangement = Arrangement.spacedBy(itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the eSIM card shows the extra action, which opens the info dialog; tapping
                // the card itself runs ESim.
                OptionCard(
                    titleRes = R.string.simorderselection_esim_title,
                    subtitleRes = R.string.simorderselection_esim_body,
                    iconRes = R.drawable.ic_card,
                    color = MaterialTheme.colors.darkBlueColor,
                    showAction = true,
                    onClick = ESim,
                    onActionClick = ESimInfo
                )

                OptionCard(
                    titleRes = R.string.simorderselection_deliver_sim_title,
                    subtitleRes = R.string.simorderselection_deliver_sim_body,
                    iconRes = R.drawable.ic_active_delivery,
                    color = purple,
                    onClick = DeliverSim
                )

                // Reuses the delivery icon, so only color and texts tell it apart from the
                // delivery card.
                OptionCard(
                    titleRes = R.string.simorderselection_retail_sim_title,
                    subtitleRes = R.string.simorderselection_retail_sim_body,
                    iconRes = R.drawable.ic_active_delivery,
                    color = MaterialTheme.colors.getGreenOrDefault(),
                    onClick = RetailSim
                )
            }
        }
    }
}

/**
 * Wraps the stateless screen in ScreenRoot and binds each callback to an action object holding the
 * model; the objects are created anew on every recomposition because nothing remembers them.
 */
@Composable
fun SimOrderSelectionScreen(
    model: SimOrderSelectionViewModel,
) = ScreenRoot {
    SimOrderSelectionScreen(
        ESim = ESimClickedAction(model),
        ESimInfo = ESimInfoAction(model),
        DeliverSim = DeliverSimAction(model),
        RetailSim = RetailSimAction(model),
        Back = BackAction(model)
    )
}

/**
 * Generic card for one option; showAction defaults to false and onActionClick to null, so callers
 * without an extra action pass only the first five arguments.
 */
@Composable
fun OptionCard(
    titleRes: Int,
    subtitleRes: Int,
    iconRes: Int,
    color: Color,
    onClick: () -> Unit,
    showAction: Boolean = false,
    onActionClick: (() -> Unit)? = null
) {
    // mergeDescendants makes the card's content read as a single accessibility node.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenPadding)
            .semantics(mergeDescendants = true) {},
        backgroundColor = color
    ) {
        // Click handling lives in SimOrderOptionContent; the card itself only provides width,
        // inset and background.
        SimOrderOptionContent(
            titleRes = titleRes,
            subtitleRes = subtitleRes,
            iconRes = iconRes,
            showAction = showAction,
            onClick = onClick,
            onActionClick = onActionClick
        )
    }
}
