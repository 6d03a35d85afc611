/*
 * Builds the dashboard card body for a yearly subscription expiration notice. It is a row with a
 * weighted column holding a title and an HTML-rendered description, and a small primary button on
 * the right. The function returns a composable lambda rather than being composable itself, so the
 * caller decides where to invoke it. Its only input is the click handler, which goes straight to
 * the button. Every element carries a test tag for UI tests.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.testTag
import sk.o2.radost.base.composables.PrimarySmallButton
import sk.o2.radost.base.theme.x2
import sk.o2.radost.user.dashboard.DashboardScreenPadding
import sk.o2.text.Texts

fun yearlyExpirationCardContent(onButtonClick: () -> Unit) = @Composable { ->
    Row(
        Modifier
            .padding(DashboardScreenPadding)
            .testTag("dashboardNotificationsYearlySubscriptionExpirationCardRow"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the button leaves, so long text wraps
        // instead of pushing the button off the row. The end padding keeps a gap before the
        // button.
        Column(
            Modifier
                .weight(1f)
                .padding(end = x2)
                .testTag("dashboardNotificationsYearlySubscriptionExpirationCardColumn"),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("dashboardNotificationsYearlySubscriptionExpirationCardTitleText"),
                text = Texts.getText(R.string.dashboardYearlySubscriptionExpirationViewTitle),
                color = MaterialTheme.colors.d(),
                style = MaterialTheme.typography.j.copy(fontWeight = FontWeight.F)
            )
            // The subtitle goes through HtmlText so its string resource may carry markup. It keeps
            // the title's color and base style but drops the font-weight override.
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("dashboardNotificationsYearlySubscriptionExpirationCardSubtitleText"),
                text = Texts.getText(R.string.dashboardYearlySubscriptionExpirationViewText),
                color = MaterialTheme.colors.d(),
                style = MaterialTheme.typography.j,
            )
        }

        PrimarySmallButton(
            modifier = Modifier.testTag("dashboardNotificationsYearlySubscriptionExpirationCardButton"),
            text = Texts.getText(R.string.dashboardYearlySubscriptionExpirationViewAction),
            onClick = onButtonClick
        )
    }
}
