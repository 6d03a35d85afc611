/*
 * Builds the dashboard header as a centred column: a title with the user's name, an optional
 * subtitle and an optional caption with the remaining prepaid cycles. Both optional lines are
 * derived from the header's subtitle state. A suspended header can show only the title and the
 * suspended subtitle, a None header only the title, and a regular one all three lines. The
 * subtitle is rendered as HTML text, and the caption as plain text in a muted colour.
 */
package sk.o2.radost.user.dashboard.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.textResource
import sk.o2.compose.composables.withTag
import sk.o2.formatter.formatTime
import sk.o2.radost.R
import sk.o2.radost.base.theme.mutedColor
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.text.Texts

@Composable
fun DashboardHeader(modifier: Modifier = Modifier, header: Dashboard.Header) =
    Column(
        modifier = modifier.fillMaxWidth().withTag("dashboardHeaderColumn"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = textResource(R.string.dashboard_header_title, header.name),
            modifier = Modifier.withTag("dashboardHeaderTitle"),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
        )

        // Each subtitle state maps to a string or to null. The trailing safe call draws the
        // subtitle only when a string was produced, so the None state adds no line at all.
        header.subtitle.let {
            when (it) {
                Dashboard.Subtitle.Suspended -> Texts.getText(R.string.dashboard_header_suspended)
                Dashboard.Subtitle.None -> null
                is Dashboard.Subtitle.Regular -> {
                    // remainingDays is shown as the cycles left. The branches are checked in order:
                    // 0 or less shows the termination date, 1 shows the last-cycle title, 2 to 4
                    // use the "few" string, and 5 or more use the "a lot" string.
                    val remainingDays = it.remainingDays
                    // The validity timestamp feeds only the first branch, where formatTime turns
                    // it into the shown date. A value of 3, for instance, passes neither of the
                    // first two tests and is inserted as "3" into the few string.
                    val terminationDate = it.validToTimestamp
                    when {
                        remainingDays <= 0 -> {
                            Texts.formatWithArg(
                                R.string.dashboard_first_cycle_not_activated_yet,
                                formatTime(terminationDate),
                            )
                        }
                        remainingDays <= 1 -> {
                            Texts.getText(R.string.dashboard_last_cycle_title)
                        }
                        remainingDays <= 4 -> {
                            textResource(
                                R.string.dashboard_num_cycles_left_subtitle_few,
                                remainingDays.toString(),
                            )
                        }
                        else -> {
                            textResource(
                                R.string.dashboard_num_cycles_left_subtitle_a_lot,
                                remainingDays.toString(),
                            )
                        }
                    }
                }
            }
        }?.let {
            HtmlText(
                it,
                Modifier.withTag("dashboardHeaderSubtitle"),
                style = MaterialTheme.typography.subtitle1,
                textAlign = TextAlign.Center,
            )
        }

        // Only a regular subtitle carries a prepaid cycle count. Suspended and None yield null,
        // which skips the caption below.
        val showingRemaining = header.subtitle.let {
            when (it) {
                Dashboard.Subtitle.Suspended -> null
                Dashboard.Subtitle.None -> null
                is Dashboard.Subtitle.Regular -> {
                    it.remainingPrepaidCycles
                }
            }
        }

        // Caption variant depends on the plural form of the remaining count
        showingRemaining?.let {
            // The cases are checked in order: 1 gets the singular caption and 2 to 4 the few
            // caption. Every other value, including 0 or a negative count, falls to the a-lot
            // caption, so 3, for example, formats as the few caption with "3".
            when (it) {
                1 -> {
                    textResource(
                        R.string.dashboard_num_cycles_remaining_caption,
                        it.toString(),
                    )
                }
                in 2..4 -> {
                    textResource(
                        R.string.dashboard_num_cycles_remaining_caption_few,
                        it.toString(),
                    )
                }
                else -> {
                    textResource(
                        R.string.dashboard_num_cycles_remaining_caption_a_lot,
                        it.toString(),
                    )
                }
            }
        }?.let {
            // The caption's colour is derived from the current content colour through mutedColor
            // rather than fixed, so it follows whatever content colour surrounds the header.
            Text(
                text = it,
                modifier = Modifier.withTag("dashboardHeaderRemainingCyclesText"),
                color = mutedColor(LocalContentColor.current),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }
