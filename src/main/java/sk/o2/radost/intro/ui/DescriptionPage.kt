/*
 * Draws the intro description page. DescriptionPage wraps DescriptionContent in ScreenRoot with
 * paleGreen as both background and foreground. DescriptionContent stacks two decorative images
 * under a scrollable column. That column holds a heading, then a phone illustration and a
 * four-item checked bullet list placed between two spacers of equal weight. Every string comes
 * from Texts.getText with this module's resource ids, so wording changes go in the string
 * resources and not in this layout.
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
import sk.o2.radost.base.theme.paleGreen
import sk.o2.radost.intro.R
import sk.o2.text.Texts

@Composable
fun DescriptionPage() {
    ScreenRoot(backgroundColor = paleGreen, foregroundColor = paleGreen) {
        DescriptionContent()
    }
}

@Composable
fun DescriptionContent() {
    // A Box draws its children in order, so the two background images sit behind the scrolling
    // column that follows. PageBottomPadding is applied to the Box, so it holds for all three
    // children.
    Box(modifier = Modifier.fillMaxSize().padding(bottom = PageBottomPadding)) {
        // Every image on this page has a null contentDescription, so accessibility services treat
        // it as decoration and skip it.
        Image(
            painter = painterResource(id = R.drawable.background_top),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart)
        )
        Image(
            painter = painterResource(id = R.drawable.background_bottom),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd)
        )
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(PaddingStandard),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The testTag set through semantics lets UI tests find this heading by the exact
            // string "intro_description_label". Any test that searches for that string must change
            // with it.
            HtmlText(
                text = Texts.getText(R.string.intro_description_label),
                modifier =
                    Modifier.semantics {
                        this.testTag = "intro_description_label"
                    },
                style = MaterialTheme.typography.h2,
            )

            // Has the same weight as the spacer after the inner column, so neither side of the
            // illustration block gets a larger share of the space they split.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bubbles_phone_description),
                    contentDescription = null,
                )

                // Items appear in list order, and each one is drawn with the ic_check_mark icon.
                BulletList(
                    items =
                        listOf(
                            Texts.getText(R.string.intro_description_list_1_label),
                            Texts.getText(R.string.intro_description_list_2_label),
                            Texts.getText(R.string.intro_description_list_3_label),
                            Texts.getText(R.string.intro_description_list_4_label),
                        ),
                    icon = R.drawable.ic_check_mark,
                )
            }

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
