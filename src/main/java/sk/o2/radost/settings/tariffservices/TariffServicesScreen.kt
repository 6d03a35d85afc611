/*
 * Draws the tariff services list with Compose from the view model's state: a toolbar, then section
 * headers and cards for simple services and for services with options. TariffServicesScreen
 * collects the state and wraps each view model action in a handler remembered per model;
 * ScreenBody then routes these handlers to the cards. Tapping a card's header toggles its
 * expansion. An expanded card shows either an activate or deactivate button or a radio list of
 * options. A mutation of the service, or global processing, changes the status and button texts
 * and disables the option rows. When initialExpandServiceId is set, the list scrolls to that
 * service once and then reports back, which clears the id.
 */
package sk.o2.radost.settings.tariffservices

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.compose.plus
import sk.o2.mutation.isInProgress
import sk.o2.radost.R
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.NeutralButton
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.theme.adjustedContentColor
import sk.o2.radost.base.theme.cardPadding
import sk.o2.radost.base.theme.contentDefault
import sk.o2.radost.base.theme.getCaptionTextStyle
import sk.o2.radost.base.theme.getGreenOrDefault
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.paleRed
import sk.o2.radost.base.theme.purple
import sk.o2.radost.base.theme.screenPadding
import sk.o2.services.AllowedAction
import sk.o2.services.Service
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceStatus
import sk.o2.text.Texts

/**
 * Shows the section title in upper case and marks it as a heading for accessibility; the caller
 * chooses the space above it.
 */
@Composable
fun HeaderTitle(
  modifier: Modifier,
  item: HeaderItem,
) {
  Text(
    text = Texts.getText(item.titleRes).uppercase(),
    modifier = modifier
      .fillMaxWidth()
      .padding(bottom = itemSpacing)
      .semantics { heading() }
      .withTag("tariffServicesScreenHeaderTitle"),
    color = adjustedContentColor(LocalContentColor.current),
    style = MaterialTheme.typography.getCaptionTextStyle()
  )
}

/**
 * Chooses the label and color. An Active service with no mutation gets the active text in green or
 * the default color. An Inactive service with no mutation gets the inactive text in the default
 * color. Anything else gets the waiting text in purple. For example, an Active service whose
 * mutation is in progress shows waiting.
 */
@Composable
fun ServiceStatusText(
  service: Service,
  
) {
  val serviceStatus = service.status
  val mutationState = service.mutationState
  
  val (textRes, textColor) = when {
    serviceStatus is ServiceStatus.Active && !mutationState.isInProgress() -> R.string
      .tariff_service_status_active to MaterialTheme.colors.getGreenOrDefault()
    
    service.status == ServiceStatus.Inactive && !mutationState.isInProgress() -> R.string
      .tariff_service_status_inactive to contentDefault
    
    else -> R.string.tariff_service_status_waiting to purple
  }
  Text(
    text = Texts.getText(textRes),
    modifier = Modifier
      .padding(top = 2.dp)
      .withTag("tariffServicesScreenItemStatusText"),
    color = textColor,
    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Medium)
  )
}

/**
 * A header tap passes only the item to onOptionClicked, which ScreenBody wires to the expansion
 * toggle. Choosing an option goes through OptionsItemBody instead.
 */
@Composable
fun OptionsItemCard(
  modifier: Modifier,
  item: OptionsItem,
  onOptionClicked: (OptionsItem) -> Unit,
  onOptionSelected: (OptionsItem, ServiceOptionItemId) -> Unit,
) {
  ItemCard(
    modifier = modifier.withTag("tariffServicesScreenOptionItemCard"),
    item = item,
    onClick = { onOptionClicked(item) },
  ) {
    OptionsItemBody(
      item = item,
      onOptionSelected = onOptionSelected,
    )
  }
}

@Composable
fun OptionsItemBody(
  item: OptionsItem,
  onOptionSelected: (OptionsItem, ServiceOptionItemId) -> Unit,
): Unit = Column(
    modifier = Modifier
      .padding(start = cardPadding, end = cardPadding, bottom = cardPadding)
      .withTag("tariffServicesScreenOptionsItemBodyColumn"),
    verticalArrangement = Arrangement.spacedBy(itemSpacing)
  ) {
    val options = item.options
    // Rows are enabled only when this service has no mutation in progress and the item is not
    // globally processing, so a new option cannot be picked during a change.
    val enabled = !item.service.mutationState.isInProgress() && !item.globalProcessing
    // Each option gets its own bordered card. Its index is passed down so the radio mark can be
    // compared with selectedIndex.
    options.items.forEachIndexed { index, option ->
      Card(
        modifier = Modifier
          .fillMaxWidth()
          .withTag("tariffServicesScreenOptionsItemBodyCard"),
        border = BorderStroke(1.dp, paleRed),
        shape = RoundedCornerShape(12.dp)
        
      ) {
        OptionButtonContent(
          enabled = enabled,
          onOptionSelected = onOptionSelected,
          item = item,
          option = option,
          index = index,
          options = options
        )
      }
    }
  }

@Composable
fun ScreenBody(
  state: TariffServicesViewModel.State,
  onBackClicked: () -> Unit,
  onToggleExpand: (ServiceItem) -> Unit,
  onSimpleItemClick: (SimpleItem) -> Unit,
  onOptionClicked: (OptionsItem, ServiceOptionItemId) -> Unit,
  onInitialScrollDone: () -> Unit,
): Unit = Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top
  ) {
    SimpleToolbar(titleRes = R.string.tariff_services_title, onBack = onBackClicked)
    val items: List<Item>? = state.items
    // Until items are loaded, only the toolbar shows. The early return also skips the list state
    // and the scroll effect below.
    if (items == null) return
    
    val listState: LazyListState =
      rememberLazyListState()
    val initialExpandServiceId = state.initialExpandServiceId
    // The effect restarts when the id changes. After scrolling it calls onInitialScrollDone, which
    // clears the id, so later recompositions do not scroll again.
    LaunchedEffect(initialExpandServiceId, onInitialScrollDone) {
      if (initialExpandServiceId == null) {
        return@LaunchedEffect
      }
      
      // Headers never match. For example, with items [Header, Simple a, Options b] and id b, the
      // index is 2; an id that is not in the list gives -1.
      val index = items.indexOfFirst {
        when (it) {
          is HeaderItem -> false
          is OptionsItem -> it.service.remoteId == initialExpandServiceId
          is SimpleItem -> it.service.remoteId == initialExpandServiceId
        }
      }
      
      // With no match there is no scroll, but the callback below still runs, so the id is cleared
      // either way.
      if (index >= 0) listState.animateScrollToItem(index)
      onInitialScrollDone()
    }
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues()
    // The screen padding is added on every side on top of the navigation bar inset, so the last
    // card can scroll clear of the bar.
    val padding = navBarPadding.plus(PaddingValues(screenPadding))
    
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = listState,
      contentPadding = padding,
      verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
      
      // LazyColumn needs unique keys, so item titles must be unique within the list. The class
      // name as content type lets items of the same kind reuse compositions. For simple cards, a
      // header tap toggles expansion and the button goes to onSimpleItemClick.
      itemsIndexed(
        items,
        key = { _, item -> item.title },
        contentType = { _, item -> item::class.qualifiedName }
      ) { index, item ->
        
        when (item) {
          
          is HeaderItem -> HeaderTitle(
            modifier = if (index > 0) Modifier.fillMaxWidth().padding(top = 32.dp) else Modifier.fillMaxWidth(),
            item = item
          )
          
          is OptionsItem -> OptionsItemCard(
            modifier = Modifier.fillMaxWidth(),
            item = item,
            onOptionSelected = onOptionClicked,
            onOptionClicked = onToggleExpand
          )
          
          is SimpleItem -> SimpleItemCard(
            modifier = Modifier.fillMaxWidth(),
            item = item,
            onClick = onToggleExpand,
            onToggle = onSimpleItemClick
          )
        }
      }
    }
  }

/**
 * Shared by both card kinds: wraps ItemCardContent in a Card, and each kind passes its expanded
 * body as content.
 */
@Composable
fun ItemCard(
  modifier: Modifier,
  item: ServiceItem,
  onClick: () -> Unit,
  content: @Composable () -> Unit,
): Unit = Card(
    modifier = modifier
  ) {
    ItemCardContent(
      item = item,
      onClick = onClick,
      content = content
    )
  }

/**
 * The text is chosen in priority order: this service's mutation, then global processing, then
 * status. For example, an Active service during global processing shows the processing text; with
 * neither, it shows deactivate.
 */
@Composable
fun SimpleItemButton(item: SimpleItem, onClick: (SimpleItem) -> Unit) {
  val service = item.service
  val globalProcessing = item.globalProcessing
  val status = service.status

  
  val (text, enabled) = when {
    service.mutationState.isInProgress() -> R.string
      .tariff_service_button_text_mutating to false
    
    globalProcessing -> R.string.purchase_button_text_processing to false
    status is ServiceStatus.Active -> R.string.button_text_deactivate to true
    
    else -> R.string.button_text_activate to true
  }

  // Active services get the neutral button and Inactive ones the positive button. Both buttons
  // hand the item to onClick.
  if (status is ServiceStatus.Active) {
    NeutralButton(
      modifier = Modifier
        .padding(start = cardPadding, end = cardPadding, bottom = cardPadding)
        .fillMaxWidth()
        .withTag("tariffServicesScreenPrimaryNegativeButton"),
      text = Texts.getText(text),
      processing = enabled
    ) {
      onClick(item)
    }
    
    return
  }
  if (status == ServiceStatus.Inactive) {
    
    PrimaryPositiveButton(
      modifier = Modifier
        .padding(start = cardPadding, end = cardPadding, bottom = cardPadding)
        .fillMaxWidth()
        .withTag("tariffServicesScreenPrimaryPositiveButton"),
      text = Texts.getText(text),
      processing = enabled
    ) {
      onClick(item)
    }
    
    return
  }
  // Reached for any status that is neither Active nor Inactive.
  throw NoWhenBranchMatchedException()
}

/**
 * onClick is the expansion toggle used by the header. onToggle receives the item from the button
 * and leads to the confirmation dialogs.
 */
@Composable
fun SimpleItemCard(
  modifier: Modifier,
  item: SimpleItem,
  onClick: (SimpleItem) -> Unit,
  onToggle: (SimpleItem) -> Unit,
) {
  ItemCard(
    modifier = modifier.withTag("tariffServicesScreenSimpleItemCard"),
    item = item,
    onClick = { onClick(item) }
  ) {
    // The button shows only for a service that may be activated or deactivated.
    val allowedActions = item.service.allowedActions
    if (allowedActions.contains(AllowedAction.ACTIVATE) || allowedActions.contains(AllowedAction.DEACTIVATE)) {
      SimpleItemButton(item) { onToggle(item) }
    }
  }
}

/**
 * State is collected as Compose state, so each new value recomposes the body. Handlers are
 * remembered per model so they keep the same identity across recompositions. This also keeps the
 * scroll effect, which is keyed on onInitialScrollDone, from restarting.
 */
@Composable
fun TariffServicesScreen(model: TariffServicesViewModel) {
  val state : TariffServicesViewModel.State by model.state.collectAsState()
  ScreenRoot(content = {
    ScreenBody(
      state = state,
      onBackClicked = remember(model) { NavigateBackAction(model) },
      onToggleExpand = remember(model) { ServiceClickHandler(model) },
      onSimpleItemClick = remember(model) { SimpleItemClickHandler(model) },
      onOptionClicked = remember(model) { OptionSelectedHandler(model) },
      onInitialScrollDone = remember(model) { InitialScrollDoneAction(model) },
    )
  })
}

/**
 * The card's header (name and status) toggles the card; the description and [content] show while
 * the item is expanded.
 */
@Composable
fun ItemCardContent(
  item: ServiceItem,
  onClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(cardPadding)
        .withTag("tariffServicesScreenItemHeader"),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f) gives the name and status all the width left after the arrow icon.
      Column(modifier = Modifier.weight(1f)) {
        Text(text = item.name, style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold))
        ServiceStatusText(item.service)
      }
      // The arrow points up when the item is expanded and down when it is collapsed. The whole
      // header row carries the click, not the icon.
      Icon(
        imageVector = if (item.expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
        contentDescription = null
      )
    }
    AnimatedVisibility(visible = item.expanded) {
      ServiceCardContent(item, content)
    }
  }
}

/**
 * One option of a service with options: a radio mark (set on the service's current option), the
 * option's name and description. A tap hands the item and the option's id to [onOptionSelected].
 */
@Composable
fun OptionButtonContent(
  enabled: Boolean,
  onOptionSelected: (OptionsItem, ServiceOptionItemId) -> Unit,
  item: OptionsItem,
  option: OptionsItem.OptionItem,
  index: Int,
  options: OptionsItem.ServiceOptions,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(enabled = enabled) { onOptionSelected(item, option.id) }
      .padding(cardPadding)
      .withTag("tariffServicesScreenOptionButton"),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // onClick is null, so the radio mark takes no taps of its own and the row's click handles
    // selection.
    RadioButton(selected = index == options.selectedIndex, onClick = null, enabled = enabled)
    Column(modifier = Modifier.weight(1f).padding(start = itemSpacing)) {
      Text(text = option.name, style = MaterialTheme.typography.body1)
      // An empty description is skipped so it leaves no blank line in the row.
      if (option.description.isNotEmpty()) {
        Text(text = option.description, style = MaterialTheme.typography.getCaptionTextStyle())
      }
    }
  }
}
