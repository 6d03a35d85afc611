/*
 * Draws the business messages list in Compose from the view model's state flow.
 * BusinessMessagesScreen collects the state and passes each field to ScreenBody, along with small
 * action objects that wrap the view model, so every click goes back through those actions rather
 * than being handled in the composables. ScreenBody always draws the toolbar, then waits for a
 * non-null item list before adding the info card and either the empty view or Notifications.
 * Notifications shows the filter chips and a lazy list of date headers and message rows, and runs
 * the scroll-to-top event, which ScrollToTopConsumedAction then marks consumed.
 */
package sk.o2.radost.user.businessmessages.list

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sk.o2.businessmessages.BusinessMessage
import androidx.compose.animation.AnimatedVisibility
import sk.o2.compose.AnimatedNullability
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.compose.stateevents.EventEffect
import sk.o2.compose.stateevents.StateEvent
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.Chip
import sk.o2.radost.base.composables.CompactSecondaryButton
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.ScrollableRow
import sk.o2.radost.base.theme.ButtonTopSpacing
import sk.o2.radost.base.theme.HorizontalPadding
import sk.o2.radost.base.theme.ItemSpacing
import sk.o2.radost.base.theme.SmallSpacing
import sk.o2.radost.base.theme.getCaptionTextStyle
import sk.o2.radost.base.theme.categoryCardBackground
import sk.o2.radost.base.theme.darkBlue
import sk.o2.radost.base.theme.secondaryContentColor
import sk.o2.radost.user.businessmessages.BusinessMessagesToolbar
import sk.o2.radost.user.businessmessages.ToolbarAction
import sk.o2.radost.user.businessmessages.list.BusinessMessagesViewModel.State.InfoCard
import sk.o2.text.Texts
import sk.o2.radost.user.businessmessages.R

/**
 * Fixed list of two date headers, each followed by two messages. Inside each group the first
 * message has hasDivider = true and the last has false, the pattern MessageItemRow uses to either
 * draw a divider or add bottom padding. All four messages share timestamp 0, so only the DateItem
 * timestamps separate the groups, and three of the four are unseen, so they show the unread dot
 * and a bold body.
 */
val sampleItems = listOf(
    DateItem(timestamp = 1234567890),
    MessageItem(
        message = BusinessMessage(
            id = BusinessMessage.Id("1"),
            category = BusinessMessage.Category.PAYMENT,
            title = "Tvoja plaba nam spravila Radost",
            body = "Automaticka uhrada 20 Eur z tvojej karty pristala na nasom ucte. Vdaka, ze si s nami. Tvoja radost",
            timestamp = 0,
            imageUrl = null,
            actions = emptyList(),
            seen = false,
        ),
        hasDivider = true,
    ),
    MessageItem(
        message = BusinessMessage(
            id = BusinessMessage.Id("2"),
            category = BusinessMessage.Category.NEWS,
            title = "Mame novinku",
            body = "Radost bude lacnejsia.",
            timestamp = 0,
            imageUrl = null,
            actions = emptyList(),
            seen = true,
        ),
        hasDivider = false,
    ),
    DateItem(timestamp = 123789892),
    MessageItem(
        message = BusinessMessage(
            id = BusinessMessage.Id("3"),
            category = BusinessMessage.Category.CODE,
            title = "Kodik uplaneny",
            body = "Mas zlavicku",
            timestamp = 0,
            imageUrl = null,
            actions = emptyList(),
            seen = false,
        ),
        hasDivider = true,
    ),
    MessageItem(
        message = BusinessMessage(
            id = BusinessMessage.Id("4"),
            category = BusinessMessage.Category.NEWS,
            title = "Provider Ra",
            body = "Sprava o providerovi.",
            timestamp = 0,
            imageUrl = null,
            actions = emptyList(),
            seen = false,
        ),
        hasDivider = false,
    )
)

/**
 * Full-size Surface with systemBarsPadding keeps the content clear of the system bars. The
 * settings-button visibility flag is passed on as showContentItems, and each callback is a fresh
 * action instance built around the same view model on every recomposition.
 */
@Composable
fun BusinessMessagesScreen(viewModel: BusinessMessagesViewModel) {
    Surface(Modifier.fillMaxSize().systemBarsPadding()) {
        // collectAsState subscribes to the view model's state flow, so every new state value
        // recomposes this Surface and ScreenBody.
        val state by viewModel.state.collectAsState()

        ScreenBody(
            messages = state.items,
            showContentItems = state.isSettingsButtonVisible,
            infoCard = state.infoCard,
            filters = state.filters,
            event = state.scrollToTopEvent,
            onOsSettingsClick = OpenSettingsAction(viewModel),
            onActivatePushClick = OpenNotificationSettingsAction(viewModel),
            onSecondaryClick = ConfirmDialogAction(viewModel),
            onFilterClick = ChipSelectedAction(viewModel),
            onMessageClick = MessageClickAction(viewModel),
            onScrollToTopConsumed = ScrollToTopConsumedAction(viewModel),
        )
    }
}

/**
 * Lays out toolbar, info card and list from top to bottom in one Column; it holds no state of its
 * own, and everything comes in as parameters.
 */
@Composable
private fun ScreenBody(
    messages: List<Item>?,
    showContentItems: Boolean,
    infoCard: InfoCard?,
    filters: List<BusinessMessagesViewModel.State.Chip>,
    event: StateEvent,
    onOsSettingsClick: () -> Unit,
    onActivatePushClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onFilterClick: (BusinessMessagesViewModel.State.Chip) -> Unit,
    onMessageClick: (BusinessMessage) -> Unit,
    onScrollToTopConsumed: () -> Unit,
) = Column(Modifier, Arrangement.Top) {
    // The toolbar is drawn before the null check below, so the title is visible while loading; the
    // settings icon appears only when showContentItems is true, and tapping it runs
    // onOsSettingsClick.
    BusinessMessagesToolbar(
        Modifier.withTag("businessMessagesScreenScreenBodyTitle"),
        title = Texts.getText(R.string.messages_title),
        null,
        action = if (showContentItems) ToolbarAction(
            resId = R.drawable.ic_dashboard_settings,
            actionDescription = Texts.getText(R.string.dashboard_button_settings_description),
            action = onOsSettingsClick,
        ) else null,
    )

    messages ?: return@Column // wait until messages are loaded

    // Reached only after messages is non-null, so the info card never shows while loading; a null
    // infoCard draws no card.
    InfoCard(
        infoCard = infoCard,
        onSecondaryClick = onSecondaryClick,
        onActivatePushClick = onActivatePushClick,
    )

    when {
        // A loaded but empty list shows EmptyNotifications; the filter chips live inside
        // Notifications, so they are not drawn in this case.
        messages.isEmpty() -> EmptyNotifications()
        else -> Notifications(
            messages = messages,
            event = event,
            onMessageClick = onMessageClick,
            onScrollToTop = onScrollToTopConsumed,
            filters = filters,
            onFilterClick = onFilterClick,
        )
    }
}

/**
 * Push offer text centred above an optional button. The button appears only when onActionClick is
 * non-null, and then buttonTextRes must also be non-null, because it is unwrapped with !! and a
 * null would throw. showProgress switches the button into its processing state.
 */
@Composable
fun SecondaryActionSection(
    modifier: Modifier,
    showProgress: Boolean,
    buttonTextRes: Int?,
    onActionClick: (() -> Unit)?,
) = Column(modifier) {
    HtmlText(
        modifier = Modifier.withTag("businessMessagesScreenText"),
        text = Texts.getText(R.string.business_messages_push_offer_text),
        style = MaterialTheme.typography.body2,
        textAlign = TextAlign.Center,
    )
    if (onActionClick != null) {
        CompactSecondaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = ButtonTopSpacing)
                .withTag("businessMessagesScreenProcessingAwareSecondaryFilledButton"),
            text = Texts.getText(buttonTextRes!!),
            processing = showProgress,
            onClick = onActionClick,
        )
    }
}

/**
 * Hands the nullable card state to AnimatedNullability, whose content lambda receives the non-null
 * InfoCard that InfoCardContent requires.
 */
@Composable
private fun InfoCard(
    infoCard: InfoCard?,
    onSecondaryClick: () -> Unit,
    onActivatePushClick: () -> Unit,
) = AnimatedNullability(infoCard) { state ->
    InfoCardContent(state = state, onSecondaryClick = onSecondaryClick, onActivatePushClick = onActivatePushClick)
}

/**
 * Chip row above a lazy list of DateItem and MessageItem entries, with the scroll-to-top event
 * wired to the list's scroll state.
 */
@Composable
private fun Notifications(
    messages: List<Item>,
    event: StateEvent,
    onMessageClick: (BusinessMessage) -> Unit,
    onScrollToTop: () -> Unit,
    filters: List<BusinessMessagesViewModel.State.Chip>,
    onFilterClick: (BusinessMessagesViewModel.State.Chip) -> Unit,
) {
    Column {
        // The chip row animates in and out as the filter list becomes non-empty or empty.
        AnimatedVisibility(filters.isNotEmpty()) {
            FilterChips(filters = filters, onFilterClick = onFilterClick)
        }

        // rememberLazyListState keeps the scroll position across recompositions and is the handle
        // that the event effect below scrolls.
        val listState = rememberLazyListState()

        // onScrollToTop is ScrollToTopConsumedAction, which sets the event to consumed after the scroll
        // to the first item.
        EventEffect(event, onScrollToTop) {
            listState.animateScrollToItem(0)
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .withTag("businessMessagesScreenNotificationsLazyColumn"),
            state = listState
        ) {
            // Keys are list positions, not message ids, so after the list changes the row at a
            // given index keeps its key and any remembered state. contentType uses the class name,
            // which lets Compose reuse a row's composition only for another item of the same kind,
            // DateItem or MessageItem.
            itemsIndexed(
                messages,
                key = { index, _ -> index },
                contentType = { _, item -> item::class.simpleName },
            ) { i, item ->
                val modifier = Modifier.animateItem()
                // Every date header except the first gets 35.dp of top space to separate it from
                // the previous group. For example, a header at index 0 gets none, while one at
                // index 3 gets 35.dp. Message rows forward taps with the whole BusinessMessage.
                when (item) {
                    is DateItem -> DateRow(modifier = if (i > 0) modifier.padding(top = 35.dp) else modifier, item = item)
                    is MessageItem -> MessageItemRow(modifier = modifier, item = item, onClick = onMessageClick)
                }
            }
        }
    }
}

/**
 * Date header: the timestamp formatted by formatDayMonth and upper-cased, drawn in the secondary
 * content colour and marked as a heading for accessibility services.
 */
@Composable
internal fun DateRow(modifier: Modifier, item: DateItem) {
    Text(
        text = formatDayMonth(3, item.timestamp).uppercase(),
        modifier = modifier
            .fillMaxWidth()
            .padding(start = HorizontalPadding, end = HorizontalPadding, bottom = ItemSpacing)
            .semantics { heading() }
            .withTag("businessMessagesScreenDateRowText"),
        color = secondaryContentColor(LocalContentColor.current),
        style = MaterialTheme.typography.getCaptionTextStyle(),
    )
}

/**
 * One message: title, optional category card, body with unread dot, and optional divider.
 * clickable comes before the padding modifiers, so the tap area includes the padding. A row
 * without a divider gets SmallSpacing at the bottom in its place.
 */
@Composable
private fun MessageItemRow(
    modifier: Modifier,
    item: MessageItem,
    onClick: (BusinessMessage) -> Unit,
) = item.message.let { message -> Column(
    modifier = modifier
        .fillMaxWidth()
        .clickable { onClick(message) }
        .padding(top = ItemSpacing)
        .padding(horizontal = HorizontalPadding)
        .then(if (item.hasDivider) Modifier else Modifier.padding(bottom = SmallSpacing))
        .withTag("businessMessagesScreenMessageColumn"),
    verticalArrangement = Arrangement.spacedBy(4.dp),
) {
    // The title is limited to one line and ellipsized, so a long title never pushes the rest of
    // the row down.
    Text(
        text = message.title,
        modifier = Modifier.withTag("businessMessagesScreenMessageTextTitle"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.subtitle1,
    )
    // The category card is drawn only when categoryTitle returns a non-empty string; a category
    // that maps to the empty string shows no label.
    message.category.categoryTitle().takeIf { it.isNotEmpty() }?.let { category ->
        Card(
            Modifier.padding(vertical = 2.dp).withTag("businessMessagesScreenMessageCard"),
            MaterialTheme.colors.categoryCardBackground,
            content = { Text(category) },
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth().withTag("businessMessagesScreenMessageRow"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the body all the width the dot does not take. Unseen messages show
        // their body in bold, and the body is capped at three lines.
        Text(
            text = message.body,
            modifier = Modifier.weight(1f).withTag("businessMessagesScreenMessageRowText"),
            color = secondaryContentColor(LocalContentColor.current),
            fontWeight = if (message.seen) FontWeight.Normal else FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.body2,
        )
        if (!message.seen) {
            // MaterialTheme.colors is read here during composition because the Canvas draw lambda
            // is not composable and cannot read it.
            val dotColor = MaterialTheme.colors.darkBlue
            Canvas(
                Modifier.padding(start = SmallSpacing).size(10.dp)
                    .withTag("businessMessagesScreenMessageCanvas")
            ) {
                // The radius is half the shorter side, so the 10.dp square draws a circle of 5.dp
                // radius that fills it.
                drawCircle(dotColor, radius = size.minDimension / 2f)
            }
        }
    }
    // The divider sits below the body with SmallSpacing above it; rows without it get bottom
    // padding instead.
    if (item.hasDivider) {
        Divider(modifier = Modifier.padding(top = SmallSpacing))
    }
} }

/**
 * Maps the category by its enum ordinal rather than by constant: ordinals 1, 4, 5, 7, 8 and 9 get
 * a label, and any other ordinal gets an empty string. Both the message row and FilterChips treat
 * that empty string as "draw no label".
 */
fun BusinessMessage.Category.categoryTitle(): String {
    return when (ordinal) {
        1 -> Texts.getText(R.string.notifications_label_usage)
        4 -> Texts.getText(R.string.notifications_label_order)
        5 -> Texts.getText(R.string.notifications_label_news)
        7 -> Texts.getText(R.string.notifications_label_provider_ra)
        8 -> Texts.getText(R.string.notifications_label_payment)
        9 -> Texts.getText(R.string.notifications_label_code)
        else -> ""
    }
}

/**
 * The card above the list: SMS subscribers are offered push (the confirmation dialog switches),
 * push without system notifications points to the system settings, a non-default number is told
 * that messages come to the default one.
 */
@Composable
private fun InfoCardContent(
    state: InfoCard,
    onSecondaryClick: () -> Unit,
    onActivatePushClick: () -> Unit,
) = Card(
    Modifier.fillMaxWidth().padding(horizontal = HorizontalPadding, vertical = ItemSpacing)
        .withTag("businessMessagesScreenInfoCard"),
) {
    // Exhaustive when over the card variants. ActivatePush shows the offer with a button whose
    // spinner follows isProcessing and whose tap runs onSecondaryClick, which
    // BusinessMessagesScreen wires to ConfirmDialogAction.
    when (state) {
        is InfoCard.ActivatePush -> SecondaryActionSection(
            modifier = Modifier.padding(HorizontalPadding),
            showProgress = state.isProcessing,
            buttonTextRes = R.string.business_messages_activate_push_button,
            onActionClick = onSecondaryClick,
        )
        // The button runs onActivatePushClick, which BusinessMessagesScreen wires to
        // OpenNotificationSettingsAction.
        InfoCard.SystemNotificationsDisabled -> Column(Modifier.padding(HorizontalPadding)) {
            Text(Texts.getText(R.string.business_messages_notifications_disabled), style = MaterialTheme.typography.body2)
            CompactSecondaryButton(
                modifier = Modifier.fillMaxWidth().padding(top = ButtonTopSpacing)
                    .withTag("businessMessagesScreenOpenNotificationSettingsButton"),
                text = Texts.getText(R.string.business_messages_open_notification_settings),
                processing = false,
                onClick = onActivatePushClick,
            )
        }
        // Information only; this variant has no button or callback.
        InfoCard.NonDefaultSubscriber -> Text(
            Texts.getText(R.string.business_messages_non_default_subscriber),
            Modifier.padding(HorizontalPadding),
            style = MaterialTheme.typography.body2,
        )
    }
}

/** "All" and one chip per category the subscriber has messages in; a category with no title draws none. */
@Composable
private fun FilterChips(
    filters: List<BusinessMessagesViewModel.State.Chip>,
    onFilterClick: (BusinessMessagesViewModel.State.Chip) -> Unit,
) = ScrollableRow(
    Modifier.padding(start = HorizontalPadding, top = SmallSpacing, bottom = SmallSpacing)
        .withTag("businessMessagesScreenNotificationsChipsRow"),
) {
    // Chips are drawn in the order of the filters list, and ChipSelectedAction puts All first
    // whenever it rebuilds that list.
    for (chip in filters) {
        val title = when (chip) {
            is BusinessMessagesViewModel.State.Chip.All -> Texts.getText(R.string.business_messages_filter_all)
            is BusinessMessagesViewModel.State.Chip.CategoryChip -> chip.category.categoryTitle()
        }
        // The tapped chip object, with its current isSelected value, is passed back to
        // onFilterClick; ChipSelectedAction needs that flag to tell whether All is already
        // selected.
        if (title.isNotEmpty()) Chip(title = title, selected = chip.isSelected, onClick = { onFilterClick(chip) })
    }
}
