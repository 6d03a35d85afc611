/*
 * Renders the roaming intro screen from a view model's state flow: a title, a search field that
 * opens the search screen, a three-step how-it-works list, a ship section with a link, and three
 * FAQ rows. RoamingIntroScreen collects state and hands plain values plus action objects to the
 * stateless ScreenBody. The action objects are defined in sibling files and act on the view model.
 * State feeds two things: a scroll-to-top event that ScreenBody plays and then reports consumed,
 * and a flag that shows an animated overlay in the top-right corner.
 */
package sk.o2.radost.user.roaming.intro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.compose.stateevents.EventEffect
import sk.o2.compose.stateevents.StateEvent
import sk.o2.radost.R
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.ScreenTitle
import sk.o2.radost.base.composables.SimpleTextField
import sk.o2.radost.base.theme.ImageEndPadding
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.base.theme.SectionTopPadding
import sk.o2.radost.base.theme.TextSpacing
import sk.o2.radost.base.theme.TitlePadding
import sk.o2.radost.user.roaming.composables.FaqRow
import sk.o2.radost.user.roaming.composables.HeaderLabel
import sk.o2.radost.user.roaming.composables.HowItWorksRow
import sk.o2.text.Texts

/**
 * The action objects are rebuilt on each recomposition. They read the model only when invoked, so
 * a click sees the state as it is at that moment.
 */
@Composable
fun RoamingIntroScreen(model: RoamingIntroViewModel) {
    // Navigation bar padding sits on the outer surface, so it stays fixed while the content
    // scrolls. Status bar padding is applied inside the scroll instead.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // Delegated collection recomposes this scope whenever the view model emits a new state.
        val state by model.state.collectAsState()
        // isEasterEggVisible drives the overlay. The consume callback must stay paired with
        // scrollToTopEvent so the scroll plays once per event.
        ScreenBody(
            animateScrollTo = state.scrollToTopEvent,
            showBackGroundLoader = state.isEasterEggVisible,
            openRoamingSearch = RoamingIntroSearchAction(model),
            consumeAnimateScrollEvent = RoamingIntroReduceAction(model),
            openRoamingRegistry = RoamingIntroRegistryAction(model),
            openRoamingShip = RoamingIntroUrlAction(model),
        )
    }
}

/**
 * Takes only values and callbacks, with no view model, so the layout can run with stub lambdas.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScreenBody(
    animateScrollTo: StateEvent,
    showBackGroundLoader: Boolean,
    openRoamingSearch: () -> Unit,
    consumeAnimateScrollEvent: () -> Unit,
    openRoamingRegistry: () -> Unit,
    openRoamingShip: () -> Unit,
) {
    // Remembered across recompositions so the scroll position survives state changes. The event
    // effect below uses the same instance to scroll.
    val scrollState = rememberScrollState()
    // Receives the scroll event together with the callback that marks it consumed in the view
    // model. The block animates the scroll back to offset 0.
    EventEffect(animateScrollTo, consumeAnimateScrollEvent) {
        scrollState.animateScrollTo(0)
    }

    // statusBarsPadding comes after verticalScroll, so the top inset is part of the scrolled
    // content and scrolls away with it.
    val screenModifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .statusBarsPadding()

    Column(modifier = screenModifier) {
        // The outer TitlePadding and the inner horizontal ScreenPadding add together, because
        // fillMaxWidth sits between the two padding calls.
        ScreenTitle(
            titleRes = R.string.roaming_intro_title,
            modifier = Modifier
                .padding(TitlePadding)
                .fillMaxWidth()
                .padding(horizontal = ScreenPadding)
                .withTag("roamingIntroScreenTitle")
        )

        // The text is always empty and onValueChange discards input. The field acts as a tap
        // target whose clickable opens the search screen. Every withTag string in this layout is
        // distinct and starts with roamingIntroScreen.
        SimpleTextField(
            modifier = Modifier
                .padding(start = ScreenPadding, top = ScreenPadding, end = ScreenPadding)
                .clickable(onClick = openRoamingSearch)
                .withTag("roamingIntroScreenSearchTextField"),
            text = "",
            onValueChange = {},
            hasError = false,
            trailingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_search_medium),
                    contentDescription = null
                )
            }
        )

        // The Box stacks the main content and the overlay column. The overlay is declared second,
        // so it draws on top.
        Box {
            Column {
                Column {
                    HeaderLabel(
                        Modifier
                            .padding(ScreenPadding)
                            .withTag("roamingIntroScreenHowItWorksHeaderLabel"),
                        Texts.getText(R.string.roaming_intro_how_it_works_label)
                    )

                    // Puts 14 dp between the three how-it-works rows, with no extra space above
                    // the first or below the last.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        HowItWorksRow(
                            modifier = Modifier
                                .padding(horizontal = ScreenPadding)
                                .withTag("roamingIntroScreenFindCountryRow"),
                            text = Texts.getText(R.string.roaming_intro_how_it_works_find_country),
                            iconRes = R.drawable.ic_magnifying_glass
                        )

                        HowItWorksRow(
                            modifier = Modifier
                                .padding(horizontal = ScreenPadding)
                                .withTag("roamingIntroScreenCheckCountryZoneRow"),
                            text = Texts.getText(R.string.roaming_intro_how_it_works_check_country_zone),
                            iconRes = R.drawable.ic_globus_map
                        )

                        HowItWorksRow(
                            modifier = Modifier
                                .padding(horizontal = ScreenPadding)
                                .withTag("roamingIntroScreenCheckPricesRow"),
                            text = Texts.getText(R.string.roaming_intro_how_it_works_check_prices),
                            iconRes = R.drawable.ic_pig
                        )
                    }

                    // This divider is padded on all sides, which spaces it from the rows above and
                    // the ship header below. The later divider is padded only horizontally.
                    Divider(
                        modifier = Modifier.padding(ScreenPadding)
                    )

                    HeaderLabel(
                        Modifier
                            .padding(horizontal = ScreenPadding)
                            .withTag("roamingIntroScreenShipHeaderLabel"),
                        Texts.getText(R.string.roaming_intro_ship_label)
                    )

                    // Top alignment keeps the image and the first text line level when the
                    // description wraps. The 6 dp gap adds to the image's own ImageEndPadding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(ScreenPadding)
                            .withTag("roamingIntroScreenShipRow"),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // A decorative image with no content description.
                        Image(
                            painter = painterResource(R.drawable.roaming_configuration_document),
                            contentDescription = null,
                            Modifier
                                .padding(end = ImageEndPadding)
                                .withTag("roamingIntroScreenShipImage")
                        )

                        // TextSpacing separates the title, the description and the link text.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(TextSpacing)
                        ) {
                            Text(
                                text = Texts.getText(R.string.roaming_intro_ship_description_title),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.body1,
                                modifier = Modifier.withTag("roamingIntroScreenShipHeaderText")
                            )
                            Text(
                                text = Texts.getText(R.string.roaming_intro_ship_description),
                                style = MaterialTheme.typography.body1,
                                modifier = Modifier.withTag("roamingIntroScreenShipDescriptionText")
                            )

                            // The bold underlined text works as a link. Tapping it opens the ship
                            // URL from state in a custom tab, and nothing happens while that URL
                            // is null.
                            Text(
                                text = Texts.getText(R.string.roaming_intro_ship_here),
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline,
                                style = MaterialTheme.typography.body1,
                                modifier = Modifier
                                    .clickable(onClick = openRoamingShip)
                                    .withTag("roamingIntroScreenShipLinkText")
                            )
                        }
                    }

                    // Padded only horizontally, so the FAQ header above SectionTopPadding controls
                    // the vertical gap.
                    Divider(
                        modifier = Modifier.padding(horizontal = ScreenPadding)
                    )

                    // SectionTopPadding replaces ScreenPadding at the top to set the gap below the
                    // divider.
                    HeaderLabel(
                        Modifier
                            .padding(start = ScreenPadding, top = SectionTopPadding, end = ScreenPadding)
                            .withTag("roamingIntroScreenFaqHeaderLabel"),
                        Texts.getText(R.string.roaming_intro_faq_label)
                    )

                    // The FAQ rows are numbered 1 to 3 in their tags, in display order: expenses,
                    // pricing, back home.
                    FaqRow(
                        modifier = Modifier.withTag("roamingIntroScreenFaqRow1"),
                        text = Texts.getText(R.string.roaming_intro_faq_expenses_question),
                        description = Texts.getText(R.string.roaming_intro_faq_expenses_answer),
                    )

                    FaqRow(
                        modifier = Modifier.withTag("roamingIntroScreenFaqRow2"),
                        text = Texts.getText(R.string.roaming_intro_faq_pricing_question),
                        description = Texts.getText(R.string.roaming_intro_faq_pricing_answer),
                    )

                    FaqRow(
                        modifier = Modifier.withTag("roamingIntroScreenFaqRow3"),
                        text = Texts.getText(R.string.roaming_intro_faq_back_home_question),
                        description = Texts.getText(R.string.roaming_intro_faq_back_home_answer),
                    )
                }
            }

            // Aligned to the top end of the Box. The Box is as tall as the content column, so the
            // overlay sits in the top-right corner of the section below the search field.
            Column(
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                // The overlay animates in and out whenever showBackGroundLoader, which is
                // isEasterEggVisible from state, changes.
                AnimatedVisibility(visible = showBackGroundLoader) {
                    // Receives the callback that pushes the easter egg gift controller onto the
                    // parent router.
                    RoamingIntroLottieAnimation(openRoamingRegistry)
                }
            }

        }
    }
}
