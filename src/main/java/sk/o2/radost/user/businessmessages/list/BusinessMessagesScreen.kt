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
import sk.o2.compose.AnimatedVisibilityIf
import sk.o2.compose.AnimatedVisibilityOf
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.compose.stateevents.EventEffect
import sk.o2.compose.stateevents.StateEvent
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.CompactSecondaryButton
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.scrollbar
import sk.o2.radost.base.theme.ButtonTopSpacing
import sk.o2.radost.base.theme.HorizontalPadding
import sk.o2.radost.base.theme.ItemSpacing
import sk.o2.radost.base.theme.SmallSpacing
import sk.o2.radost.base.theme.captionTextStyle
import sk.o2.radost.base.theme.categoryCardBackground
import sk.o2.radost.base.theme.darkBlue
import sk.o2.radost.base.theme.secondaryContentColor
import sk.o2.radost.user.businessmessages.BusinessMessagesToolbar
import sk.o2.radost.user.businessmessages.ToolbarAction
import sk.o2.radost.user.businessmessages.list.BusinessMessagesViewModel.State.InfoCard
import sk.o2.text.Texts

/**
 * Sample rows in display order. Each DateItem comes before the messages it heads, and only the
 * last message of a group has hasDivider false.
 */
val sampleItems = listOf(
    DateItem(timestamp = 1234567890),
    MessageItem(
        message = BusinessMessage(
            id = BusinessMessage.Id("1"),
            category = BusinessMessage.Category.PAYMENT,
            title = "Tvoja plaba nam spravila Radost",
            text = "Automaticka uhrada 20 Eur z tvojej karty pristala na nasom ucte. Vdaka, ze si s nami. Tvoja radost",
            timestamp = 0,
            attachment = null,
            actions = emptyList(),
            isRead = false,
        ),
        hasDivider = true,
    ),
    MessageItem(
        message = BusinessMessage(
            id = BusinessMessage.Id("2"),
            category = BusinessMessage.Category.NEWS,
            title = "Mame novinku",
            text = "Radost bude lacnejsia.",
            timestamp = 0,
            attachment = null,
            actions = emptyList(),
            isRead = true,
        ),
        hasDivider = false,
    ),
    DateItem(timestamp = 123789892),
    MessageItem(
        message = BusinessMessage(
            id = BusinessMessage.Id("3"),
            category = BusinessMessage.Category.CODE,
            title = "Kodik uplaneny",
            text = "Mas zlavicku",
            timestamp = 0,
            attachment = null,
            actions = emptyList(),
            isRead = false,
        ),
        hasDivider = true,
    ),
    MessageItem(
        message = BusinessMessage(
            id = BusinessMessage.Id("4"),
            category = BusinessMessage.Category.NEWS,
            title = "Provider Ra",
            text = "Sprava o providerovi.",
            timestamp = 0,
            attachment = null,
            actions = emptyList(),
            isRead = false,
        ),
        hasDivider = false,
    )
)

@Composable
fun BusinessMessagesScreen(viewModel: BusinessMessagesViewModel) {
    // systemBarsPadding keeps the toolbar and list clear of the status and navigation bars.
    Surface(Modifier.fillMaxSize().systemBarsPadding()) {
        val state by viewModel.state.collectAsState()

        // The toolbar settings action is hidden while the info card is InfoCard.Settings.
        ScreenBody(
            messages = state.items,
            showContentItems = state.infoCard !is InfoCard.Settings,
            infoCard = state.infoCard,
            filters = state.filters,
            event = state.event,
            onOsSettingsClick = OpenSettingsAction(viewModel),
            onActivatePushClick = OpenNotificationSettingsAction(viewModel),
            onSecondaryClick = ConfirmDialogAction(viewModel),
            onFilterClick = ChipSelectedAction(viewModel),
            onMessageClick = MessageClickAction(viewModel),
            onScrollToTopConsumed = ActivatePushAction(viewModel),
        )
    }
}

/**
 * The toolbar is always drawn. The info card and the list (or the empty view) appear only once
 * messages is non-null.
 */
@Composable
private fun ScreenBody(
    messages: List<Item>?,
    showContentItems: Boolean,
    infoCard: InfoCard,
    filters: List<BusinessMessagesViewModel.State.Chip>,
    event: StateEvent,
    onOsSettingsClick: () -> Unit,
    onActivatePushClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onFilterClick: (BusinessMessagesViewModel.State.Chip) -> Unit,
    onMessageClick: (BusinessMessage) -> Unit,
    onScrollToTopConsumed: () -> Unit,
) = Column(Modifier, Arrangement.Top) {
    BusinessMessagesToolbar(
        Modifier.withTag("businessMessagesScreenScreenBodyTitle"),
        title = Texts.get(R.string.messages_title),
        null,
        action = if (showContentItems) ToolbarAction(
            drawableId = R.drawable.ic_dashboard_settings,
            description = Texts.get(R.string.dashboard_button_settings_description),
            onClick = onOsSettingsClick,
        ) else null,
    )

    // Null means the list is not loaded yet, so only the toolbar shows. An empty loaded list still
    // goes on to the info card and EmptyNotifications.
    messages ?: return@Column // wait until messages are loaded

    InfoCard(
        infoCard = infoCard,
        onSecondaryClick = onSecondaryClick,
        onActivatePushClick = onActivatePushClick,
    )

    when {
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
 * The button is shown only when onActionClick is non-null, and buttonTextRes is read only in that
 * case.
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
        textHtml = Texts.get(2131886985),
        style = MaterialTheme.typography.body2,
        textAlign = TextAlign.Center,
    )
    if (onActionClick != null) {
        CompactSecondaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = ButtonTopSpacing)
                .withTag("businessMessagesScreenProcessingAwareSecondaryFilledButton"),
            text = Texts.get(buttonTextRes),
            showProgress = showProgress,
            onClick = onActionClick,
        )
    }
}

/**
 * AnimatedVisibilityOf animates changes of infoCard and hands the current value to
 * InfoCardContent.
 */
@Composable
private fun InfoCard(
    infoCard: InfoCard,
    onSecondaryClick: () -> Unit,
    onActivatePushClick: () -> Unit,
) = AnimatedVisibilityOf(infoCard) { state ->
    InfoCardContent(state = state, onSecondaryClick = onSecondaryClick, onActivatePushClick = onActivatePushClick)
}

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
        // The chip row animates out when there are no filters.
        AnimatedVisibilityIf(filters.isNotEmpty()) {
            FilterChips(filters = filters, onFilterClick = onFilterClick)
        }

        val listState = rememberLazyListState()

        // onScrollToTop is ActivatePushAction, which sets the event to consumed after the scroll
        // to the first item.
        EventEffect(event, onScrollToTop) {
            listState.animateScrollToItem(0)
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize().scrollbar(listState)
                .withTag("businessMessagesScreenNotificationsLazyColumn"),
            state = listState
        ) {
            // Keys are list positions, so they stay unique across mixed date and message rows.
            // contentType lets Compose reuse a row's composition only for a row of the same class.
            itemsIndexed(
                messages,
                key = { index, _ -> index },
                contentType = { _, item -> item::class.simpleName },
            ) { i, item ->
                val modifier = Modifier.animateItem()
                when (item) {
                    is DateItem -> DateRow(modifier = if (i > 0) modifier.padding(top = 35.dp) else modifier, item = item)
                    is MessageItem -> MessageItemRow(modifier = modifier, item = item, onClick = onMessageClick)
                }
            }
        }
    }
}

@Composable
private fun DateRow(modifier: Modifier, item: DateItem) {
    // The heading semantics let accessibility services jump between date groups.
    Text(
        text = formatDayMonth(3, item.timestamp).uppercase(),
        modifier = modifier
            .fillMaxWidth()
            .padding(start = HorizontalPadding, end = HorizontalPadding, bottom = ItemSpacing)
            .semantics { heading() }
            .withTag("businessMessagesScreenDateRowText"),
        color = secondaryContentColor(LocalContentColor.current),
        style = MaterialTheme.typography.captionTextStyle,
    )
}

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
    Text(
        text = message.title,
        modifier = Modifier.withTag("businessMessagesScreenMessageTextTitle"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.subtitle1,
    )
    // No category card is drawn when categoryTitle returns an empty string.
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
        Text(
            text = message.text,
            modifier = Modifier.weight(1f).withTag("businessMessagesScreenMessageRowText"),
            color = secondaryContentColor(LocalContentColor.current),
            fontWeight = if (message.isRead) FontWeight.Normal else FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.body2,
        )
        if (!message.isRead) {
            val dotColor = MaterialTheme.colors.darkBlue
            Canvas(
                Modifier.padding(start = SmallSpacing).size(10.dp)
                    .withTag("businessMessagesScreenMessageCanvas")
            ) {
                // The dot is 10.dp wide, so the radius is 10 / 2 = 5.dp, filling the padded-out
                // square.
                drawCircle(dotColor, radius = size.minDimension / 2f)
            }
        }
    }
    if (item.hasDivider) {
        Divider(modifier = Modifier.padding(top = SmallSpacing))
    }
} }

/**
 * This maps by ordinal, so reordering or inserting Category entries changes which label each
 * category gets. Unlisted ordinals get "" and show no card.
 */
fun BusinessMessage.Category.categoryTitle(): String {
    return when (ordinal) {
        1 -> Texts.get(2131886982)
        4 -> Texts.get(2131886979)
        5 -> Texts.get(2131886978)
        7 -> Texts.get(2131886981)
        8 -> Texts.get(2131886980)
        9 -> Texts.get(2131886977)
        else -> ""
    }
}
