/*
 * Shows a termination notice as a left-aligned column with 4 dp gaps: a bold title and, below it,
 * an HTML-rendered message with the termination date inserted. The date is derived from
 * terminationMillis through formatDayMonth, so the card depends only on that single timestamp.
 */
package app.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.compose.composables.textResource
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.R
import sk.o2.radost.base.theme.contentPadding
import sk.o2.text.Texts

internal class TerminationCardLambda(val terminationMillis: Long) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(contentPadding).withTag("dashboardNotificationsTerminationCardColumn"),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title is read through Texts.getText, unlike the message below, which uses
            // textResource.
            Text(
                text = Texts.getText(R.string.dashboard_notification_termination_title),
                modifier = Modifier.fillMaxWidth().withTag("dashboardNotificationsTerminationCardTitleText"),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
            )
            // HtmlText renders markup inside the message string. The result of formatDayMonth for
            // 7 and the timestamp is the only argument passed into the message.
            HtmlText(
                text = textResource(
                    R.string.dashboard_notification_termination_message,
                    formatDayMonth(7, terminationMillis)
                ),
                modifier = Modifier.fillMaxWidth().withTag("dashboardNotificationsTerminationCardMessageText"),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2
            )
        }
    }
}
