/*
 * Shows the onboarding intro as a pager that looks endless, with a page indicator and a forward
 * arrow drawn over it. IntroScreen collects the view model's state and passes it, with view model
 * methods as callbacks, to ScreenBody. ScreenBody maps a large virtual page range onto the
 * OnboardingScreen entries and reports each new current page back through onPageChanged. The
 * indicator colours follow the screen argument, which IntroScreen takes from state.currentPage.
 */
package sk.o2.radost.intro.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import sk.o2.compose.composables.withTag
import sk.o2.language.Language
import sk.o2.radost.base.composables.HorizontalIndicator
import sk.o2.radost.base.composables.HorizontalPagerSemanticsState
import sk.o2.radost.base.theme.darkTeal
import sk.o2.radost.base.theme.overlayLight
import sk.o2.radost.tariff.RadostTariff

/**
 * A plain Float that becomes a dp value where it is used, here as the size of the bottom overlay
 * box.
 */
val IconButtonSize = 56f

@Composable
fun IntroScreen(model: IntroViewModel) {
    // Each new state emitted by the view model recomposes the whole screen.
    val state by model.state.collectAsState()

    ScreenBody(
        state = state,
        screen = state.currentPage,
        onPageChanged = model::goToPage,
        onAboutClick = model::showAboutApp,
        onLoginClick = model::loginOnboarding,
        onLoginActivationClick = model::loginOnboardingActivation,
        onLoginUserClick = model::loginUser,
        onTariffDetailClick = model::tariffInfoClicked,
        onPriceInfoClick = model::priceInfoClicked,
        onLanguageClick = model::languageClicked,
    )
}

@Composable
internal fun ScreenBody(
    state: IntroViewModel.State,
    screen: OnboardingScreen,
    onPageChanged: (OnboardingScreen) -> Unit,
    onAboutClick: () -> Unit,
    onLoginClick: () -> Unit,
    onLoginActivationClick: () -> Unit,
    onLoginUserClick: () -> Unit,
    onTariffDetailClick: (RadostTariff) -> Unit,
    onPriceInfoClick: (String) -> Unit,
    onLanguageClick: (Language?) -> Unit,
) {
    // The index of each entry is the page order, so page p shows entry p % n, where n is the
    // number of entries.
    val screens = OnboardingScreen.entries
    val numberOfScreen = screens.size
    // Large page count starting in the middle so the pager appears to loop endlessly
    val firstScreenIndex = (1_000 * numberOfScreen) / 2
    val pagerState = rememberPagerState(initialPage = firstScreenIndex, pageCount = { 1_000 * numberOfScreen })
    val coroutineScope = rememberCoroutineScope()

    // Restarts collection if pagerState or the callback instance changes; snapshotFlow also emits
    // the initial page, so the starting screen is reported at once and only changed page values
    // follow.
    LaunchedEffect(pagerState, onPageChanged) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageChanged(screens[page % numberOfScreen])
        }
    }

    Box(Modifier.fillMaxSize().withTag("introScreenScreenBodyBox")) {
        HorizontalPager(
            pagerState,
            modifier = Modifier.fillMaxSize().withTag("introScreenScreenBodyHorizontalPager"),
            verticalAlignment = Alignment.Top,
        ) {
            // IntroPagerContent returns something that is invoked with the pager scope and the raw
            // virtual page index, not the index reduced to the entry range.
            IntroPagerContent(
                state = state,
                onContinueClick = onAboutClick,
                onSkipClick = onLoginClick,
                onLoginClick = onLoginUserClick,
                onActivateSimClick = onLoginActivationClick,
                onTariffDetailClick = onTariffDetailClick,
                onPriceInfoClick = onPriceInfoClick,
                onLanguageClick = onLanguageClick,
            )(this, it)
        }

        // Folded into 0 until n so that accessibility semantics report the real screen position
        // rather than the virtual page.
        val currentPage = pagerState.currentPage % numberOfScreen
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .size(IconButtonSize.dp)
                .align(Alignment.BottomCenter)
        ) {
            // The first and third screens use the light indicator colours
            val (indicatorColor, inactiveIndicatorColor) = when (screen.ordinal) {
                // Decided from the screen argument rather than pagerState, so the colours change
                // when the caller passes a new screen.
                0, 2 -> MaterialTheme.colors.onPrimary to overlayLight
                else -> MaterialTheme.colors.primary to darkTeal
            }
            HorizontalIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .withTag("introScreenScreenBodyHorizontalIndicator"),
                pagerState = pagerState,
                activeColor = indicatorColor,
                inactiveColor = inactiveIndicatorColor,
                semanticsState = HorizontalPagerSemanticsState(
                    pageCount = numberOfScreen,
                    currentPage = currentPage,
                ),
            )
            // Fades the arrow tint between the light and dark colour sets when indicatorColor
            // switches.
            val animatedIndicatorColor by animateColorAsState(indicatorColor)
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        // Moves one virtual page forward without wrapping; from the start page
                        // 500n, the last page 1000n - 1 is reached after 500n - 1 presses.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .withTag("introScreenScreenBodyIconButton"),
            ) {
                Icon(
                    Icons.Default.ArrowForward,
                    null,
                    tint = animatedIndicatorColor,
                )
            }
        }
    }
}
