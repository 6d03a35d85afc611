/*
 * Renders the message detail from the view model's state flow and forwards toolbar, body-link and
 * action-button clicks to the view model's extension handlers. The stateless content always shows
 * a toolbar with the title and a trash action. Only once a message is loaded does it add a
 * scrollable area with an optional category badge, the date and the linkified body. Below that
 * area sits a full-width button for each action.
 */
package sk.o2.radost.user.businessmessages.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import sk.o2.businessmessages.BusinessMessage
import sk.o2.businessmessages.ui.detail.BusinessMessageDetailViewModel
import sk.o2.compose.composables.LinkifyText
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.user.businessmessages.R
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.fadingEdge
import sk.o2.radost.base.theme.DimenDefault
import sk.o2.radost.base.theme.DimenL
import sk.o2.radost.base.theme.DimenM
import sk.o2.radost.base.theme.DimenS
import sk.o2.radost.base.theme.DimenXS
import sk.o2.radost.base.theme.getCaptionTextStyle
import sk.o2.radost.base.theme.disabled
import sk.o2.radost.base.theme.onStaticColor
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.user.businessmessages.BusinessMessagesToolbar
import sk.o2.radost.user.businessmessages.ToolbarAction
import sk.o2.radost.user.businessmessages.list.categoryTitle
import sk.o2.text.Texts

@Composable
internal fun BusinessMessageDetailScreen(viewModel: BusinessMessageDetailViewModel) {
    // Recomposes on every state change; collection pauses while the lifecycle is below started, so
    // no updates are drawn in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    ScreenRoot {
        BusinessMessageDetailContent(
            message = uiState.message,
            onBackClick = viewModel::onBackClick,
            onDeleteClick = viewModel::onDeleteClick,
            onBodyUrlClick = viewModel::onBodyUrlClick,
            onActionClick = viewModel::onActionClick,
        )
    }
}

@Composable
private fun BusinessMessageDetailContent(
    message: BusinessMessage?,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onBodyUrlClick: (String) -> Unit,
    onActionClick: (BusinessMessage.Action) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        BusinessMessagesToolbar(
            modifier = Modifier.padding(bottom = DimenDefault),
            title = message?.title.orEmpty(),
            onClick = onBackClick,
            action = ToolbarAction(
                resId = R.drawable.ic_trash,
                actionDescription = Texts.getText(R.string.screen_app_notification_placeholder_delete),
                action = onDeleteClick,
            ),
        )
        // Returning early leaves only the toolbar on screen, as happens for the initial state with
        // message = null that the controller sets.
        if (message == null) {
            return
        }
        // weight(1f) gives this scrolling part the height left after the toolbar and the action
        // buttons are measured, so the buttons stay pinned below instead of scrolling with the
        // body.
        Column(
            modifier = Modifier
                .weight(1f)
                .fadingEdge()
                .verticalScroll(rememberScrollState())
                .imePadding()
                .padding(start = DimenDefault, end = DimenDefault, bottom = DimenDefault)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = DimenL),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val categoryTitle = message.category.categoryTitle()
                // The badge is drawn only for a non-empty category title; without it, SpaceBetween
                // places the lone date at the start of the row rather than the end.
                if (categoryTitle.isNotEmpty()) {
                    Card(
                        modifier = Modifier.padding(vertical = 2.dp),
                        backgroundColor = MaterialTheme.colors.yellowColor,
                        content = {
                            Text(
                                modifier = Modifier.padding(
                                    horizontal = DimenM,
                                    vertical = DimenXS,
                                ),
                                text = categoryTitle,
                                style = MaterialTheme.typography.subtitle2,
                                color = MaterialTheme.colors.onStaticColor,
                            )
                        }
                    )
                }
                // Shows the timestamp's day and month in upper case, dimmed with the disabled tint
                // of the current content colour.
                Text(
                    text = formatDayMonth(3, message.timestamp).uppercase(),
                    style = MaterialTheme.typography.getCaptionTextStyle(),
                    color = LocalContentColor.current.disabled()
                )
            }
            // Taps on links in the body go to onBodyUrlClick, which opens them in a custom tab.
            LinkifyText(
                modifier = Modifier.fillMaxWidth(),
                text = message.body,
                textStyle = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.primary,
                onClickLink = onBodyUrlClick,
            )
        }

        val actions = message.actions
        // A null or empty action list skips the whole button column, so none of its padding is
        // added under the body.
        if (!actions.isNullOrEmpty()) {
            Column(
                modifier = Modifier.padding(
                    start = DimenDefault,
                    top = 12.dp,
                    end = DimenDefault,
                    bottom = DimenDefault,
                ),
                verticalArrangement = Arrangement.spacedBy(DimenS),
            ) {
                // Adds one button per action in list order; each lambda captures its own action,
                // so a click reports the action of that button.
                for (action in actions) {
                    PrimaryPositiveButton(
                        // forces all buttons to have the same size
                        modifier = Modifier.fillMaxWidth(),
                        text = action.title,
                        onClick = { onActionClick(action) }
                    )
                }
            }
        }
    }
}
