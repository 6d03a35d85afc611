/*
 * Builds the port-in intro page in Compose. PortInPage wraps the body in ScreenRoot with a yellow
 * foreground. The body stacks two decorative images under a scrolling column that holds a heading,
 * then a centred block with an image, a promotion line and HTML details, placed between two
 * weighted spacers. All text is looked up through Texts.getText from string resources.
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
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.base.theme.SectionSpacing
import sk.o2.radost.base.theme.SidePadding
import sk.o2.radost.base.theme.yellow
import sk.o2.text.Texts

/**
 * This is the entry point for the page, and PortInPageBody supplies its content.
 */
@Composable
internal fun PortInPage() {
    ScreenRoot(
        foregroundColor = yellow,
        content = { PortInPageBody() },
    )
}

@Composable
internal fun PortInPageBody() {
    // The Box fills the page minus PageBottomPadding at the bottom, and children are stacked in
    // declaration order, so the images end up behind the Column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = PageBottomPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription leaves the image out of accessibility announcements, which
        // suits a purely decorative background.
        Image(
            painter = painterResource(R.drawable.port_in_background_top),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart),
        )

        // Despite the resource name, this image is aligned to the top end corner, mirroring the
        // first image at top start.
        Image(
            painter = painterResource(R.drawable.port_in_background_bottom),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd),
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState(), enabled = true)
                .padding(ScreenPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HtmlText(
                text = Texts.getText(R.string.intro_port_in_title),
                modifier = Modifier.semantics {
                    // Marking the title as a heading lets screen readers navigate to it as a
                    // section start.
                    heading()
                },
                style = MaterialTheme.typography.h3,
            )

            // This spacer and the one after the inner Column both have weight 1f, so any free
            // height given to weighted children is split evenly above and below the centred block.
            Spacer(Modifier.weight(1f, fill = true))

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.intro_portin_image),
                    contentDescription = null,
                    modifier = Modifier,
                )

                Text(
                    text = Texts.getText(R.string.intro_portin_promotion),
                    modifier = Modifier,
                    style = MaterialTheme.typography.h4,
                )

                // The details get side insets of SidePadding and a SectionSpacing gap above, and
                // are centred to match the promotion line.
                HtmlText(
                    text = Texts.getText(R.string.intro_portin_details),
                    modifier = Modifier.padding(start = SidePadding, top = SectionSpacing, end = SidePadding),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.weight(1f, fill = true))
        }
    }
}
