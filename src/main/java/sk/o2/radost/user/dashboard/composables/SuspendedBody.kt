/*
 * Wraps the suspended-state content in a full-width red Card with the theme's horizontal padding
 * and no vertical padding.
 */
package sk.o2.radost.user.dashboard.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.theme.cardHorizontalPadding
import sk.o2.radost.base.theme.redColor
import app.dashboard.SuspendedBodyLambda
import sk.o2.radost.tariff.RadostTariff

@Composable
fun SuspendedBody(
    usage: Double,
    tariff: RadostTariff?,
    onPayButtonInSuspendedBodyClick: () -> Unit
) {
    Card(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = cardHorizontalPadding, vertical = 0.dp),
        backgroundColor = MaterialTheme.colors.redColor
    ) {
        // SuspendedBodyLambda returns a composable lambda built from the tariff, the pay callback
        // and the amount. The trailing call invokes that lambda inside the Card's content; without
        // it the card would render empty. A null tariff is passed through unchanged.
        SuspendedBodyLambda(
            tariff = tariff,
            onPayClick = onPayButtonInSuspendedBodyClick,
            amount = usage,
        )()
    }
}

