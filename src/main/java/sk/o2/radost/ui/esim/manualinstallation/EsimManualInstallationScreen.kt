/*
 * Renders the manual eSIM installation wizard as a horizontal pager driven by a view model's state
 * flow. The screen reads the current step and activation code from that state and passes them
 * down, with the view model's actions, to a body that hosts the pager inside PagerContent. Two
 * effects keep the pager and the step in sync both ways: swipes report the visible page back as a
 * step, and step changes from the model scroll the pager. Two helpers lay out page content, either
 * an optional image with body text or text with an optional clickable card.
 */
package sk.o2.radost.ui.esim.manualinstallation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.theme.HorizontalPadding
import sk.o2.radost.base.theme.VerticalPadding
import sk.o2.radost.ui.esim.PagerContent

@Composable
internal fun EsimManualInstallationScreen(model: EsimManualInstallationViewModel) {
    // collectAsState makes the screen recompose with each new state the view model emits.
    val state by model.state.collectAsState()
    ScreenRoot {
        ScreenBody(
            step = state.currentPage,
            activationCode = state.activationCode,
            onStepSelected = model::setStep,
            onFirstClick = model::next,
            onSecondClick = model::previous,
            onCopy = model::copyActivationCode,
            onThirdClick = model::finishWizard,
            onFourthClick = model::goBack
        )
    }
}

@Composable
private fun ScreenBody(
    step: EsimManualStep,
    activationCode: String?,
    onStepSelected: (EsimManualStep) -> Unit,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onCopy: (String) -> Unit,
    onThirdClick: () -> Unit,
    onFourthClick: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        // There is one page per enum constant, so page index i stands for
        // EsimManualStep.values()[i], and reordering the enum reorders the pages.
        val pageCount = EsimManualStep.values().size
        val pager = rememberPagerState { pageCount }

        // Keep the pager and the selected step in sync
        LaunchedEffect(pager, onStepSelected) {
            // snapshotFlow emits whenever currentPage changes, and each index is turned back into
            // a step. The index stays in range because pageCount equals the number of constants.
            snapshotFlow { pager.currentPage }.collect {
                onStepSelected(EsimManualStep.values()[it])
            }
        }

        // This effect restarts whenever the step changes. After a swipe, the step it receives
        // already matches the page. For example, swiping to page 2 reports values()[2], whose
        // ordinal 2 is the page already shown.
        LaunchedEffect(step) {
            pager.animateScrollToPage(step.ordinal)
        }

        PagerContent(
            pagerState = pager,
            onNextClick = onFirstClick,
            onPreviousClick = onSecondClick,
            onContinueClick = onThirdClick,
            onGoBackClick = onFourthClick,
            content = { modifier ->
                HorizontalPager(state = pager, modifier = modifier) { page ->
                    EsimManualInstallationPageContent(page, activationCode.orEmpty(), onCopy)
                }
            }
        )
    }
}

/**
 * Image and Text are emitted without a wrapper, so the caller's layout arranges them.
 */
@Composable
internal fun ImageWithText(
    text: String,
    imageRes: Int?
) {

    // The image is drawn only when a resource id is given. Its null contentDescription means
    // accessibility services skip it.
    imageRes?.let {
        Image(
            painterResource(id = imageRes),
            contentDescription = null
        )
    }

    // The paddings stack, giving 32dp above and 16dp on each side.
    Text(
        text = text,
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 16.dp),
        style = MaterialTheme.typography.body1,
    )
}

@Composable
internal fun StepTextAndCard(
    text: String,
    cardText: String?,
    onCardClick: (text: String) -> Unit
) {

    Text(
        text = text,
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 16.dp),
        style = MaterialTheme.typography.body1,
    )

    // The card appears only when a value is given, and tapping it passes that same string to
    // onCardClick.
    cardText?.let {
        Card(
            modifier = Modifier
                .padding(top = VerticalPadding)
                .padding(horizontal = HorizontalPadding)
                .fillMaxWidth()
        ) {
            Text(
                text = cardText,
                modifier = Modifier.clickable { onCardClick(cardText) }
            )
        }
    }
}
