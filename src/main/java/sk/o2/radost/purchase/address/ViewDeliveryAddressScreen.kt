/*
 * Compose UI for reviewing a delivery address during purchase. ViewDeliveryAddressScreen collects
 * the view model's state and passes it to DeliveryAddressContent with three callback objects.
 * DeliveryAddressContent lays out a toolbar, a scrollable block of texts around the
 * DeliveryAddressForm card, and a fixed pair of buttons. The callbacks keep a reference to the
 * model and read its state only when they are invoked.
 */
package sk.o2.radost.purchase.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryBorderedButton
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.CardBackground
import sk.o2.radost.base.theme.DefaultPadding
import sk.o2.radost.base.theme.titleColor
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.text.Texts

@Composable
internal fun DeliveryAddressForm(
    modifier: Modifier,
    firstName: String,
    lastName: String,
    address: OnboardingFlow.State.ShippingAddress?,
) {
    // Merging descendants lets accessibility services read the name and address lines of the card
    // as one element.
    Surface(
        modifier = modifier.semantics(mergeDescendants = true) { },
        shape = RoundedCornerShape(7),
        color = CardBackground,
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
        ) {
            // Trimming drops the joining space when one name part is empty; an empty first name
            // with last name "Novak" shows "Novak", not " Novak".
            Text(
                text = "$firstName $lastName".trim(),
                style = MaterialTheme.typography.h4,
                modifier = Modifier.semantics { heading() },
            )
            // With a null address the card shows only the name line.
            if (address != null) {
                // Street and number, city and zip share one line, separated by single spaces;
                // "Main", "5", "Town", "12345" gives "Main 5 Town 12345".
                Text(
                    text = listOf("${address.street} ${address.streetNumber}", address.city, address.zip)
                        .joinToString(separator = " "),
                    modifier = Modifier.padding(top = 5.dp),
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Start,
                )
                // The country goes on its own line beneath the street line.
                Text(
                    text = address.country,
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

@Composable
internal fun DeliveryAddressContent(
    state: ViewDeliveryAddressViewModel.State,
    onConfirm: () -> Unit,
    onEdit: () -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The toolbar's back action runs the onBack callback.
        curvedCenterProgressToolbar(
            branch = 80,
            onBack = onBack,
        )

        Column(
            modifier = Modifier.fillMaxSize().padding(DefaultPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The weight gives this scroll area all the height the button column leaves free, so
            // long text scrolls and never pushes the buttons off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .drawGradientBottomOverlay()
                    .verticalScroll(rememberScrollState()),
            ) {
                Text(
                    text = Texts.getText(R.string.purchase_address_view_title),
                    modifier = Modifier.fillMaxWidth().semantics { heading() },
                    color = MaterialTheme.colors.titleColor,
                    style = MaterialTheme.typography.h2,
                )
                Text(
                    text = Texts.getText(R.string.purchase_address_view_subtitle),
                    modifier = Modifier.padding(top = 5.dp).fillMaxWidth(),
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Center,
                )
                // Null names become empty strings here, so the card never shows the text "null".
                DeliveryAddressForm(
                    modifier = Modifier.fillMaxWidth().padding(top = DefaultPadding),
                    firstName = state.firstName.orEmpty(),
                    lastName = state.lastName.orEmpty(),
                    address = state.shippingAddress,
                )
                HtmlText(
                    text = Texts.getText(R.string.purchase_address_view_text),
                    modifier = Modifier.padding(DefaultPadding).fillMaxWidth(),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            // The buttons sit outside the scrolling column, so they stay visible whatever the
            // scroll position.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The confirm button runs onConfirm, which does nothing while the state has no
                // shipping address.
                PrimaryPositiveButton(Modifier.fillMaxWidth(), Texts.getText(R.string.purchase_continue), onClick = onConfirm)
                PrimaryBorderedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(R.string.purchase_address_view_edit),
                    onClick = onEdit,
                )
            }
        }
    }
}

@Composable
internal fun ViewDeliveryAddressScreen(model: ViewDeliveryAddressViewModel) {
    ScreenRoot(
        content = {
            val state by model.state.collectAsState()
            DeliveryAddressContent(
                state = state,
                onConfirm = ConfirmAddressFunction(model),
                onEdit = EditAddressFunction(model),
                onBack = BackFunction(model),
            )
        },
    )
}
