/*
 * Shows the trial intro page: the same two top-anchored decoration images and bottom padding as
 * the tariffs page, a heading, then a voucher illustration, a caption and an HTML info text. An
 * inner weighted column takes the height left below the heading and centers those three items in
 * it. The page has no state, parameters or callbacks. TrialScreen wraps it in ScreenRoot with a
 * purple background and foreground, and every text is drawn in the theme's onPrimary color.
 */
package sk.o2.radost.intro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.theme.ItemSpacing
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.base.theme.SidePadding
import sk.o2.radost.base.theme.purple
import sk.o2.text.Texts

/**
 * Draws the whole page from fixed resources; nothing it shows depends on input.
 */
@Composable
internal fun TrialPage() {
    // PageBottomPadding keeps this page's bottom edge level with the tariffs page.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = PageBottomPadding),
    ) {
        // Drawn first so the decorations stay behind the text; both sit at the top edge, in the
        // start and end corners.
        Image(
            painter = painterResource(id = R.drawable.radost_decorations_top),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart),
        )
        Image(
            painter = painterResource(id = R.drawable.radost_decorations_bottom),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd),
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(ScreenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Marked as a heading so accessibility services can move to it as the page title.
            HtmlText(
                text = Texts.getText(R.string.pages_trial_title),
                modifier = Modifier.semantics { heading() },
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.h3
            )
            // Takes the remaining height so its content is centered below the title.
            Column(
                modifier = Modifier.fillMaxSize().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription leaves the illustration out of accessibility output;
                // the caption and info text carry the meaning.
                Image(painter = painterResource(id = R.drawable.radost_illustration_voucher), contentDescription = null)
                Text(
                    text = Texts.getText(R.string.pages_trial_accounts_created),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h4,
                )
                // Padding only on the sides and top spaces the info text from the caption and
                // keeps long lines off the screen edges.
                HtmlText(
                    modifier = Modifier.padding(start = SidePadding, top = ItemSpacing, end = SidePadding),
                    text = Texts.getText(R.string.pages_trial_info),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Public entry point for the trial page, the only caller of TrialPage in this file.
 */
@Composable
fun TrialScreen() {
    ScreenRoot(
        backgroundColor = purple,
        foregroundColor = purple,
    ) {
        TrialPage()
    }
}
