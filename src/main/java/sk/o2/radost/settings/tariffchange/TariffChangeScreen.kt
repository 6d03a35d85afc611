/*
 * Renders a tariff-change screen in Jetpack Compose: a toolbar, a subtitle, a month/year switch
 * and one clickable card per tariff, with the current choice highlighted. TariffChangeScreen
 * collects the view model's state and sends each user action to the view model's controller
 * router, which opens a change-confirmation dialog, a tariff-info dialog or a payment dialog.
 * TariffChangeContent and TariffChangeSection take plain data and lambdas, and the only state they
 * hold is the remembered period index. Titles and subtitles switch to trial wording whenever the
 * active tariff is a TrialTariff.
 */
package sk.o2.radost.settings.tariffchange

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.formatter.formatPrice
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SegmentedControl
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.composables.TariffPlanClickableCard
import sk.o2.radost.base.theme.redColor
import sk.o2.radost.base.theme.tariffColor
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.toTransaction
import sk.o2.radost.base.ui.tariffinfo.TariffInfoDialogController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogController
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TimePeriod
import sk.o2.radost.tariff.priceFor
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.radost.user.subscriber.TrialTariff
import sk.o2.tariff.TariffId
import sk.o2.text.Texts

@Composable
fun TariffChangeScreen(model: TariffChangeViewModel) {
    // Each new value emitted by the view model's state flow triggers recomposition with fresh
    // tariffs and active tariff.
    val state by model.state.collectAsState()

    ScreenRoot {
        // The error label and failed-payment warning are fixed to null and false here, so from
        // this entry point the red card stays absent and the close button stays hidden. Choosing a
        // tariff opens TariffChangeDialogController for the chosen id and period, and a card's
        // preview opens TariffInfoDialogController; both go through pushDialogOnce with a tag
        // string.
        TariffChangeContent(
            tariffs = state.tariffs,
            activeTariff = state.activeTariff,
            errorLabelValue = null,
            hasFailedPaymentWarning = false,
            onBack = { model.controller.navigateBack() },
            onClose = {
                val controller = model.controller
                controller.router.pushController(controller.controllerRegistry.providePaymentDialogController(true).toTransaction())
            },
            onTariffSelection = { id, period ->
                val controller = model.controller
                controller.router.pushDialogOnce("TariffChangeDialogController") {
                    // targetController is Conductor's link back to the opening controller, letting
                    // the dialog reach this screen's controller.
                    TariffChangeDialogController(id, period).also { it.targetController = controller }
                }
            },
            onTariffPreviewClick = { tariff ->
                model.controller.router.pushDialogOnce("TariffInfoDialogController") {
                    TariffInfoDialogController(tariff)
                }
            },
        )
    }
}

@Composable
fun TariffChangeContent(
    tariffs: List<RadostTariff>,
    activeTariff: ActiveTariff?,
    errorLabelValue: String?,
    hasFailedPaymentWarning: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onTariffSelection: (TariffId, TimePeriod) -> Unit,
    onTariffPreviewClick: (RadostTariff) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // A TrialTariff gets the trial title; any other active tariff, or none at all, gets the
        // regular title.
        val title = if (activeTariff is TrialTariff) {
            R.string.tariffChangeScreenTrialTitle
        } else {
            R.string.tariffChangeScreenTitle
        }

        SimpleToolbar(title, onBack = onBack)

        TariffChangeSection(
            tariffs = tariffs,
            activeTariff = activeTariff,
            errorLabelValue = errorLabelValue,
            hasFailedPaymentWarning = hasFailedPaymentWarning,
            onClose = onClose,
            onTariffSelection = onTariffSelection,
            onTariffPreviewClick = onTariffPreviewClick,
        )
    }
}


@Composable
fun TariffChangeSection(
    tariffs: List<RadostTariff>,
    activeTariff: ActiveTariff?,
    errorLabelValue: String?,
    hasFailedPaymentWarning: Boolean,
    onClose: () -> Unit,
    onTariffSelection: (TariffId, TimePeriod) -> Unit,
    onTariffPreviewClick: (RadostTariff) -> Unit,
) {
    // The whole section scrolls vertically, stays clear of the navigation bar and keeps 22 dp side
    // margins; the column below adds bottom padding and a tag on top of this.
    val containerWidthModifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .navigationBarsPadding()
        .padding(horizontal = 22.dp)

    Column(
        modifier = containerWidthModifier
            .padding(bottom = 20.dp)
            .withTag("tariffChangeScreenTariffSectionColumn"),
    ) {
        val text = if (activeTariff is TrialTariff) {
            Texts.getText(R.string.tariffChangeScreenTrialTariffsSubtitle)
        } else {
            Texts.getText(R.string.tariffChangeScreenTariffsSubtitle)
        }
        HtmlText(
            text = text,
            modifier = Modifier
                .padding(bottom = 20.dp)
                .fillMaxWidth()
                .withTag("tariffChangeScreenTariffSectionSubtitle"),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
        Box {
            Column {
                val tariffPeriod = activeTariff?.paymentPeriod
                // The switch starts on index 1 only when the active tariff is billed annually; any
                // other period, or a null active tariff, starts on index 0.
                val initialValue = if (tariffPeriod is PaymentPeriod.Annually) 1 else 0
                // remember has no key, so initialValue is read only on the first composition: a
                // later change to activeTariff does not move the switch, and the user's choice
                // survives recomposition but, not being rememberSaveable, not a configuration
                // change.
                val selectIndex = remember { mutableIntStateOf(initialValue) }
                // Labels follow TimePeriod.entries order, while selectedPeriod below maps index 0
                // to MONTH and any other index to YEAR, so MONTH must stay the first entry for
                // labels and behaviour to agree.
                val options = TimePeriod.entries.mapTo(ArrayList()) {
                    when (it) {
                        TimePeriod.MONTH -> Texts.getText(R.string.tariffChangeScreen_period_month_abbr)
                        TimePeriod.YEAR -> Texts.getText(R.string.tariffChangeScreen_period_year_abbr)
                    }
                }
                SegmentedControl(
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .withTag("tariffChangeScreenTariffSectionSegmentControlTitle"),
                    items = options,
                    selectedIndex = selectIndex.intValue,
                    onClick = { selectIndex.intValue = it },
                )

                // The red card appears only when a message is supplied, and the message is
                // rendered as HTML.
                if (errorLabelValue != null) {
                    Card(
                        modifier = Modifier
                            .padding(bottom = 20.dp)
                            .withTag("tariffChangeScreenTariffSectionCard"),
                        backgroundColor = MaterialTheme.colors.redColor,
                    ) {
                        HtmlText(text = errorLabelValue)
                    }
                }

                // Tapping the second segment sets index 1, so selectedPeriod becomes YEAR, every
                // card shows its annual price and each card click reports YEAR.
                val selectedPeriod = if (selectIndex.intValue == 0) {
                    TimePeriod.MONTH
                } else {
                    TimePeriod.YEAR
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    tariffs.forEach { tariff ->
                        // A trial tariff marks the tariff chosen to follow the trial; otherwise the active tariff
                        // is selected when its payment period matches the selected period.
                        val isSelected = if (activeTariff != null) {
                            val trialTariff = activeTariff as? TrialTariff
                            val isTrialChoice = if (trialTariff != null) {
                                val trialAnnualPaymentId = trialTariff.afterTrialPaymentPeriodId
                                val hasAnnualPayment = trialAnnualPaymentId != null
                                // A trial whose afterTrialTariffId is X and whose
                                // afterTrialPaymentPeriodId is null marks card X under MONTH and
                                // no card through this branch under YEAR. With a non-null
                                // afterTrialPaymentPeriodId, YEAR marks the card whose
                                // annualPayment id equals it and MONTH marks none.
                                when (selectedPeriod) {
                                    TimePeriod.MONTH ->
                                        !hasAnnualPayment && trialTariff.afterTrialTariffId == tariff.tariffId
                                    TimePeriod.YEAR ->
                                        hasAnnualPayment && trialAnnualPaymentId == tariff.annualPayment?.id
                                }
                            } else {
                                false
                            }
                            // The ordinary active-tariff check still runs for a trial too, so a
                            // card can also be marked by the active tariff's own id or annual
                            // payment id. Under MONTH only a Monthly active tariff can match, by
                            // tariff id; under YEAR the match is by annual payment id whatever the
                            // payment period.
                            isTrialChoice || when (selectedPeriod) {
                                TimePeriod.MONTH -> when (activeTariff.paymentPeriod) {
                                    PaymentPeriod.Monthly -> activeTariff.id == tariff.tariffId
                                    is PaymentPeriod.Annually -> false
                                }
                                TimePeriod.YEAR -> activeTariff.annualPaymentId() == tariff.annualPayment?.id
                            }
                        } else {
                            false
                        }
                        val isAnnual = selectedPeriod == TimePeriod.YEAR
                        val color = tariffColor(tariff.color)
                        val name = tariff.title
                        // priceFor picks the annual or monthly price from isAnnual, and the same
                        // flag is also passed to the card.
                        val price = formatPrice(tariff.priceFor(isAnnual), true)
                        val description = tariff.dataQuantity
                        val priceText = tariff.getTariffPriceText()
                        val detailText: String? = null
                        // A Trial tariff in the list makes error() throw IllegalStateException
                        // during composition, so tariffs must contain only Data, Max, Mid and Min
                        // entries. With no else branch, a new RadostTariff subtype will not
                        // compile here until it is given a drawable; the icon mapping below
                        // follows the same rule.
                        val imageRes = when (tariff) {
                            is RadostTariff.Data -> R.drawable.img_tariff_data
                            is RadostTariff.Max -> R.drawable.img_tariff_max
                            is RadostTariff.Mid -> R.drawable.img_tariff_mid
                            is RadostTariff.Min -> R.drawable.img_tariff_min
                            is RadostTariff.Trial -> error("No image defined")
                        }
                        val iconRes = when (tariff) {
                            is RadostTariff.Data -> R.drawable.ic_tariff_data
                            is RadostTariff.Max -> R.drawable.ic_tariff_max
                            is RadostTariff.Mid -> R.drawable.ic_tariff_mid
                            is RadostTariff.Min -> R.drawable.ic_tariff_min
                            is RadostTariff.Trial -> error("No image defined")
                        }
                        // Arguments are positional, so their order must match
                        // TariffPlanClickableCard's parameter list. The two lambdas capture this
                        // tariff and the selectedPeriod of the current composition, so a tap
                        // reports the period shown at that moment.
                        TariffPlanClickableCard(
                            color,
                            name,
                            price,
                            description,
                            priceText,
                            detailText,
                            isAnnual,
                            isSelected,
                            imageRes,
                            iconRes,
                            { onTariffSelection(tariff.tariffId, selectedPeriod) },
                            { onTariffPreviewClick(tariff) },
                        )
                    }
                }
            }

            // Aligned to the Box's top-right corner, this column draws over the segmented control.
            // The close button animates in and out as hasFailedPaymentWarning changes, and its
            // icon has no content description.
            Column(modifier = Modifier.align(Alignment.TopEnd)) {
                AnimatedVisibility(
                    visible = hasFailedPaymentWarning,
                ) {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * Data tariffs show a formatted unit price, while the other tariffs show their voice quantity
 * unchanged.
 */
fun RadostTariff.getTariffPriceText(): String {
    // Having no else branch, this when stops compiling when a new RadostTariff subtype is added
    // until that subtype gets a branch. Only Data formats a value, passing false to formatPrice
    // where the cards pass true.
    return when (this) {
        is RadostTariff.Data -> formatPrice(overUsageUnitPrice, false)
        is RadostTariff.Max -> voiceQuantity
        is RadostTariff.Mid -> voiceQuantity
        is RadostTariff.Min -> voiceQuantity
        is RadostTariff.Trial -> voiceQuantity
    }
}
