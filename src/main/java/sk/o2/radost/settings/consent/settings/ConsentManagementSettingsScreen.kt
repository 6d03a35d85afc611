/*
 * Draws the consent settings screen as a scrolling column holding a toolbar and four tappable
 * cards, each leading to a consent subscreen. The top-level screen wraps every navigation callback
 * in an action object that holds the view model. The content, list and item composables take only
 * plain lambdas, so they need no view model and can be reused or previewed on their own. Each card
 * shows a localized label followed by a forward arrow in the primary colour.
 */
package sk.o2.radost.settings.consent.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sk.o2.radost.R
import sk.o2.radost.base.composables.LocalizedText
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.paleGreyBlue

@Composable
internal fun ConsentManagementSettingsScreen(viewModel: ConsentManagementSettingsViewModel) {
    ScreenRoot {
        // Back pops this controller off its router. The other four push a new controller with a
        // fade transition, all through the view model's controller.
        ConsentManagementSettingsContent(
            onBackClick = PopConsentSettingsAction(viewModel),
            onConsentManagementClick = OpenConsentManagementAction(viewModel),
            onOffersClick = OpenConsentOffersAction(viewModel),
            onPartnersOffersClick = OpenPartnersOffersAction(viewModel),
            onNetworkBenchmarkClick = OpenNetworkBenchmarkAction(viewModel)
        )
    }
}

/**
 * The whole card is the click target; zero elevation keeps it flat against its pale background.
 */
@Composable
fun ConsentManagementSettingsItem(
    @StringRes textResId: Int,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier.clickable(onClick = onClick),
        backgroundColor = paleGreyBlue,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LocalizedText(
                res = textResId,
                textStyle = MaterialTheme.typography.h6
            )

            // A filling weight spacer pushes the arrow to the far end of the row, however short or
            // long the label is.
            Spacer(Modifier.weight(1F, true))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                contentDescription = null,
                tint = MaterialTheme.colors.primary
            )
        }
    }
}

@Composable
fun ConsentManagementSettingsItems(
    onConsentManagementClick: () -> Unit,
    onOffersClick: () -> Unit,
    onPartnersOffersClick: () -> Unit,
    onNetworkBenchmarkClick: () -> Unit
) {
    // Cards are spaced 10 dp apart, and the column takes only the height its four items need.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        ConsentManagementSettingsItem(
            textResId = R.string.consent_management_settings_item_management,
            onClick = onConsentManagementClick
        )
        ConsentManagementSettingsItem(
            textResId = R.string.consent_management_settings_item_offers,
            onClick = onOffersClick
        )
        ConsentManagementSettingsItem(
            textResId = R.string.consent_management_settings_item_partners,
            onClick = onPartnersOffersClick
        )
        ConsentManagementSettingsItem(
            textResId = R.string.consent_management_settings_item_network,
            onClick = onNetworkBenchmarkClick
        )
    }
}

@Composable
fun ConsentManagementSettingsContent(
    onBackClick: () -> Unit,
    onConsentManagementClick: () -> Unit,
    onOffersClick: () -> Unit,
    onPartnersOffersClick: () -> Unit,
    onNetworkBenchmarkClick: () -> Unit
) {
    Column(
        // Window insets padding applied after the scroll container
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).navigationBarsPadding()
    ) {
        // The toolbar sits inside the scrolling column, so it scrolls away with the cards instead
        // of staying pinned.
        SimpleToolbar(
            titleRes = R.string.consent_management_settings_title,
            onBack = onBackClick
        )

        ConsentManagementSettingsItems(
            onConsentManagementClick = onConsentManagementClick,
            onOffersClick = onOffersClick,
            onPartnersOffersClick = onPartnersOffersClick,
            onNetworkBenchmarkClick = onNetworkBenchmarkClick
        )
    }
}
