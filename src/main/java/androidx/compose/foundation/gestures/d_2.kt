/*
 * Implements one Function1 whose invoke picks one of 26 bodies by the integer w (0 to 24, plus a
 * fallback). Each body casts the captured x, y and z to its own types and treats the argument as
 * its own input. The bodies handle scroll consumption during an animation, fling frames, the end
 * of a drag, and lifecycle and player listener registration that returns a disposal object. Others
 * cover HTTP header lookup, SQL parameter binding, immutable state copies and two
 * update-then-insert writes. The only state is the four constructor values, so a caller must pair
 * w with matching x, y and z types, or the casts throw ClassCastException.
 */
package androidx.compose.foundation.gestures

import android.view.View

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.VelocityKt
import androidx.core.view.b_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.Player
import androidx.media3.ui.compose.`PlayerSurfaceKt$PlayerSurfaceInternal$5$1$1$listener$1`
import androidx.media3.ui.compose.`PlayerSurfaceKt$PlayerSurfaceInternal$lambda$30$lambda$28$lambda$27$$inlined$onDispose$1`

import app.cash.sqldelight.db.SqlPreparedStatement

import io.ktor.http.content.OutgoingContent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import sk.o2.analytics.Analytics
import sk.o2.approvals.ApprovalId
import sk.o2.approvals.db.ApprovalQueries
import sk.o2.complex.ComplexSyncTimestampQueries
import sk.o2.config.db.StatementBinder
import sk.o2.consent.Consent
import sk.o2.consent.ui.ConsentSelfCareViewModel
import sk.o2.country.Country
import sk.o2.country.CountryId
import sk.o2.country.db.CountryQueries
import sk.o2.customer.CustomerId
import sk.o2.customer.CustomerSegment
import sk.o2.customer.db.CustomerQueries
import sk.o2.customer.db.StateReducer
import sk.o2.esim.EsimActivationParams
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.livenesscheck.LivenessCheckFragment
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.promocodes.PromoCodeId
import sk.o2.promocodes.db.PromoCodeQueries
import sk.o2.radost.cardverification.CardVerificationActions
import sk.o2.radost.onboarding.CountrySelectionItems2
import sk.o2.radost.onboarding.CountrySelectionItems3
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocumentsQueries
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonViewModel
import sk.o2.radost.user.roaming.zone2.RoamingZone2ViewModel
import sk.o2.servicedetails.db.ServiceOptionsQueries
import sk.o2.servicedetails.db.ServiceQueryEmitter
import sk.o2.services.ServiceId
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import sk.o2.services.ServicesAssetUpdateTimestampDaoImpl
import sk.o2.services.db.ServiceQueries
import sk.o2.services.db.ServicesTimestampBinder
import sk.o2.subscriber.SubscriberId
import sk.o2.tariff.TariffId
import sk.o2.url.Url
import sk.o2.url.db.UrlQueries

/**
 * Bodies of several single-argument lambdas sharing three captured values; [w] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class d_2(
    @JvmField val x: Any?,
    @JvmField val y: Any?,
    @JvmField val z: Any?,
    @JvmField val w: Int
) : Function1<Any?, Any?> {

    /**
     * Fixes w at 0 for the scroll-consumption body. The state argument is accepted but not stored,
     * so only the node, the job and the nested scroll scope reach invoke.
     */
    constructor(x: ContentInViewNode, state: UpdatableAnimationState, y: Job, z: NestedScrollScope) :
        this(x, y, z, 0)

    /**
     * Fixes w at 5 for the header body. The two functions become y and z, and invoke uses them as
     * the single-value and multi-value header fallbacks when the content has no value of its own.
     */
    constructor(x: OutgoingContent, function: Function1<*, *>, function1: Function1<*, *>) :
        this(x, function, function1, 5)

    /**
     * Fixes w at 1 for the per-frame fling body. The behavior argument is not stored; the two
     * FloatRefs are captured so the frame body can update them in place.
     */
    constructor(x: Ref.FloatRef, y: ScrollScope, z: Ref.FloatRef, behavior: DefaultFlingBehavior) :
        this(x, y, z, 1)

    /**
     * Returns Unit for side-effect bodies, a disposal object for 3 and 4, a String for 5 and a new
     * state copy for 8, 14, 16, 17, 18 and 21. Any w outside 0..24 runs the URL binder in the else
     * branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (w) {
            0 -> {
                val node = x as ContentInViewNode
                val job = y as Job
                val scope = z as NestedScrollScope
                val floatValue = arg as Float
                // The boolean on node sets a sign. With it false, an argument of 10f becomes a
                // delta of -10f. The consumed amount is multiplied by the same sign again, so it
                // is compared against the argument in the argument's own sign.
                val sign = if (node.M) 1.0f else -1.0f
                val delta = sign * floatValue
                val logic = node.L
                // The signed delta passes through the calls on node.L and the nested scroll scope.
                // Only the returned amount is used afterwards.
                val consumed = logic.i(logic.g(scope.a(logic.g(logic.j(delta))))) * sign
                // If less than the requested amount is consumed, for example 4f of 10f, the
                // captured job is cancelled with a message naming both values. Equal or larger
                // consumption leaves the job running.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    job.cancel(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $floatValue)",
                        null
                    )
                }
                return Unit
            }
            1 -> {
                val lastValue = x as Ref.FloatRef
                val scope = y as ScrollScope
                val velocity = z as Ref.FloatRef
                val animationScope = arg as AnimationScope<*, *>
                // Delta is the change in the animated value since the previous frame. For example,
                // a previous value of 30f and a current value of 42f give 12f.
                val delta =
                    ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat() - lastValue.element
                val consumed = scope.e(delta)
                // lastValue is updated only after dispatching, so the next frame measures just its
                // own step. The velocity ref keeps the latest velocity from the animation scope,
                // which the caller can read.
                lastValue.element = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                velocity.element = (animationScope.b() as Number).toFloat()
                // The branch runs only when requested and consumed distance differ by more than
                // 0.5f. For example, 12f requested and 11f consumed triggers it, while 12f and
                // 11.8f do not.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.a()
                }
                return Unit
            }
            2 -> {
                val tracker = x as VelocityTracker
                val scope = y as PointerInputScope
                val node = z as DragGestureNode
                // The final pointer change is added to the tracker before velocity is computed.
                // The single value from the view configuration is used for both axes of the
                // Velocity passed to the tracker.
                VelocityTrackerKt.a(tracker, arg as PointerInputChange, 0L)
                val maxVelocity = scope.viewConfiguration.f()
                val velocity = tracker.a(VelocityKt.a(maxVelocity, maxVelocity))
                val horizontalTracker = tracker.a
                // Both axis objects held by the tracker get their array filled with null and an
                // int field zeroed, and its long field is zeroed. This way the same tracker
                // instance carries nothing from this gesture into the next one.
                horizontalTracker.d.fill(null)
                horizontalTracker.e = 0
                val verticalTracker = tracker.b
                verticalTracker.d.fill(null)
                verticalTracker.e = 0
                tracker.c = 0L
                // When node.Q is null, velocity is still computed and the tracker is still
                // emptied, but no event is sent.
                val channel = node.Q
                if (channel != null) {
                    // Each component read through Velocity.b and Velocity.c is replaced with 0f
                    // when it is NaN, so DragStopped never carries NaN. For example, (NaN, 120f)
                    // becomes (0f, 120f).
                    val validVelocity = VelocityKt.a(
                        if (Velocity.b(velocity).isNaN()) 0.0f else Velocity.b(velocity),
                        if (!Velocity.c(velocity).isNaN()) Velocity.c(velocity) else 0.0f
                    )
                    channel.n(DragEvent.DragStopped(validVelocity))
                }
                return Unit
            }
            3 -> {
                val owner = x as LifecycleOwner
                val scope = y as LifecycleResumePauseEffectScope
                val function = z as Function1<*, *>
                // The same ref goes to both the observer and the returned disposal object, so the
                // two share one slot.
                val ref = Ref.ObjectRef<Any?>()
                val observer = b_2(1, ref, scope, function)
                // The observer is added to the owner's lifecycle before returning. The disposal
                // object receives the owner, this same observer instance and the shared ref.
                owner.lifecycle.a(observer)
                return `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`(
                    owner,
                    observer,
                    ref
                )
            }
            4 -> {
                val player = x as Player?
                val function = y as Function1<*, *>
                val view = z as View
                var listener: `PlayerSurfaceKt$PlayerSurfaceInternal$5$1$1$listener$1`? = null
                // With a null player, no listener is created or added. The disposal object is then
                // built with a null listener and a null player.
                if (player != null) {
                    listener = `PlayerSurfaceKt$PlayerSurfaceInternal$5$1$1$listener$1`(function, view)
                    player.addListener(listener)
                }
                return `PlayerSurfaceKt$PlayerSurfaceInternal$lambda$30$lambda$28$lambda$27$$inlined$onDispose$1`(
                    listener,
                    player
                )
            }
            5 -> {
                val content = x as OutgoingContent
                val headerValue = y as (String) -> String?
                val headerValues = z as (String) -> List<*>?
                val header = arg as String
                // Three headers come from the content itself. Content-Length and Content-Type
                // become "" when content.a() or content.b() return null. User-Agent falls back to
                // headerValue and then to the literal "ktor-client".
                when (header) {
                    "Content-Length" -> return content.a()?.toString() ?: ""
                    "Content-Type" -> return content.b()?.toString() ?: ""
                    "User-Agent" -> return content.c().get("User-Agent")
                        ?: headerValue("User-Agent")
                        ?: "ktor-client"
                }
                // Other headers check the content's own headers first, then headerValues, and
                // finally an empty list. An empty list joins to "".
                val values = content.c().c(header) ?: headerValues(header) ?: emptyList<Any?>()
                // Cookie values are joined with ";" and all others with ",", so ["a", "b"] becomes
                // "a,b".
                return values.joinToString(if (header.equals("Cookie", ignoreCase = true)) ";" else ",")
            }
            6 -> {
                val queries = x as ApprovalQueries
                val approvalId = y as String
                val subscriberId = z as SubscriberId
                val statement = arg as SqlPreparedStatement
                // Parameters are bound by zero-based index. The raw string is wrapped in
                // ApprovalId before the adapter encodes it, while the subscriber id arrives
                // already typed.
                val adapter = queries.approvalAdapter
                statement.bindString(0, adapter.idAdapter.b(ApprovalId(approvalId)) as String)
                statement.bindString(1, adapter.subscriberIdAdapter.b(subscriberId) as String)
                return Unit
            }
            7 -> {
                val flag = x as Boolean?
                val queries = y as ComplexSyncTimestampQueries
                val subscriberId = z as SubscriberId
                val statement = arg as SqlPreparedStatement
                // The nullable Boolean is bound as it is at index 0. The subscriber id is encoded
                // at index 1 by the adapter belonging to the timestamp table.
                statement.bindBoolean(0, flag)
                statement.bindString(1, queries.complexSyncTimestampAdapter.subscriberIdAdapter.b(subscriberId) as String)
                return Unit
            }
            8 -> {
                val consentTypes = x as Set<*>
                val url = y as Url?
                val secondaryUrl = z as Url?
                val state = arg as ConsentSelfCareViewModel.State
                // Both flags come from set membership. A set holding only ANALYTICS_TRACKING
                // yields true and false, and an empty set yields false and false. Both URLs pass
                // through even when null.
                return ConsentSelfCareViewModel.State.copyWithDefaults(
                    state,
                    consentTypes.contains(Consent.Type.ANALYTICS_TRACKING),
                    consentTypes.contains(Consent.Type.MARKETING_TRACKING),
                    url,
                    secondaryUrl,
                    4
                )
            }
            9 -> {
                val queries = x as CountryQueries
                val countryId = y as String
                val value = z as String?
                val statement = arg as SqlPreparedStatement
                // Index 0 gets the encoded CountryId. The nullable string at index 1 is bound
                // directly, without an adapter.
                statement.bindString(0, queries.countryAdapter.idAdapter.b(CountryId(countryId)) as String)
                statement.bindString(1, value)
                return Unit
            }
            10 -> {
                val segment = x as CustomerSegment?
                val queries = y as CustomerQueries
                val customerId = z as CustomerId
                val statement = arg as SqlPreparedStatement
                // A null segment binds null without calling the segment adapter. Otherwise the
                // adapter's string is bound, and the customer id always goes through its adapter
                // at index 1.
                statement.bindString(0, if (segment != null) queries.customerAdapter.segmentAdapter.b(segment) as String else null)
                statement.bindString(1, queries.customerAdapter.idAdapter.b(customerId) as String)
                return Unit
            }
            11 -> {
                val onResult = x as Function1<*, *>
                val onCancel = y as Function0<*>
                val onError = z as Function0<*>
                val fragment = arg as LivenessCheckFragment
                // All three callbacks are assigned together, replacing whatever the fragment held
                // before.
                fragment.onResult = onResult
                fragment.onCancel = onCancel
                fragment.onError = onError
                return Unit
            }
            12 -> {
                val store = x as KeyValueStoreImpl
                val value = y as String
                val key = z as String
                val queries = store.queries
                // The number passed with each statement is the same one given to notifyQueries for
                // that statement. This binder receives value then key, matching the placeholder
                // order of the UPDATE.
                val result = queries.driver.r0(
                    -1117333149,
                    "UPDATE keyValue SET value=? WHERE key=?",
                    StatementBinder(2, value, key)
                )
                // Listeners are notified after the UPDATE even when it changed no rows. They are
                // notified again after an INSERT, so the first write to a new key notifies twice.
                queries.notifyQueries(-1117333149, StateReducer(27))
                // Insert the row when the update matched nothing
                if ((result.value as Number).toLong() == 0L) {
                    // The insert binder receives key then value, matching the column order of the
                    // INSERT rather than that of the UPDATE.
                    queries.driver.r0(
                        -664374445,
                        "INSERT INTO keyValue(key, value) VALUES (?, ?)",
                        StatementBinder(3, key, value)
                    )
                    queries.notifyQueries(-664374445, StateReducer(28))
                }
                return Unit
            }
            13 -> {
                val queries = x as PromoCodeQueries
                val promoCodeId = y as PromoCodeId
                val subscriberId = z as SubscriberId
                val statement = arg as SqlPreparedStatement
                val adapter = queries.promoCodeAdapter
                // The promo code id goes to index 0 and the subscriber id to index 1, each encoded
                // to a String by the adapter of the promo code table.
                statement.bindString(0, adapter.idAdapter.b(promoCodeId) as String)
                statement.bindString(1, adapter.subscriberIdAdapter.b(subscriberId) as String)
                return Unit
            }
            14 -> {
                val esim = x as OnboardingFlow.State.SimType.Esim
                val pukCode = y as String
                val params = z as EsimActivationParams
                val state = arg as OnboardingFlow.State
                // PUK validation runs first, before any part of the new state is built.
                OnboardingFlow.State.PukCode.validate(pukCode)
                val smdpAddress = params.smdpAddress
                val matchingId = params.matchingId
                // The new Esim starts from the captured one and gains the PUK, activation
                // parameters made from the SM-DP address and matching id, and RESERVED status. It
                // is placed into a copy of the incoming state.
                return OnboardingFlow.State.copyWithDefaults(
                    state, null, null, null, null, null, null, null, null, null, null, null,
                    OnboardingFlow.State.SimType.Esim.copyWithDefaults(
                        esim,
                        pukCode,
                        OnboardingFlow.State.SimType.Esim.ActivationParams(smdpAddress, matchingId),
                        OnboardingFlow.State.SimType.Esim.Status.RESERVED,
                        1
                    ),
                    null, null, null, null, null, null, null, 2143289343
                )
            }
            15 -> {
                val countries = x as List<*>
                val selected = y as String?
                val onSelect = z as Function1<*, *>
                val scope = arg as LazyListScope
                // The item count is the list size, so an empty list adds no items. The
                // content-type lambda and the item content both receive the same list, and the
                // item content also gets the selected value and the callback.
                val typeLambda = CardVerificationActions(22)
                val size = countries.size
                val contentType = CountrySelectionItems2(typeLambda, countries)
                val itemContent = CountrySelectionItems3(countries, selected, onSelect)
                scope.a(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
                return Unit
            }
            16 -> {
                val primaryValue = x as String?
                val secondaryValue = y as String?
                val msisdn = z as Msisdn?
                return OnboardingFlow.State.copyWithDefaults(
                    arg as OnboardingFlow.State, null, null, null, null, primaryValue, null, null, secondaryValue,
                    null, null, null, null, null, msisdn, null, null, null, null, null, 2130636799
                )
            }
            17 -> {
                val mutationId = x as MutationId?
                val esim = y as OnboardingFlow.State.SimType.Esim?
                val msisdn = z as Msisdn?
                return OnboardingFlow.State.copyWithDefaults(
                    arg as OnboardingFlow.State, mutationId, null, null, null, null, null, null,
                    null, null, null, null, esim, msisdn, null, null, null, null, null, null, 2134900351
                )
            }
            18 -> {
                val country = x as Country
                val residence = y as IdDocumentItem.Residence?
                val document = z as IdDocumentItem.Document?
                val state = arg as CustomerInformationViewModel.State
                // The country is stored by its id only. Residence and document may be null.
                return CustomerInformationViewModel.State.copyWithDefaults(
                    state, null, null, country.id, residence, document, null,
                    null, null, null, null, null, null, null, null, null, null, null, 131043
                )
            }
            19 -> {
                val queries = x as FaceRecoEligibleDocumentsQueries
                val country = y as DocumentCountry
                val documents = z as List<*>
                val statement = arg as SqlPreparedStatement
                val adapter = queries.faceRecoEligibleDocumentAdapter
                // The country and the whole document list are each encoded to a single String by
                // the adapter of the eligible-documents table before binding.
                statement.bindString(0, adapter.countryAdapter.b(country) as String)
                statement.bindString(1, adapter.documentsAdapter.b(documents) as String)
                return Unit
            }
            20 -> {
                val tariffId = x as TariffId
                val reasons = y as Set<TerminationReasonViewModel.State.TerminationReasonItem>
                val otherText = z as String?
                val params = arg as Analytics.Params
                // The tariff parameter is added first, then one parameter per reason, keyed by the
                // type's key. An OTHER reason uses the free text, possibly null, instead of the
                // item's value. An empty set adds only the tariff.
                params.add("tariff", tariffId.value)
                for (item in reasons) {
                    val paramValue = if (item.type == TerminationReasonViewModel.State.TerminationReasonType.OTHER) otherText
                        else item.value.toString()
                    params.add(item.type.key, paramValue)
                }
                return Unit
            }
            21 -> {
                val serviceId = x as ServiceId
                val serviceOptionsId = y as ServiceOptionsId
                val serviceOptionItemId = z as ServiceOptionItemId
                val state = arg as RoamingZone2ViewModel.State
                // The three ids are grouped into one ModifyOptionHolder in the copied state.
                return RoamingZone2ViewModel.State.copyWithDefaults(
                    state,
                    RoamingZone2ViewModel.State.ModifyOptionHolder(serviceId, serviceOptionsId, serviceOptionItemId),
                    null,
                    191
                )
            }
            22 -> {
                val queries = x as ServiceOptionsQueries
                val serviceOptionsId = y as ServiceOptionsId
                val options = z as List<*>
                val statement = arg as SqlPreparedStatement
                val adapter = queries.serviceOptionsAdapter
                // The options id goes to index 0 and the option list to index 1, each encoded to a
                // String by the adapter.
                statement.bindString(0, adapter.idAdapter.b(serviceOptionsId) as String)
                statement.bindString(1, adapter.optionsAdapter.b(options) as String)
                return Unit
            }
            23 -> {
                val dao = x as ServicesAssetUpdateTimestampDaoImpl
                val updateTimestamp = y as String
                val subscriberId = z as SubscriberId
                val queries = dao.queries
                // This runs the same two-step write as the key-value body, keyed by subscriber.
                // The final ServicesTimestampBinder argument, 0 or 1, is the only difference
                // between the UPDATE binder and the INSERT binder.
                val result = queries.driver.r0(
                    -1926368326,
                    "UPDATE servicesAssetUpdateTimestamp SET updateTimestamp=? WHERE subscriberId=?",
                    ServicesTimestampBinder(updateTimestamp, queries, subscriberId, 0)
                )
                // Notification follows the UPDATE whether or not a row matched, and another
                // follows the INSERT when it runs.
                queries.notifyQueries(-1926368326, ServiceQueryEmitter(9))
                // Insert the row when the update matched nothing
                if ((result.value as Number).toLong() == 0L) {
                    queries.driver.r0(
                        -600159286,
                        "INSERT INTO servicesAssetUpdateTimestamp(updateTimestamp, subscriberId) VALUES (?, ?)",
                        ServicesTimestampBinder(updateTimestamp, queries, subscriberId, 1)
                    )
                    queries.notifyQueries(-600159286, ServiceQueryEmitter(10))
                }
                return Unit
            }
            24 -> {
                val queries = x as ServiceQueries
                val serviceId = y as ServiceId
                val subscriberId = z as SubscriberId
                val statement = arg as SqlPreparedStatement
                // The service id goes to index 0 and the subscriber id to index 1, each encoded by
                // the adapter of the service table.
                statement.bindString(0, queries.serviceAdapter.idAdapter.b(serviceId) as String)
                statement.bindString(1, queries.serviceAdapter.subscriberIdAdapter.b(subscriberId) as String)
                return Unit
            }
            else -> {
                val id = x as String?
                val queries = y as UrlQueries
                val url = z as Url
                val statement = arg as SqlPreparedStatement
                // The nullable id is bound raw at index 0, and the URL is encoded by its adapter
                // at index 1.
                statement.bindString(0, id)
                statement.bindString(1, queries.urlAdapter.urlAdapter.b(url) as String)
                return Unit
            }
        }
    }
}
