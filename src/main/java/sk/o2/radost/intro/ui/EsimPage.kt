/*
 * Draws the eSIM intro page with the same layering as the description page: ScreenRoot in
 * darkTeal, two decorative images in a Box, and a scrollable column with a heading, an
 * illustration and a checked bullet list. Unlike that page, the heading and the six-item list are
 * drawn in MaterialTheme.colors.background instead of their default colour. Both ScreenRoot colour
 * parameters get darkTeal. The strings are resolved through Texts.getText from this module's
 * resources.
 */
package sk.o2.radost.intro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.BulletList
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.theme.PaddingStandard
import sk.o2.radost.base.theme.darkTeal
import sk.o2.radost.intro.R
import sk.o2.text.Texts

@Composable
fun EsimPage() {
    ScreenRoot(backgroundColor = darkTeal, foregroundColor = darkTeal) {
        EsimContent()
    }
}

@Composable
fun EsimContent() {
    // Later children of a Box are drawn on top, so the column covers both images. The bottom
    // padding applies to the whole stack, not only to the column.
    Box(modifier = Modifier.fillMaxSize().padding(bottom = PageBottomPadding)) {
        Image(
            painter = painterResource(id = R.drawable.background_top),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart),
        )
        Image(
            painter = painterResource(id = R.drawable.background_bottom),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd),
        )
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(PaddingStandard),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The heading and the bullet list both override their colour with the same value. If
            // only one of them changes, the heading and the list no longer match.
            HtmlText(
                text = Texts.getText(R.string.intro_esim_label),
                modifier =
                    Modifier.semantics {
                        // UI tests can locate this heading through the semantics tag
                        // "intro_esim_label", so that string must stay in step with any test that
                        // looks it up.
                        this.testTag = "intro_esim_label"
                    },
                style = MaterialTheme.typography.h2,
                color = MaterialTheme.colors.background,
            )

            // Weighted the same as the spacer at the end of the column, so the illustration and
            // list block has equal weight on both sides.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bubbles_esim_description),
                    contentDescription = null,
                )

                // Six entries are shown in this order, each with the ic_check_mark icon and the
                // same background-derived colour as the heading.
                BulletList(
                    items =
                        listOf(
                            Texts.getText(R.string.intro_esim_list_1_label),
                            Texts.getText(R.string.intro_esim_list_2_label),
                            Texts.getText(R.string.intro_esim_list_3_label),
                            Texts.getText(R.string.intro_esim_list_4_label),
                            Texts.getText(R.string.intro_esim_list_5_label),
                            Texts.getText(R.string.intro_esim_list_6_label),
                        ),
                    color = MaterialTheme.colors.background,
                    icon = R.drawable.ic_check_mark,
                )
            }

            // Closing spacer that matches the weighted spacer above the inner column.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
