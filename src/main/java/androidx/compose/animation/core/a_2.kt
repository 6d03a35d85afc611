/*
 * Implements one function object whose invoke runs one of several unrelated callbacks, picked by
 * caseIndex. Each callback casts the four captured values to the types it needs and takes arg from
 * the caller. The callbacks cover animation frame steps, mouse-wheel scroll animation, disposable
 * effects for lazy-layout prefetch, text input and media playback, a context menu close action, an
 * offset clamp, a channel read with timeout mapping, SQL parameter binding, form parameters and
 * view-model state construction. Branches 8 and 9 work together: branch 9 runs a delete, then an
 * insert whose binder is a new a_2 with caseIndex 8. The class holds no mutable fields of its own,
 * so branches change state only through captured objects or arg.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.k_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.k0_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.media3.common.FlagSet
import androidx.media3.common.Player

import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.SqlPreparedStatement

import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.request.HttpRequestData
import io.ktor.http.ParametersBuilder

import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job

import o2.esim.db.EsimParamDeleteBinder
import o2.esim.db.EsimParamQueries

import okio.BufferedSource

import sk.o2.base.Fail
import sk.o2.base.Signal
import sk.o2.base.Uninitialized
import sk.o2.country.Country
import sk.o2.esim.EsimValidationToken
import sk.o2.facereco.DocumentType
import sk.o2.net.appendParameter
import sk.o2.radost.EsimChangeDao
import sk.o2.radost.EsimChangeManualInstallParams
import sk.o2.radost.documenttypeselection.DocumentTypeSelectionViewModel
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.iddocument.IdDocumentGroup
import sk.o2.radost.onboarding.iddocument.IdDocumentType
import sk.o2.radost.onboarding.iddocument.db.IdDocumentQueries
import sk.o2.radost.purchase.card.data.OnboardingRegisteredCardApiClient
import sk.o2.radost.purchase.tariffselection.TariffSelectionViewModel
import sk.o2.radost.settings.tariffservices.TariffServicesComposableLambda
import sk.o2.radost.settings.tariffservices.TariffServicesItemsIndexed1
import sk.o2.radost.settings.tariffservices.TariffServicesItemsIndexed2
import sk.o2.radost.settings.tariffservices.TariffServicesItemsIndexed3
import sk.o2.radost.user.payment.DebtId
import sk.o2.radost.user.payment.db.DebtQueries
import sk.o2.services.ServiceId
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import sk.o2.services.ServicesManager
import sk.o2.services.ServicesManagerImpl
import sk.o2.stories.ui.composables.PlaybackUiDispose1
import sk.o2.stories.ui.composables.PlaybackUiDispose2
import sk.o2.stories.ui.composables.PlaybackUiListener
import sk.o2.stories.ui.composables.PlaybackUiState
import sk.o2.subscriber.SubscriberId
import sk.o2.url.Url

/**
 * Several small lambda bodies merged into one function; [caseIndex] selects the body that runs.
 */
class a_2(
    val capturedX: Any?,
    val capturedY: Any?,
    val capturedZ: Any?,
    val capturedA: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * The opt-in covers branch 7, which calls Job.getCancellationException, an internal coroutines
     * API.
     */
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(arg: Any?): Any? {
        // Branches 3, 4, 10, 13, 16 and the else branch return a built object, and every other
        // branch returns Unit. Any caseIndex outside 0 to 16 falls into the else branch, so the
        // captured values must then match the playback layout that branch expects.
        return when (caseIndex) {
            0 -> {
                // Branch 0 runs once per animation frame: it passes the frame's value from scope.e
                // through Animatable.a and compares the result with the frame's value.
                val animatable = capturedX as Animatable<Any?, AnimationVector>
                val animationState = capturedY as AnimationState<Any?, AnimationVector>
                val callback = capturedZ as ((Animatable<Any?, AnimationVector>) -> Unit)?
                val changed = capturedA as Ref.BooleanRef
                val scope = arg as AnimationScope<*, *>
                val animatableState = animatable.c
                SuspendAnimationKt.k(scope, animatableState)
                val scopeValue = scope.e as SnapshotMutableStateImpl<Any?>
                val value = Animatable.a(animatable, scopeValue.value)
                // The state holders are overwritten, scope.a() is called and changed is set only
                // when Animatable.a returns something different. For example, if the frame holds
                // 120 and Animatable.a yields 100, both x states become 100. The callback runs
                // once per frame in either case.
                if (value != scopeValue.value) {
                    (animatableState.x as SnapshotMutableStateImpl<Any?>).value = value
                    (animationState.x as SnapshotMutableStateImpl<Any?>).value = value
                    // The callback runs after both writes, so it sees the replaced value, and it
                    // runs before scope.a().
                    callback?.invoke(animatable)
                    scope.a()
                    // changed is a shared Ref, so whoever holds it sees true once any frame has
                    // replaced the value.
                    changed.element = true
                } else {
                    callback?.invoke(animatable)
                }
                Unit
            }
            1 -> {
                // Branch 1 advances an InfiniteTransition by one frame, and arg is the frame time.
                val stateHolder = capturedX as MutableState<State<Number>?>
                val transition = capturedY as InfiniteTransition
                val playTimeScaleRef = capturedZ as Ref.FloatRef
                val scope = capturedA as CoroutineScope
                val frameTime = arg as Long
                val current = stateHolder.value
                // A non-null value in stateHolder replaces the frame clock as the play time;
                // otherwise the frame time itself is used.
                val playTime = if (current != null) current.value.toLong() else frameTime
                val lastFrameTime = transition.c
                val vector = transition.a
                // transition.c equal to Long.MIN_VALUE marks a transition that has no start time
                // yet. The start is also reset when the scale read from the coroutine context
                // differs from the one cached in playTimeScaleRef. A reset sets every animation's
                // D flag so that each animation rebases its own start on its next step.
                if (lastFrameTime == Long.MIN_VALUE || playTimeScaleRef.element != SuspendAnimationKt.j(scope.coroutineContext)) {
                    transition.c = frameTime
                    val items = vector.content
                    repeat(vector.size) { i ->
                        (items[i] as InfiniteTransition.TransitionAnimationState<*, *>).D = true
                    }
                    // Because the scale is cached here, a later frame with the same scale skips
                    // the reset.
                    playTimeScaleRef.element = SuspendAnimationKt.j(scope.coroutineContext)
                }
                val playTimeScale = playTimeScaleRef.element
                // A zero scale would make the division below divide by zero. Instead, every
                // animation gets state.B.c written into z and is flagged D, so it rebases on a
                // later frame with a nonzero scale.
                if (playTimeScale == 0f) {
                    val items = vector.content
                    repeat(vector.size) { i ->
                        val state = items[i] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        val value = state.B.c
                        (state.z as SnapshotMutableStateImpl<Any?>).value = value
                        state.D = true
                    }
                } else {
                    // Elapsed transition time is the play time since transition.c divided by the
                    // scale. For example, play time 1,000,000, c 200,000 and scale 2 give 400,000.
                    // The division is done in Float and then truncated to Long.
                    val playTimeNanos = ((playTime - transition.c) / playTimeScale).toLong()
                    var allFinished = true
                    val items = vector.content
                    repeat(vector.size) { i ->
                        val state = items[i] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        // Animations whose C is already true are skipped and keep their last
                        // written value.
                        if (!state.C) {
                            // Every step of an unfinished animation writes false into the
                            // enclosing transition's b state.
                            val transitionState = state.`this$0`.b
                            (transitionState as SnapshotMutableStateImpl<Boolean>).value = false
                            // A flagged animation takes the current playTimeNanos as its start E,
                            // so its elapsed time is 0 on this frame. For example, if it is
                            // flagged at 400,000, it reads 50,000 at 450,000.
                            if (state.D) {
                                state.D = false
                                state.E = playTimeNanos
                            }
                            val elapsedTime = playTimeNanos - state.E
                            val valueAtTime = state.B.f(elapsedTime)
                            (state.z as SnapshotMutableStateImpl<Any?>).value = valueAtTime
                            // C is computed from the same elapsed time that produced the written
                            // value, so the finished flag and the value agree.
                            state.C = state.B.c(elapsedTime)
                        }
                        // allFinished stays true only if every animation's C is true, which
                        // includes an empty vector. transition.d then receives its negation.
                        if (!state.C) allFinished = false
                    }
                    val isRunning = transition.d
                    (isRunning as SnapshotMutableStateImpl<Boolean>).value = allFinished.not()
                }
                Unit
            }
            2 -> {
                // Branch 2 feeds an animated scroll: deltaRef holds the total accumulated so far,
                // so delta is the part of scope.e not yet accounted for.
                val deltaRef = capturedX as Ref.FloatRef
                val scrollLogic = capturedY as MouseWheelScrollingLogic
                val nestedScope = capturedZ as NestedScrollScope
                val handler = capturedA as k_2
                val scope = arg as AnimationScope<Float, AnimationVector>
                val delta = (scope.e as SnapshotMutableStateImpl<Float>).value - deltaRef.element
                // When MouseWheelScrollableKt.a(delta) is false, the delta is offered to
                // scrollLogic.c. If MouseWheelScrollableKt.a is also false for the part
                // scrollLogic.c did not consume, scope.a() runs and invoke returns before handler
                // is reached. Otherwise the delta is added to the total.
                if (!MouseWheelScrollableKt.a(delta)) {
                    if (!MouseWheelScrollableKt.a(delta - scrollLogic.c(nestedScope, delta))) {
                        scope.a()
                        return Unit
                    }
                    deltaRef.element += delta
                }
                // handler receives the running total, not this frame's delta, and a true result
                // leads to scope.a().
                val consumed = handler.invoke(deltaRef.element) as Boolean
                if (consumed) scope.a()
                Unit
            }
            3 -> {
                // Branch 3 is a DisposableEffect body. It installs a new PrefetchHandleProvider on
                // prefetchState each time the effect runs and returns the dispose object built
                // around the same prefetchState.
                val prefetchState = capturedX as LazyLayoutPrefetchState
                val itemContentFactory = capturedY as LazyLayoutItemContentFactory
                val subcomposeState = capturedZ as SubcomposeLayoutState
                val scheduler = capturedA as PrefetchScheduler
                val scope = arg as DisposableEffectScope
                prefetchState.d = PrefetchHandleProvider(itemContentFactory, subcomposeState, scheduler)
                `LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`(prefetchState)
            }
            4 -> {
                // Branch 4 is a DisposableEffect body that opens an input session only when
                // legacyState.b() is true. The returned dispose object is created in both cases.
                val legacyState = capturedX as LegacyTextFieldState
                val textInputService = capturedY as TextInputService
                val value = capturedZ as TextFieldValue
                val options = capturedA as ImeOptions
                val scope = arg as DisposableEffectScope
                if (legacyState.b()) {
                    val processor = legacyState.d
                    val imeActionV = legacyState.v
                    val imeActionW = legacyState.w
                    // ref is handed to the edit command handler while still empty and is filled
                    // after startInput. This lets the handler reach the session that this same
                    // call creates.
                    val ref = Ref.ObjectRef<TextInputSession?>()
                    val editCommandHandler = k0_2(processor, imeActionV, ref, 4)
                    val platformService = textInputService.platformTextInputService
                    platformService.startInput(value, options, editCommandHandler, imeActionW)
                    val session = TextInputSession(textInputService, platformService)
                    // The same session is stored in three places: the service's current-session
                    // slot, ref and legacyState.e.
                    textInputService._currentInputSession.set(session)
                    ref.element = session
                    legacyState.e = session
                }
                `CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`()
            }
            5 -> {
                // Branch 5 runs beforeClose first. It closes the session when shouldClose is null
                // or returns true, and it calls selectionState.z(toolbarState) last in every case.
                val beforeClose = capturedX as () -> Unit
                val shouldClose = capturedY as (() -> Boolean)?
                val selectionState = capturedZ as TextFieldSelectionState
                val toolbarState = capturedA as TextToolbarState
                val session = arg as TextContextMenuSession
                beforeClose.invoke()
                if (shouldClose?.invoke() ?: true) session.close()
                selectionState.z(toolbarState)
                Unit
            }
            6 -> {
                // Branch 6 adds arg and the pending lastDelta to totalOffset, clears lastDelta and
                // clamps the result to the range from minRef to maxRef. For example, total 10, arg
                // 5, lastDelta 2 and range 0 to 15 give 17, which is clamped to 15. coerceIn
                // throws IllegalArgumentException if the minimum exceeds the maximum.
                val totalOffset = capturedX as MutableFloatState
                val lastDelta = capturedY as MutableFloatState
                val minRef = capturedZ as Ref.FloatRef
                val maxRef = capturedA as Ref.FloatRef
                val floatValue = arg as Float
                val offset = totalOffset.floatValue + floatValue
                totalOffset.floatValue = lastDelta.floatValue + offset
                lastDelta.floatValue = 0.0f
                totalOffset.floatValue = totalOffset.floatValue.coerceIn(minRef.element, maxRef.element)
                Unit
            }
            7 -> {
                // Branch 7 reads once from the okio source, used as a ReadableByteChannel, into
                // arg's buffer. It stores the byte count, which is -1 at end of stream by the
                // channel contract.
                val readCount = capturedX as Ref.IntRef
                val channel: ReadableByteChannel = capturedY as BufferedSource
                val request = capturedZ as HttpRequestData
                val context = capturedA as CoroutineContext
                val buffer = arg as ByteBuffer
                val read = try {
                    channel.read(buffer)
                } catch (e: Throwable) {
                    var cause = e
                    val jobResult = runCatching { context.job.getCancellationException() }
                    val cancellation = jobResult.getOrNull()
                    if (cancellation != null) cause = cancellation
                    // A SocketTimeoutException, whether original or from the job, is passed with
                    // the request through HttpTimeoutKt.a before being thrown. Anything else is
                    // rethrown unchanged.
                    throw if (cause is SocketTimeoutException) HttpTimeoutKt.a(request, cause) else cause
                }
                readCount.element = read
                Unit
            }
            8 -> {
                // Branch 8 binds the three columns of branch 9's insert in column order, and a
                // null token or null params binds NULL.
                val queries = capturedX as EsimParamQueries
                val subscriberId = capturedY as SubscriberId
                val validationToken = capturedZ as EsimValidationToken?
                val params = capturedA as EsimChangeManualInstallParams?
                val statement = arg as SqlPreparedStatement
                val adapter = queries.esimParamAdapter
                statement.bindString(0, adapter.subscriberIdAdapter.b(subscriberId))
                statement.bindString(1, validationToken?.let { adapter.validationTokenAdapter.b(it) })
                statement.bindString(2, params?.let { adapter.esimChangeManualParamsAdapter.b(it) })
                Unit
            }
            9 -> {
                // Branch 9 runs inside a transaction: the delete runs before the insert, so rows
                // that existed for subscriberId are gone and only the newly inserted one remains.
                val dao = capturedX as EsimChangeDao
                val subscriberId = capturedY as SubscriberId
                val validationToken = capturedZ as EsimValidationToken?
                val params = capturedA as EsimChangeManualInstallParams?
                val transaction = arg as TransactionWithoutReturn
                val queries = dao.queries
                queries.driver.r0(
                    1221865906,
                    "DELETE FROM esimParam WHERE subscriberId =?",
                    EsimParamDeleteBinder(queries, subscriberId, 2),
                )
                // Each statement is followed by notifyQueries with the same identifier that was
                // passed to r0 for it, so query listeners are told after each write.
                queries.notifyQueries(1221865906, kotlin.time.a_2(17))
                // The insert's binder is a new a_2 in branch 8 that carries the same captured
                // values.
                queries.driver.r0(
                    961923215,
                    "INSERT INTO esimParam(subscriberId, validationToken, esimChangeManualParams) VALUES (?, ?, ?)",
                    a_2(queries, subscriberId, validationToken, params, 8),
                )
                queries.notifyQueries(961923215, kotlin.time.a_2(18))
                Unit
            }
            10 -> {
                // Branch 10 ignores arg and returns a new DocumentTypeSelectionViewModel.State
                // built from the captured values.
                val filteredCountries = capturedX as List<Country>
                val documentTypes = capturedY as List<DocumentType>
                val country = capturedZ as Country?
                val type = capturedA as DocumentType?
                DocumentTypeSelectionViewModel.State(filteredCountries, documentTypes, country, type)
            }
            11 -> {
                // Branch 11 binds documentType to index 0 through idColumnAdapter, name unchanged
                // to index 1 and group to index 2 through documentTypeAdapter.
                val queries = capturedX as IdDocumentQueries
                val documentType = capturedY as IdDocumentType
                val name = capturedZ as String
                val group = capturedA as IdDocumentGroup
                val statement = arg as SqlPreparedStatement
                val adapter = queries.idDocumentAdapter
                statement.bindString(0, adapter.idColumnAdapter.b(documentType))
                statement.bindString(1, name)
                statement.bindString(2, adapter.documentTypeAdapter.b(group))
                Unit
            }
            12 -> {
                // Branch 12 adds three parameters through builder.d and adds callbackMethod
                // through appendParameter.
                val consent = capturedX as String
                val clientRequestUniqueId = capturedY as String
                val apiClient = capturedZ as OnboardingRegisteredCardApiClient
                val callbackMethod = capturedA as String
                val builder = arg as ParametersBuilder
                builder.d("consent", consent)
                builder.d("clientRequestUniqueId", clientRequestUniqueId)
                builder.d("serviceProvider", apiClient.environmentConfig.serviceProvider())
                appendParameter(builder, "callbackMethod", callbackMethod)
                Unit
            }
            13 -> {
                // Branch 13, like branch 10, ignores arg and builds a
                // TariffSelectionViewModel.State.
                val tariffs = capturedX as ArrayList<Url>
                val shippingAddress = capturedY as OnboardingFlow.State.ShippingAddress
                val startedVia = capturedZ as OnboardingFlow.StartedVia
                val newTariffPricesUrl = capturedA as Url?
                TariffSelectionViewModel.State(tariffs, shippingAddress, startedVia, newTariffPricesUrl)
            }
            14 -> {
                // Branch 14 registers items.size entries on the lazy list. Following the parameter
                // order of LazyListScope.items, itemsIndexed1 gives keys, itemsIndexed2 gives
                // content types, and itemsIndexed3, wrapped in a tracked ComposableLambdaImpl,
                // gives item content.
                val items = capturedX as List<*>
                val onOptionSelected = capturedY as Function2<*, *, *>
                val onServiceClick = capturedZ as Function1<*, *>
                val onSimpleItemClick = capturedA as Function1<*, *>
                val scope = arg as LazyListScope
                val content = TariffServicesComposableLambda(0)
                val size = items.size
                val itemsIndexed1 = TariffServicesItemsIndexed1(content, items)
                val itemsIndexed2 = TariffServicesItemsIndexed2(items)
                val itemsIndexed3 = TariffServicesItemsIndexed3(items, onServiceClick, onOptionSelected, onSimpleItemClick)
                scope.items(size, itemsIndexed1, itemsIndexed2, ComposableLambdaImpl(2039820996, itemsIndexed3, true))
                Unit
            }
            15 -> {
                // Branch 15 reads its captures out of slot order: X is isNew, Y the queries, Z
                // debtId and A subscriberId. isNew must not be null, or !! throws
                // NullPointerException before anything is bound.
                val debtId = capturedZ as DebtId
                val subscriberId = capturedA as SubscriberId
                val debtQueries = capturedY as DebtQueries
                val isNew = capturedX as Boolean?
                val statement = arg as SqlPreparedStatement
                statement.bindString(0, debtQueries.debtAdapter.isNewAdapter.b(isNew!!))
                statement.bindString(1, debtQueries.debtAdapter.debtIdAdapter.b(debtId))
                statement.bindString(2, debtQueries.debtAdapter.subscriberIdAdapter.b(subscriberId))
                Unit
            }
            16 -> {
                // Branch 16 returns a copy of arg's state with signal in the third slot. A
                // ChangeOption failure record goes in the seventh slot only when signal is Fail,
                // otherwise null, and every other slot receives Uninitialized.
                val signal = capturedX as Signal
                val serviceId = capturedY as ServiceId
                val optionsId = capturedZ as ServiceOptionsId
                val optionItemId = capturedA as ServiceOptionItemId
                val state = arg as ServicesManager.State
                val option = if (signal is Fail) {
                    ServicesManager.FailedServiceAction.ChangeOption(signal.throwable, serviceId, optionsId, optionItemId)
                } else null
                val uninitialized = Uninitialized
                state.copy(
                    uninitialized,
                    uninitialized,
                    signal,
                    uninitialized,
                    uninitialized,
                    uninitialized,
                    option,
                    uninitialized,
                    uninitialized,
                    uninitialized,
                    uninitialized,
                    uninitialized,
                    uninitialized,
                )
            }
            else -> {
                // The else branch is a DisposableEffect body for playback UI. With no player, the
                // UI state drops to UNINITIALIZED and a dispose object holding no player is
                // returned.
                val player = capturedX as Player?
                val uiState = capturedY as MutableState<PlaybackUiState>
                val listenerState = capturedZ as MutableState<Boolean>
                val state = capturedA as MutableIntState
                if (player == null) {
                    uiState.value = PlaybackUiState.UNINITIALIZED
                    PlaybackUiDispose1()
                } else {
                    val listener = PlaybackUiListener(listenerState, state)
                    player.addListener(listener)
                    // Right after it is added, the listener gets one onEvents call with an empty
                    // event set, before any real event arrives. The returned dispose object
                    // receives both the player and the listener.
                    listener.onEvents(player, Player.Events(FlagSet.Builder().build()))
                    PlaybackUiDispose2(player, listener)
                }
            }
        }
    }

    /**
     * Builds branch 14 with onOptionSelected in capturedY and onServiceClick in capturedZ, which
     * is the opposite of their parameter order here and is the layout branch 14 reads.
     */
    constructor(
        items: List<*>?,
        onServiceClick: Function1<*, *>?,
        onOptionSelected: Function2<*, *, *>?,
        onSimpleItemClick: Function1<*, *>?,
    ) : this(items, onOptionSelected, onServiceClick, onSimpleItemClick, 14)

    /**
     * Builds branch 16 with signal, serviceId, optionsId and optionItemId in the four captured
     * slots.
     */
    constructor(
        signal: Signal<*>?,
        impl: ServicesManagerImpl?,
        serviceId: ServiceId?,
        optionsId: ServiceOptionsId?,
        optionItemId: ServiceOptionItemId?,
    ) : this(signal, serviceId, optionsId, optionItemId, 16)
}
