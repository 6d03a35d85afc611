/*
 * Renders the rated events screen in Jetpack Compose. The entry composable collects the view
 * model's state flow and passes the fields, plus view model method references as callbacks, to a
 * stateless body. The body places a toolbar, a filter header and a lazy list of date headers and
 * event cards on an elevated surface, with a permission prompt in a box beneath it. No composable
 * here keeps state of its own. The search text, chip selection, date range and clear buttons all
 * redraw from the state object, and user input goes back out only through the callbacks.
 */
package sk.o2.radost.user.ratedevents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import sk.o2.base.Success
import sk.o2.compose.composables.withTag
import sk.o2.formatter.formatDayMonth
import sk.o2.formatter.formatTime
import sk.o2.formatter.toLocalDateTime
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.Chip
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.ScrollableRow
import sk.o2.radost.base.composables.ToolbarWithContent
import sk.o2.radost.base.theme.HorizontalPadding
import sk.o2.radost.base.theme.SmallPadding
import sk.o2.radost.base.theme.VerticalPadding
import sk.o2.radost.base.theme.getHugeTextStyle
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.base.theme.withContentAlpha

@Composable
public fun RatedEventsScreen(model: RatedEventsViewModel) {
    // collectAsState recomposes the screen whenever the state flow emits, and the by delegate
    // always reads the latest value.
    val state by model.state.collectAsState()
    ScreenRoot {
        // Method references are passed down, so the body depends only on the state and plain
        // function types, never on the view model itself.
        ScreenBody(
            state = state,
            onBack = model::close,
            onRequestPermission = model::requestContactPermission,
            onCalendarClick = model::openCalendar,
            onClearClick = model::clearFilters,
            onCategoryClick = model::selectCategory,
            onSearchChange = model::updateQuery
        )
    }
}

@Composable
fun ScreenBody(
        state: RatedEventsViewModel.State,
        onBack: () -> Unit,
        onRequestPermission: () -> Unit,
        onCalendarClick: () -> Unit,
        onClearClick: () -> Unit,
        onCategoryClick: (CategoryChip) -> Unit,
        onSearchChange: (String) -> Unit
) {
    // Column measures unweighted children first, so the bottom box gets its height before the
    // weighted surface takes all that is left. The list therefore shrinks while the permission
    // prompt is visible.
    Column(Modifier.fillMaxSize()) {
        // Elevated header drawn above the list below it
        Surface(Modifier.weight(1f).zIndex(1f), elevation = 1.dp) {
            Column {
                ToolbarWithContent(onGoBackClick = onBack) {}
                Header(
                    selection = state.calendarRange?.selection,
                    query = state.query,
                    list = state.categoryChips,
                    showClear = state.isFiltered,
                    onCalendarClick = onCalendarClick,
                    onChipSelected = onCategoryClick,
                    onQueryChange = onSearchChange,
                    onClear = onClearClick
                )
                LazyColumn(Modifier.fillMaxSize()) {
                    // Only a Success result yields rows, and any other result gives an empty list.
                    // Keys are positions, and contentType groups rows by class name so a date
                    // header's layout is reused only for another date header.
                    itemsIndexed(
                        items = (state.items.items as? Success)?.value.orEmpty(),
                        key = { index, _ -> index },
                        contentType = { _, item -> item::class.simpleName }
                    ) { index, item ->
                        val modifier = Modifier.animateItem()
                        // Every date header after index 0 gets 35 dp above it to separate days,
                        // while the first sits flush under the header.
                        when (item) {
                            is DateItem -> DateHeader(
                                if (index > 0) modifier.padding(top = 35.dp) else modifier,
                                item
                            )
                            is EventItem -> EventItemCard(modifier.padding(vertical = SmallPadding), item)
                        }
                    }
                }
            }
        }

        Box(Modifier.fillMaxWidth()) {
            // The permission prompt is driven only by showContactsPermissionContainer, and it fades in and
            // out below the header surface.
            androidx.compose.animation.AnimatedVisibility(state.items.showContactsPermissionContainer, enter = fadeIn(), exit = fadeOut()) {
                PermissionRequest(onClick = onRequestPermission)
            }
        }
    }
}

@Composable
fun Header(
        selection: CalendarRange.Selection?,
        query: String,
        list: List<CategoryChip>,
        showClear: Boolean,
        onCalendarClick: () -> Unit,
        onChipSelected: (CategoryChip) -> Unit,
        onQueryChange: (String) -> Unit,
        onClear: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = VerticalPadding)
            .withTag("ratedEventsScreenHeaderColumn")
    ) {
        // The date row appears only when the state has a calendar range with a selection;
        // otherwise the header starts at the search field.
        selection?.let { sel ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = HorizontalPadding, end = SmallPadding)
                    .withTag("ratedEventsScreenHeaderRow"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A range within one month formats its start date differently
                val start = sel.start.toLocalDateTime()
                val end = sel.end.toLocalDateTime()
                val (from, to) = if (start.monthValue == end.monthValue && start.year == end.year) {
                    // The months are compared together with the year, so only a range within one
                    // calendar month takes this branch.
                    formatDayMonth(6, sel.start) to formatDayMonth(1, sel.end)
                } else {
                    // Across a month boundary, or in the same month of another year, both ends use
                    // the same format argument.
                    formatDayMonth(1, sel.start) to formatDayMonth(1, sel.end)
                }
                Text(
                    text = "$from - $to",
                    modifier = Modifier.withTag("ratedEventsScreenHeaderText"),
                    style = MaterialTheme.typography.body2
                )
                // The icon only reports the click; this header never changes the selection itself.
                IconButton(onClick = onCalendarClick) {
                    Icon(Icons.Default.DateRange, contentDescription = null)
                }
            }
        }

        // The field is controlled: it shows query from the state, so typed text appears only once
        // the update comes back as a new query.
        SearchField(
            text = query,
            onValueChange = onQueryChange
        )

        ScrollableRow(
            Modifier
                .padding(start = HorizontalPadding, top = VerticalPadding)
                .withTag("ratedEventsScreenHeaderChipsRow")
        ) {
            // Each chip passes itself to the callback, and its selected look comes only from
            // isSelected. A click therefore shows nothing until the state sends chips with updated
            // flags.
            list.forEach { chip ->
                Chip(title = chip.title(), selected = chip.isSelected, onClick = { onChipSelected(chip) })
            }
        }

        // Inside the column this resolves to the ColumnScope overload, which by default fades and
        // expands or shrinks vertically. The header height changes as filters are set or cleared.
        AnimatedVisibility(visible = showClear) {
            IconButton(onClick = onClear) {
                Icon(Icons.Default.Clear, contentDescription = null)
            }
        }
    }
}

@Composable fun DateHeader(
        modifier: Modifier,
        item: DateItem
) {
    // Date headers are semantic headings so screen readers can jump between days. Kotlin's
    // uppercase() uses invariant locale rules, not the device locale.
    Text(
            text = formatDayMonth(3, item.timestamp).uppercase(),
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = SmallPadding)
                .semantics { heading() }
                .withTag("ratedEventsScreenDateRowText"),
            color = withContentAlpha(LocalContentColor.current),
            style = MaterialTheme.typography.getHugeTextStyle()
    )
}

@Composable fun EventItemCard(
        modifier: Modifier,
        item: EventItem
) {
    // mergeDescendants makes each card one accessibility node, so the title, price and time are
    // read together.
    Column(modifier.semantics(mergeDescendants = true) {}) {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // fill = false caps the text column at the space left beside the time without
            // stretching it, so short titles do not push the time away.
            Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .withTag("ratedEventsScreenEventColumn")
            ) {
                Row(
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .withTag("ratedEventsScreenEventRow"),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    HighlightedText(
                            item.title,
                            item.titleHighlight,
                            MaterialTheme.typography.h5
                    )
                    if (item.price > 0.0) {
                        // A price of zero or less shows no badge. A positive price is printed with
                        // toString, so a price of 5 shows as 5.0. The badge's unfilled weight lets
                        // it shrink to fit beside the title.
                        Card(
                                backgroundColor = MaterialTheme.colors.yellowColor,
                                modifier = Modifier
                                    .padding(start = SmallPadding)
                                    .weight(1f, fill = false)
                                    .withTag("ratedEventsScreenEventCard")
                        ) {
                            Text(item.price.toString())
                        }
                    }
                }
                // Without a subtitle the card shows the title row alone.
                item.subtitle?.let {
                    HighlightedText(
                            it,
                            item.subtitleHighlight,
                            MaterialTheme.typography.body2,
                            withContentAlpha(LocalContentColor.current)
                    )
                }
            }
            // Being unweighted, the time is measured before the text column and keeps its full
            // width at the right edge.
            Text(
                formatTime(item.timestamp),
                color = withContentAlpha(LocalContentColor.current),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.End,
            )
        }
        // The divider is drawn only for items whose hasDivider flag is set.
        if (item.hasDivider) {
            Divider()
        }
    }
}

@Composable fun HighlightedText(
        text: String,
        highlight: Highlight?,
        style: TextStyle,
        color: Color = Color.Unspecified
) {
    // Only the highlight range is recoloured; the rest keeps the passed colour. Color.Unspecified
    // leaves the colour to the style and the surrounding content colour.
    if (highlight != null) {
        val annotatedText = buildAnnotatedString {
            append(text)
            // The span runs from startIndex up to but not including endIndex. For the text
            // Concert, 0 and 3 colour Con.
            addStyle(
                    style = SpanStyle(color = MaterialTheme.colors.darkBlueColor),
                    start = highlight.startIndex,
                    end = highlight.endIndex
            )
        }
        Text(annotatedText, color = color, style = style)
    } else {
        Text(text, color = color, style = style)
    }
}

@Composable fun SearchField(text: String, onValueChange: (String) -> Unit) {
    // singleLine keeps Enter from inserting line breaks. The Done action is set with no keyboard
    // actions of its own.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HorizontalPadding),
        textStyle = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The inner field takes the weighted space so the clear icon keeps its place at
                // the end of the row.
                Box(Modifier.weight(1f)) {
                    innerTextField()
                }
                // The clear icon shows only while there is text. It empties the field through the
                // same callback as typing, so the state sees a change to the empty string.
                if (text.isNotEmpty()) {
                    IconButton(onClick = { onValueChange("") }) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            }
        }
    )
}
