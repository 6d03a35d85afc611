package sk.o2.radost.user.roaming.zone2

import androidx.camera.core.impl.g_2
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.text.c0_2
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import sk.o2.radost.base.composables.AutomaticServiceCardContent
import sk.o2.radost.base.composables.DividerKt
import sk.o2.radost.base.composables.ScreenRootKt
import sk.o2.radost.base.composables.SimpleToolbarKt
import sk.o2.radost.base.theme.ColorsKt
import sk.o2.radost.base.theme.DimensKt
import sk.o2.radost.base.theme.TypographyExtensionsKt
import sk.o2.radost.user.roaming.PriceItem
import sk.o2.radost.user.roaming.composables.FaqRowKt
import sk.o2.radost.user.roaming.composables.HeaderLabelKt
import sk.o2.radost.user.roaming.composables.PriceInfoCardKt
import sk.o2.radost.user.roaming.composables.RecommendationSectionKt
import sk.o2.radost.user.roaming.composables.ZoneHeaderKt
import sk.o2.services.ServiceId
import sk.o2.text.Texts
import java.util.ArrayList
import java.util.Locale

/**
 * Collects the view model's state and hosts RoamingZone2RootContent inside ScreenRoot. When
 * invalidated, the restart lambda below runs this function again.
 */
fun RoamingZone2Screen(
    viewModel: RoamingZone2ViewModel, composer: Composer, changed: Int) {
  val impl = composer.h(1672780105)
  // Bit 4 marks a viewModel that differs from the last composition and bit 2 marks the same one.
  // Bit 1 comes from the caller and forces the body to run.
  val dirty = (if (impl.A(viewModel)) 4 else 2) or changed
  // The body is skipped only when viewModel is unchanged (dirty and 3 == 2) and no force bit is
  // set.
  if (impl.q(dirty and 1, (dirty and 3) != 2)) {
    val state = SnapshotStateKt.a(viewModel.state, impl)
    ScreenRootKt.ScreenRoot(
      0L, 0L, 0L, true, false, false,
      ComposableLambdaKt.b(-1295650968, RoamingZone2RootContent(viewModel, state), impl), impl, 1575936, 55
    )
  } else {
    impl.F()
  }
  val scope = impl.Y()
  // Re-entry passes changed or 1 so the restarted call never skips its own body.
  scope?.d = { composer1: Composer, _: Int ->
    RoamingZone2Screen(viewModel, composer1, changed or 1)
  }
}

/**
 * Lays out a toolbar over a scrolling column: zone header, FAQ, automatic service, the service
 * list, recommendations and FAQ rows.
 */
fun RoamingZone2Content(
    state: RoamingZone2ViewModel.State,
    onZoneInfoClick: () -> Unit,
    onAutomaticInfoClick: () -> Unit,
    onServicesInfoClick: () -> Unit,
    onAutomaticServiceClick: () -> Unit,
    onAutomaticServiceButtonClick: () -> Unit,
    onServiceClick: (ServiceId) -> Unit,
    onBackClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
  val impl = composer.h(-730427571)
  // Each parameter owns a 3-bit slot starting at bit 1 + 3 * index, with 2 meaning "same" and 4
  // meaning "changed". For example, onZoneInfoClick uses 16 or 32 and onBackClick uses 4194304 or
  // 8388608.
  val dirty = changed or (if (impl.A(state)) 4 else 2) or (if (impl.A(onZoneInfoClick)) 32 else 16) or (
      if (impl.A(onAutomaticInfoClick)) 256 else 128) or (if (impl.A(onServicesInfoClick)) 2048 else 1024) or
      (if (impl.A(onAutomaticServiceClick)) 16384 else 8192) or (
      if (impl.A(onAutomaticServiceButtonClick)) 131072 else 65536) or (if (impl.A(onServiceClick)) 1048576 else 524288) or (if (impl.A(
      onBackClick
  )
  ) 8388608 else 4194304)
  // 4793491 is 0x492493, which covers bit 0 plus each slot's "same" bit. The body is skipped only
  // when all eight parameters report same and no force bit is set.
  if (impl.q(dirty and 1, (dirty and 4793491) != 4793490)) {
    val fillMaxSize = SizeKt.c
    val vertical = Arrangement.c
    val start = Alignment.Companion.m
    val policy = ColumnKt.a(vertical, start, impl, 0)
    val hashCode: Int = java.lang.Long.hashCode(impl.T)
    val localMap = impl.R()
    val modifier = ComposedModifierKt.d(impl, fillMaxSize)
    val factory = ComposeUiNode.Companion.b
    // Emits the outer full-size column. A node is created only while inserting; otherwise the
    // existing node is reused and its properties are updated.
    impl.D()
    if (impl.S) {
      impl.E(factory)
    } else {
      impl.p()
    }
    val setMeasurePolicy = ComposeUiNode.Companion.f
    Updater.a(impl, policy, setMeasurePolicy)
    val setLocalMap = ComposeUiNode.Companion.e
    Updater.a(impl, localMap, setLocalMap)
    val setCompositeKeyHash = ComposeUiNode.Companion.g
    // The key hash is written only on insertion or when the stored one differs.
    if (impl.S || impl.y() != hashCode) {
      g_2.x(hashCode, impl, hashCode, setCompositeKeyHash)
    }
    val setModifier = ComposeUiNode.Companion.d
    Updater.a(impl, modifier, setModifier)
    val name: String = state.zoneName
    val name2: String = state.zoneName
    val list: List<Item> = state.items
    // This moves the onBackClick slot from bits 22-24 to bits 4-6, the slot of SimpleToolbar's
    // second parameter.
    SimpleToolbarKt.SimpleToolbar(name, onBackClick, 0L, 0L, 0L, impl, dirty shr 18 and 0x70, 60)
    // Only this inner column scrolls. The toolbar above it stays fixed.
    val verticalScrollModifier = WindowInsetsPadding_androidKt.b(ScrollKt.b(SizeKt.a, ScrollKt.a(impl), true))
    val scrollPolicy = ColumnKt.a(vertical, start, impl, 0)
    val hashCode2: Int = java.lang.Long.hashCode(impl.T)
    val localMap2 = impl.R()
    val modifier2 = ComposedModifierKt.d(impl, verticalScrollModifier)
    impl.D()
    if (impl.S) {
      impl.E(factory)
    } else {
      impl.p()
    }
    Updater.a(impl, scrollPolicy, setMeasurePolicy)
    Updater.a(impl, localMap2, setLocalMap)
    if (impl.S || impl.y() != hashCode2) {
      g_2.x(hashCode2, impl, hashCode2, setCompositeKeyHash)
    }
    Updater.a(impl, modifier2, setModifier)
    val zoneTitle: String = Texts.text(2131887312)
    val zoneSubtitle: String = Texts.text(2131887313)
    val shiftedBy6 = dirty shl 6
    // This moves the onZoneInfoClick slot from bits 4-6 to bits 10-12, ZoneHeader's
    // fourth-parameter slot.
    ZoneHeaderKt.ZoneHeader(zoneTitle, zoneSubtitle, 2131165518, onZoneInfoClick, impl, shiftedBy6 and 0x1c00)
    val faqQuestion: String = Texts.text(2131887284)
    val faqAnswer: String = Texts.text(2131887308)
    val modifierCompanion = Modifier.Companion.w
    FaqRowKt.FaqRow(modifierCompanion, faqQuestion, faqAnswer, false, impl, 6, 8)
    // Only the first AutomaticServiceItem is used. When there is none, the section still shows its
    // header, prices and divider.
    val automaticServiceItem = list.firstOrNull { it is AutomaticServiceItem } as? AutomaticServiceItem
    val prices = state.prices
    val activeServiceId = state.activeServiceId
    val isActivating = state.isActivating
    val shiftedBy9 = dirty shl 9
    // The flags move the three callback slots (bits 7-9, 13-15 and 16-18) onto the section's
    // onOverviewClick, action and button slots at bits 19-27. The other parameters are compared
    // inside the section.
    AutomaticServiceSection(
        name2,
        automaticServiceItem,
        prices,
        activeServiceId,
        isActivating,
        onAutomaticInfoClick,
        onAutomaticServiceClick,
        onAutomaticServiceButtonClick,
        impl,
        6 or (dirty shl 12 and 0x380000) or (
            0x1c00000 and shiftedBy9) or (shiftedBy9 and 0xe000000)
    )
    // Keeps the ServiceItems in their original list order.
    val roamingList = ArrayList<ServiceItem>()
    for (next2 in list) {
      if (next2 is ServiceItem) {
        roamingList.add(next2)
      }
    }
    // Each branch opens its own group key, so switching between empty and non-empty discards the
    // list's stored state.
    if (roamingList.isEmpty()) {
      impl.N(398233985)
      impl.W(false)
    } else {
      impl.N(397778471)
      // onServicesInfoClick moves from bits 10-12 to 16-18, RoamingServiceList's onInfoClick slot.
      // The onServiceClick slot already sits at 19-21 in both functions.
      RoamingServiceList(name2, roamingList, state.activeServiceId, state.isActivating, onServicesInfoClick, onServiceClick, impl,
          6 or (shiftedBy6 and 0x70000) or (dirty and 0x380000))
      impl.W(false)
    }
    RecommendationSectionKt.RecommendationSection(Texts.text(2131887287), Texts.text(2131887307), null, impl, 3078)
    val horizontalPadding = DimensKt.HorizontalPadding
    val titleModifier = PaddingKt.j(modifierCompanion, horizontalPadding, DimensKt.VerticalSpacing, horizontalPadding, 0.0f, 8)
    // Locale.ROOT makes the uppercase title independent of the device locale.
    TextKt.b(
        Texts.text(2131887288).uppercase(
            Locale.ROOT), titleModifier,
        ColorsKt.SectionTitleColor,
        0L,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false, 0,
        0,
        null,
        TypographyExtensionsKt.sectionTitle(MaterialTheme.c(impl)),
        impl,
        0, 0,
        65528
    )
    FaqRowKt.FaqRow(modifierCompanion, Texts.text(2131887299), Texts.text(2131887298), false, impl, 6, 8)
    FaqRowKt.FaqRow(modifierCompanion, Texts.text(2131887301), Texts.text(2131887300), false, impl, 6, 8)
    FaqRowKt.FaqRow(modifierCompanion, Texts.text(2131887303), Texts.text(2131887302), false, impl, 6, 8)
    // Closes the scrolling column and then the outer column, matching the two nodes opened above.
    impl.W(true)
    impl.W(true)
  } else {
    impl.F()
  }
  val scope = impl.Y()
  scope?.d = { composer1: Composer, _: Int ->
    RoamingZone2Content(
      state, onZoneInfoClick, onAutomaticInfoClick, onServicesInfoClick, onAutomaticServiceClick,
      onAutomaticServiceButtonClick, onServiceClick, onBackClick, composer1, changed or 1)
  }
}

fun AutomaticServiceSection(
    title: String,
    bundledService: AutomaticServiceItem?,
    prices: List<PriceItem>,
    id: ServiceId?,
    isActivating: Boolean,
    onOverviewClick: () -> Unit,
    onBundledServiceActionClick: () -> Unit,
    onBundledServiceButtonClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
  val impl = composer.h(1466982345)
  // A slot is compared only when the caller left it zero. If the caller already supplied a state,
  // that state is kept.
  var dirty = if (changed and 0x30 == 0) {
    (if (impl.M(title)) 32 else 16) or changed
  } else changed

  if (changed and 0x180 == 0) {
    dirty = dirty or if (impl.A(bundledService)) 256 else 128
  }
  if (changed and 0xC00 == 0) {
    dirty = dirty or if (impl.A(prices)) 0x800 else 0x400
  }
  if (changed and 0x6000 == 0) {
    dirty = dirty or if (impl.A(id)) 0x4000 else 0x2000
  }
  if (changed and 0x30000 == 0) {
    dirty = dirty or if (impl.b(isActivating)) 0x20000 else 0x10000
  }
  if (changed and 0x180000 == 0) {
    dirty = dirty or if (impl.A(onOverviewClick)) 0x100000 else 0x80000
  }
  if (changed and 0xc00000 == 0) {
    dirty = dirty or if (impl.A(onBundledServiceActionClick)) 0x800000 else 0x400000
  }
  if (changed and 0x6000000 == 0) {
    dirty = dirty or if (impl.A(onBundledServiceButtonClick)) 0x4000000 else 0x2000000
  }
  // 0x2492491 covers bit 0 and the "same" bit of the eight slots at bits 4-27. 38347920
  // (0x2492490) means all eight are the same and the call is not forced.
  if (impl.q(dirty and 1, (dirty and 0x2492491) != 38347920)) {
    val verticalSpacing = DimensKt.VerticalSpacing
    val horizontalPadding = DimensKt.HorizontalPadding
    val modifierActual = Modifier.Companion.w
    val headerModifier = PaddingKt.g(modifierActual, horizontalPadding, verticalSpacing)
    val headerText = Texts.format(2131887285, title)
    val shiftedBy12 = dirty shr 12
    HeaderLabelKt.HeaderLabel(
        headerModifier,
        headerText,
        onOverviewClick,
        impl,
        shiftedBy12 and 0x380
    )
    val listContainer = PaddingKt.h(modifierActual, horizontalPadding, 0.0f, 2)
    val list = ColumnKt.a(Arrangement.g(DimensKt.ItemSpacing), Alignment.Companion.m, impl,
        0)
    val longValue = java.lang.Long.hashCode(impl.T)
    val ctx = impl.R()
    val modifierContainer = ComposedModifierKt.d(impl, listContainer)
    val opc = ComposeUiNode.Companion.b
    impl.D()
    if (impl.S) {
      impl.E(opc)
    } else {
      impl.p()
    }
    Updater.a(impl, list, ComposeUiNode.Companion.f)
    Updater.a(impl, ctx, ComposeUiNode.Companion.e)
    if (impl.S || impl.y() != longValue) {
      g_2.x(longValue, impl, longValue,
          ComposeUiNode.Companion.g)
    }
    Updater.a(impl, modifierContainer, ComposeUiNode.Companion.d)
    // Without a bundled service, an empty group stands in for the card.
    if (bundledService != null) {
      impl.N(101343329)
      // Disabled while an activation runs or when this is the already active service.
      val enableCalls = if (id != null) id != bundledService.serviceId && !isActivating else !isActivating
      RoamingServiceCardKt.RoamingServiceCard(
          bundledService.title,
          RoamingServiceCardStyle.DEFAULT,
          enableCalls,
          onBundledServiceActionClick,
          ComposableLambdaKt.b(244499739, AutomaticServiceCardContent(bundledService, enableCalls, onBundledServiceButtonClick), impl),
          impl,
          (shiftedBy12 and 0x1c00) or 0x6030, 0)
      impl.W(false)
    } else {
      impl.N(103540175)
      impl.W(false)
    }
    impl.N(1527361037)
    // One card per price in list order. An empty list shows no cards.
    for (price in prices) {
      PriceInfoCardKt.PriceInfoCard(null, price, impl, 0, 1)
    }
    impl.W(false)
    // The column closes before the divider, so the divider sits outside the padded list.
    impl.W(true)
    val dividerTop = DimensKt.VerticalSpacing
    val dividerPadding = DimensKt.HorizontalPadding
    DividerKt.Divider(0, 0, impl, PaddingKt.j(modifierActual, dividerPadding, dividerTop, dividerPadding, 0.0f, 8))
  } else {
    impl.F()
  }
  val scope = impl.Y()
  scope?.d = { composer1: Composer, _: Int ->
    AutomaticServiceSection(title, bundledService, prices, id, isActivating, onOverviewClick,
        onBundledServiceActionClick, onBundledServiceButtonClick, composer1, changed or 1)
  }
}

fun RoamingServiceList(
    zoneName: String,
    services: ArrayList<ServiceItem>,
    activeServiceId: ServiceId?,
    isActivating: Boolean,
    onInfoClick: () -> Unit,
    onServiceClick: (ServiceId) -> Unit,
    composer: Composer,
    changed: Int
) {
  val impl = composer.h(27118690)
  val dirty = changed or (if (impl.M(zoneName)) 32 else 16) or (if (impl.A(services)) 256 else 128) or
      (if (impl.A(activeServiceId)) 2048 else 1024) or (if (impl.b(isActivating)) 16384 else 8192)
  // onInfoClick is compared only when the caller left its slot zero, while onServiceClick is
  // always compared.
  val dirty2 = (if (changed and 0x30000 == 0) dirty or (if (impl.A(onInfoClick)) 131072 else 65536) else dirty) or
      (if (impl.A(onServiceClick)) 1048576 else 524288)
  // Reset to false after every card so one item's state never carries into the next.
  var enabled = false
  // 0x92491 covers bit 0 and the "same" bits of the six slots at bits 4-21. The body is skipped
  // only when the result equals 599184 (0x92490).
  if (impl.q(dirty2 and 1, (0x92491 and dirty2) != 599184)) {
    val verticalSpacing = DimensKt.VerticalSpacing
    val horizontalPadding = DimensKt.HorizontalPadding
    val modifierCompanion = Modifier.Companion.w
    HeaderLabelKt.HeaderLabel(PaddingKt.g(modifierCompanion, horizontalPadding, verticalSpacing),
        Texts.format(2131887286, zoneName), onInfoClick, impl, dirty2 shr 9 and 0x380)
    val modifier = PaddingKt.j(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, verticalSpacing, 2)
    val policy = ColumnKt.a(Arrangement.g(DimensKt.ItemSpacing), Alignment.Companion.m, impl, 0)
    val hashCode = java.lang.Long.hashCode(impl.T)
    val localMap = impl.R()
    val materializedModifier = ComposedModifierKt.d(impl, modifier)
    val factory = ComposeUiNode.Companion.b
    impl.D()
    if (impl.S) {
      impl.E(factory)
    } else {
      impl.p()
    }
    Updater.a(impl, policy, ComposeUiNode.Companion.f)
    Updater.a(impl, localMap, ComposeUiNode.Companion.e)
    val setCompositeKeyHash = ComposeUiNode.Companion.g
    if (impl.S || impl.y() != hashCode) {
      g_2.x(hashCode, impl, hashCode, setCompositeKeyHash)
    }
    Updater.a(impl, materializedModifier, ComposeUiNode.Companion.d)
    impl.N(-360410968)
    val size = services.size
    var index = 0
    while (index < size) {
      val item = services[index]
      index++
      // Disabled while an activation runs or when this is the already active service.
      if (if (activeServiceId != null) activeServiceId != item.serviceId && !isActivating else !isActivating) {
        enabled = true
      }
      val title = item.title
      val style = if (item.isHighlighted) RoamingServiceCardStyle.HIGHLIGHTED else RoamingServiceCardStyle.DEFAULT
      // 1048576 is the "changed" bit of the onServiceClick slot. The remembered click lambda is
      // rebuilt only then or when the item differs; otherwise the stored instance is reused.
      val invalid = ((0x380000 and dirty2) == 1048576) or impl.A(item)
      var onClick = impl.y()
      // The empty marker means nothing is stored yet, as on first composition.
      if (invalid || onClick === Composer.Companion.a) {
        onClick = ServiceActionLambda(2, onServiceClick, item)
        impl.r(onClick)
      }
      @Suppress("UNCHECKED_CAST")
      RoamingServiceCardKt.RoamingServiceCard(title, style, enabled, onClick as () -> Unit,
          ComposableLambdaKt.b(1701181581, c0_2(2, item, enabled), impl), impl, 24576, 0)
      enabled = false
    }
    impl.W(false)
    impl.W(true)
  } else {
    impl.F()
  }
  val scope = impl.Y()
  scope?.d = { composer1: Composer, _: Int ->
    RoamingServiceList(zoneName, services, activeServiceId, isActivating, onInfoClick, onServiceClick, composer1, changed or 1)
  }
}
