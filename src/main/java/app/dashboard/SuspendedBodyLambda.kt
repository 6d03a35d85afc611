/*
 * Builds the dashboard body for a suspended account as a centred column: a looping rainbow
 * animation, an uppercase title, the amount in large type followed by a euro sign, a message
 * naming the tariff and its price, and a pay button. The caller supplies the tariff, the amount
 * and the click handler, and the class keeps no state of its own. Every element carries a test tag
 * through withTag.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.compose.composables.withTag
import sk.o2.compose.composables.textResource
import sk.o2.formatter.PriceFormatter
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.theme.paddingTop
import sk.o2.radost.base.theme.white
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.base.theme.contentPadding

internal class SuspendedBodyLambda(
    val tariff: RadostTariff?,
    val onPayClick: () -> Unit,
    val amount: Double
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(contentPadding).withTag("suspendedBodyColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition value is null until the raw resource has loaded, so the animation
            // shows nothing at first and starts once parsing finishes; IterateForever then loops
            // it without end.
            val rainbowComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.dashboard_suspended_rainbow))
            LottieAnimation(
                composition = rainbowComposition.value,
                modifier = Modifier.withTag("suspendedBodyLottieAnimation"),
                iterations = LottieConstants.IterateForever
            )
            Text(
                text = stringResource(R.string.dashboard_suspended_title).uppercase(),
                modifier = Modifier.fillMaxWidth().padding(top = paddingTop).withTag("suspendedBodyTitleText"),
                color = MaterialTheme.colors.white,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Only the amount string of the formatted result is shown; the currency is drawn
                // as a separate, smaller Text.
                val formattedAmount = PriceFormatter.formatPrice(
                    amount,
                    true
                )
                Text(
                    text = formattedAmount.amount,
                    modifier = Modifier.withTag("suspendedBodyAmountPriceText"),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h1.copy(fontSize = 85.sp)
                )
                // Because the Row aligns its children to the top, the 21 dp top padding moves the
                // small euro sign down beside the 85 sp figure.
                Text(
                    text = "€",
                    modifier = Modifier.padding(top = 21.dp).withTag("suspendedBodyAmountCurrencyText"),
                    style = MaterialTheme.typography.body1
                )
            }
            // Text returns Unit, so let never yields null here and the Elvis fallback runs only
            // when tariff is null. In that case both format arguments of the message are empty
            // strings.
            tariff?.let { radostTariff ->
                val formattedPrice = PriceFormatter.formatPrice(radostTariff.price, true).amount
                // Every ∞ character in the tariff title is replaced by the letter o before
                // insertion, and the price goes through the same formatter as the amount.
                Text(
                    text = textResource(
                        R.string.dashboard_suspended_message,
                        radostTariff.title.replace("∞", "o"),
                        formattedPrice
                    ),
                    modifier = Modifier.fillMaxWidth().padding(top = paddingTop).withTag("suspendedBodyMessageText"),
                    color = MaterialTheme.colors.white,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            } ?: Text(
                text = textResource(R.string.dashboard_suspended_message, "", ""),
                modifier = Modifier.fillMaxWidth().padding(top = paddingTop).withTag("suspendedBodyMessageText"),
                color = MaterialTheme.colors.white,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
            // The button passes onPayClick straight through, so any payment flow lives with the
            // caller.
            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth().padding(top = paddingTop).withTag("suspendedBodyPayButton"),
                text = stringResource(R.string.dashboard_suspended_pay),
                onClick = onPayClick
            )
        }
    }
}
