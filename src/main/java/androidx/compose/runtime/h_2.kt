/*
 * Bundles many unrelated one-argument callbacks into one function class. Each instance holds a
 * case number w and two captured values, x and y. invoke casts x, y and its argument v to the
 * types that case needs. The cases cover recomposer shutdown, Ktor and byte-channel completion
 * handlers, Handler and DiskLruCache cleanup, view-model state reducers, SQLDelight cursor-row
 * mappers, and transaction bodies that replace or upsert table rows. The casts are unchecked, so
 * x, y and v must match the case chosen at construction or invoke fails with a cast exception.
 * Most cases return Unit, while reducers, mappers and the validator case return a computed value.
 */
package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.SqlCursor
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.ClientEventsKt
import io.ktor.utils.io.ByteChannel
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.HandlerContext
import okhttp3.internal.cache.DiskLruCache
import sk.o2.analytics.Analytics
import sk.o2.approvals.Approval
import sk.o2.approvals.ApprovalDao
import sk.o2.approvals.db.ApprovalUpdateBinder
import sk.o2.approvals.db.Approvals
import sk.o2.base.view.diff.Diff
import sk.o2.base.view.diff.dispatchDiff
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.businessmessages.BusinessNotificationMethod
import sk.o2.businessmessages.db.EventTrackingHandler
import sk.o2.businessmessages.ui.settings.BusinessMessagesSettingsViewModel
import sk.o2.quasavel.db.BlockedCallQueries
import sk.o2.quasavel.ui.list.adapter.QuasaVelAdapter
import sk.o2.config.ConfigDaoImpl
import sk.o2.config.ConfigValue
import sk.o2.config.db.StatementBinder
import sk.o2.consent.Consent
import sk.o2.consent.ui.ConsentManagementViewModel
import sk.o2.country.Country
import sk.o2.country.CountryDaoImpl
import sk.o2.country.db.CountryQueries
import sk.o2.customer.CustomerSegment
import sk.o2.customer.db.CustomerQueries
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.documentcapture.DetectDocumentResult
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel
import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.facereco.documentcapture.withCheckState
import sk.o2.facereco.documentreview.DocumentReviewForm
import sk.o2.facereco.facecapture.StateReducer
import sk.o2.language.LanguageChangeTracker
import sk.o2.language.LanguageStatus
import sk.o2.msisdn.Msisdn
import sk.o2.radost.cardverification.CardVerificationActions
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsDao
import sk.o2.radost.documenttypeselection.data.FaceRecoEligibleDocument
import sk.o2.radost.easteregg.EasterEggGift
import sk.o2.radost.easteregg.EasterEggInsertBinder
import sk.o2.radost.easteregg.EasterEggs
import sk.o2.radost.easteregg.data.EasterEggDao
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowStateDaoImpl
import sk.o2.radost.onboarding.alternativeflow.information.InformationLambda
import sk.o2.radost.onboarding.db.OnboardingFlowStateBinder
import sk.o2.radost.onboarding.db.OnboardingFlowStateQueries
import sk.o2.radost.onboarding.facereco.facecapture.FaceCaptureLambdas
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.sqldelight.DiffResult
import sk.o2.sqldelight.LocalRemotePair
import sk.o2.subscriber.SubscriberId
import sk.o2.url.Url

/**
 * Single-argument function that runs one of several lambda bodies, selected by [w].
 */
@Suppress("UNCHECKED_CAST")
class h_2(
    @JvmField val w: Int,
    @JvmField val x: Any?,
    // Wherever lambdas needs to capture variable, there is a slot
    @JvmField val y: Any?
) : (Any?) -> Any? {

    /**
     * Builds the onboarding row-mapper variant. Case 29 matches no explicit branch, so invoke
     * falls to the else branch, which reads an onboardingFlowState row from the cursor and passes
     * its 34 columns to function. The function must be a FunctionReferenceImpl, or the cast fails
     * here at construction instead of at the first invoke.
     */
    constructor(function: FunctionN<*>, queries: OnboardingFlowStateQueries) :
        this(29, function as FunctionReferenceImpl, queries)

    /**
     * Dispatches on w, and each branch reads x and y as the captured values of one lambda and v as
     * its argument. Every w outside 0 to 28 reaches the else branch, not just 29, so a wrong case
     * number shows up as a cast failure on the cursor.
     */
    override fun invoke(v: Any?): Any? = when (w) {
        // Passes v to t on the composition, then to d on the scatter set if one was captured. A
        // null y skips the second call, but t still runs.
        0 -> {
            (x as ControlledComposition).t(
                v,
            )
            (y as MutableScatterSet<Any?>?)?.d(v)
            Unit
        }
        1 -> {
            val recomposer = x as Recomposer
            // y is the throwable captured when the lambda was made. It becomes the recomposer's d
            // field whether or not v is null.
            val owner = y as Throwable?
            val cause = v as Throwable?
            synchronized(recomposer.b) {
                // The incoming cause is attached only when both throwables exist. For example, an
                // owner IllegalStateException with an IOException cause ends with the IOException
                // listed as a suppressed exception of the owner.
                if (owner != null && cause != null) {
                    // A CancellationException counts as no cause, so ordinary cancellation is
                    // never attached as suppressed.
                    val finalCause = if (cause is CancellationException) null else cause

                    if (finalCause != null) {
                        owner.addSuppressed(finalCause)
                    }
                }

                // Both writes happen while holding the lock on b, so code synchronized on the same
                // object sees d set together with the ShutDown state, never one without the other.
                recomposer.d = owner
                recomposer.u.value = Recomposer.State.ShutDown
            }
            Unit
        }
        2 -> {
            // Acts only on failure. A null cause, meaning normal completion, leaves the client
            // untouched. Otherwise the response is passed to F.a together with ClientEventsKt.e.
            val client = x as HttpClient
            val response = y as HttpResponse
            val cause = v as Throwable?
            if (cause != null) {
                client.F.a(ClientEventsKt.e, response)
            }
            Unit
        }
        3 -> {
            val bytesRead = x as Ref.IntRef
            val channel = y as ReadableByteChannel
            val buffer = v as ByteBuffer
            // The count goes into the IntRef so the caller can read it after the lambda returns.
            // Per ReadableByteChannel it is -1 at end of stream and 0 when the buffer has no space
            // remaining.
            bytesRead.element = channel.read(buffer)
            Unit
        }
        4 -> {
            val first = x as ByteChannel
            val second = y as ByteChannel
            val cause = v as Throwable?
            if (cause != null) {
                first.d(cause)
                second.d(cause)
            }
            Unit
        }
        5 -> {
            val callback = x as (Boolean, String) -> Any?
            val screen = y as String
            // The argument order is fixed: the incoming Boolean comes first, then the screen
            // string captured at construction. v must be a non-null Boolean.
            callback.invoke(v as Boolean, screen)
            Unit
        }
        6 -> {
            val context = x as HandlerContext
            val block = y as com.google.android.exoplayer2.video.a_2
            val cause = v as Throwable?
            context.y.removeCallbacks(block)
            Unit
        }
        7 -> {
            val cache = x as DiskLruCache
            val editor = y as DiskLruCache.Editor
            val error = v as IOException
            // editor.c() runs while holding the cache's monitor, so it cannot interleave with
            // other code synchronized on the same DiskLruCache. The IOException argument itself is
            // not used.
            synchronized(cache) {
                editor.c()
            }
            Unit
        }
        8 -> {
            val adapter = x as QuasaVelAdapter
            val handler = y as StateReducer
            val diffed = v as Diff<Any?>
            // The new list is stored before dispatchDiff runs, so the adapter already holds the
            // new items when the diff is applied. handler then receives whatever dispatchDiff
            // returns.
            adapter.items = diffed.items
            handler.invoke(dispatchDiff(adapter, diffed))
            Unit
        }
        9 -> {
            // Applies a diff for one subscriber: added approvals are inserted, changed ones are
            // overwritten with their remote values, and removed ones are deleted. Every UPDATE and
            // DELETE also matches subscriberId, so rows of other subscribers keep their values.
            val queries = (x as ApprovalDao).queries
            val subscriberId = y as SubscriberId
            // In both insert and update, an empty channel list is stored as null rather than an
            // empty set, and duplicate channels collapse: a list [a, a] is stored as the set {a}.
            val diffResult = v as DiffResult<*, *>
            (diffResult.added as List<Approval>).forEach { item ->
                queries.insert(
                    item.id,
                    item.checkBoxName,
                    item.channels.takeIf { it.isNotEmpty() }?.toSet(),
                    item.approved,
                    item.groupId,
                    subscriberId
                )
            }
            // Only the remote side of each pair is written; the local copy is ignored. The row is
            // matched by the remote id plus subscriberId.
            diffResult.changed.forEach { pair ->
                val remote = (pair as LocalRemotePair<*, *>).remote as Approval
                queries.a.r0(
                    -2093292122,
                    "UPDATE approval SET checkBoxName=?, channels=?, approved=?, groupId=? WHERE id=? AND subscriberId=?",
                    ApprovalUpdateBinder(
                        remote.checkBoxName,
                        remote.channels.takeIf { it.isNotEmpty() }?.toSet(),
                        remote.approved,
                        remote.groupId,
                        queries,
                        remote.id,
                        subscriberId
                    )
                )
                // M receives the same identifier that was passed to r0 just before it, and every
                // statement in this file follows that pairing. A new statement should keep both
                // numbers equal.
                queries.M(-2093292122, kotlin.time.a_2(20))
            }
            // Removed entries are cast to the Approvals row type rather than Approval, and only
            // their id is used to pick the row.
            diffResult.removed.forEach { removed ->
                val id = (removed as Approvals).id
                queries.a.r0(
                    -721473400,
                    "DELETE FROM approval\nWHERE id=? AND subscriberId=?",
                    androidx.compose.foundation.gestures.d_2(queries, id, subscriberId, 6)
                )
                queries.M(-721473400, kotlin.time.a_2(24))
            }
            Unit
        }
        10 -> {
            // Reducer that returns a copy of the settings state with msisdn and notification
            // method replaced. Every other field carries over unchanged.
            val msisdn = x as Msisdn
            val notificationMethod = y as BusinessNotificationMethod
            val state = v as BusinessMessagesSettingsViewModel.State
            state.copy(msisdn = msisdn, notificationMethod = notificationMethod)
        }
        11 -> {
            val mapper = x as (Long, Any?, Long) -> Any?
            val queries = y as BlockedCallQueries
            // Maps one blocked-call row: column 0 is the id, column 1 the msisdn decoded through
            // the table adapter, and column 2 the timestamp. The !! makes a NULL id or timestamp
            // throw NullPointerException before the mapper is reached.
            val cursor = v as SqlCursor
            val id = cursor.getLong(0)!!
            val msisdn = com.google.android.exoplayer2.b_2.m(cursor, 1, queries.blockedCallAdapter.msisdnAdapter)
            val timestamp = cursor.getLong(2)!!
            mapper.invoke(id, msisdn, timestamp)
        }
        12 -> {
            // Returns the result of b on the scope rather than Unit. The ContentTransform pairs
            // the captured enter and exit transitions.
            val enter = x as EnterTransition
            val exit = y as ExitTransition
            val scope = v as AnimatedContentTransitionScope<*>
            scope.b(ContentTransform(enter, exit), null)
        }
        13 -> {
            val dao = x as ConfigDaoImpl
            val values = y as ArrayList<ConfigValue>
            v as TransactionWithoutReturn
            val queries = dao.queries
            // Replaces the whole config table inside the caller's transaction. Every row is
            // deleted first, then each value is inserted in list order. An empty list leaves the
            // table empty, and any key missing from the list disappears.
            queries.a.r0(-1768263549, "DELETE FROM config", null)
            queries.M(-1768263549, EventTrackingHandler(21))
            // Each value is stored under its configKey.key string. Nothing here removes duplicate
            // keys, so two entries with one key both reach the INSERT.
            values.forEach {
                val key = it.configKey.key
                val value = it.value
                queries.a.r0(
                    1961861520,
                    "INSERT INTO config(key, value) VALUES (?, ?)",
                    StatementBinder(0, key, value)
                )
                queries.M(1961861520, EventTrackingHandler(20))
            }
            Unit
        }
        14 -> {
            val consentTypes = x as Set<Consent.Type>
            val privacyPolicyUrl = y as Url
            // The consent flags come from set membership. For the set {ANALYTICS_TRACKING} the
            // copy has analyticsEnabled true and marketingEnabled false, and an empty set turns
            // both off.
            val state = v as ConsentManagementViewModel.State
            state.copy(
                analyticsEnabled = consentTypes.contains(Consent.Type.ANALYTICS_TRACKING),
                marketingEnabled = consentTypes.contains(Consent.Type.MARKETING_TRACKING),
                privacyPolicyUrl = privacyPolicyUrl
            )
        }
        15 -> {
            val dao = x as CountryDaoImpl
            val countries = y as Iterable<Country>
            v as TransactionWithoutReturn
            val queries = dao.queries
            // Uses the same delete-then-insert replacement as the config case, applied to
            // countries. The Iterable is walked once, in its own order, after the delete.
            queries.a.r0(2111832212, "DELETE FROM country", null)
            queries.M(2111832212, EventTrackingHandler(27))
            countries.forEach {
                val id = it.id
                val name = it.name
                queries.a.r0(
                    -894481240,
                    "INSERT INTO country(id, name) VALUES (?, ?)",
                    androidx.compose.foundation.gestures.d_2(queries, id, name, 9)
                )
                queries.M(-894481240, EventTrackingHandler(26))
            }
            Unit
        }
        16 -> {
            val mapper = x as (Any?, String) -> Any?
            val queries = y as CountryQueries
            val cursor = v as SqlCursor
            // Column 0 is decoded through the country id adapter and column 1 is the name. A NULL
            // name throws at the !! before the mapper runs.
            val id = com.google.android.exoplayer2.b_2.m(cursor, 0, queries.countryAdapter.idAdapter)
            val name = cursor.getString(1)!!
            mapper.invoke(id, name)
        }
        17 -> {
            val mapper = x as (Any?, CustomerSegment?, Boolean, Any?) -> Any?
            val queries = y as CustomerQueries
            val cursor = v as SqlCursor
            val adapter = queries.customerAdapter
            val id = com.google.android.exoplayer2.b_2.m(cursor, 0, adapter.idAdapter)
            // A NULL segment column yields a null segment without calling the decoder. The id and
            // details columns go through their adapters, and the flag column must not be NULL.
            val segmentValue = cursor.getString(1)
            val segment = if (segmentValue != null) adapter.segmentAdapter.decode(segmentValue) as CustomerSegment else null
            val flag = cursor.getBoolean(2)!!
            mapper.invoke(id, segment, flag, com.google.android.exoplayer2.b_2.m(cursor, 3, adapter.detailsAdapter))
        }
        18 -> {
            val side = x as DocumentSide
            val image = y as ImageBytes
            // The incoming state is discarded. The result is always a new Captured state for this
            // side and image, with its check marked Checking.
            v as DocumentCaptureViewModel.State
            DocumentCaptureViewModel.State.Captured(
                side,
                image,
                DocumentCaptureViewModel.State.CheckState.Checking
            )
        }
        // Unlike the previous case, this keeps the current state and passes it to withCheckState
        // with the side and a CheckFailed holding the error details.
        19 -> {
            val side = x as DocumentSide
            val error = y as ErrorDetails
            (v as DocumentCaptureViewModel.State).withCheckState(
                side,
                DocumentCaptureViewModel.State.CheckState.CheckFailed(error)
            )
        }
        20 -> {
            val side = x as DocumentSide
            // The result is cast to Failure, so this branch expects a failed detection. Its reason
            // becomes the NotVerified check state for that side.
            val result = y as DetectDocumentResult
            (v as DocumentCaptureViewModel.State).withCheckState(
                side,
                DocumentCaptureViewModel.State.CheckState.Checked.NotVerified((result as DetectDocumentResult.Failure).reason)
            )
        }
        21 -> {
            // Replaces only person. First and last name come from the form fields' current values,
            // and the third value is the captured string. All other FaceRecoState fields are
            // copied unchanged.
            val fields = x as DocumentReviewForm.Fields
            val captured = y as String
            (v as FaceRecoState).copy(
                person = FaceRecoState.Person(fields.firstName.value, fields.lastName.value, captured)
            )
        }
        22 -> {
            val tracker = x as LanguageChangeTracker
            val status = y as LanguageStatus
            // Fills the params for a language-change event. The system language comes from the
            // tracker's current locale, and the app languages come from the status, which must be
            // an Update or the cast fails.
            val params = v as Analytics.Params
            params.put("action", "Language changed")
            params.put("system_language", tracker.localeProvider.currentLocale().language)
            val update = status as LanguageStatus.Update
            params.put("current_app_language", update.current.code)
            // When there is no previous language an empty string is put instead, so the
            // previous_app_language key is present in every call.
            params.put("previous_app_language", update.previous?.code ?: "")
            Unit
        }
        23 -> {
            // Validator adapter that returns null for accepted text and the captured message
            // otherwise. If the validator rejects the text, the result is errorMessage.
            val validator = x as (String) -> Boolean
            val errorMessage = y as String
            val textToValidate = v as String
            if (validator.invoke(textToValidate)) null else errorMessage
        }
        24 -> {
            val dao = x as FaceRecoDocumentsDao
            val items = y as ArrayList<FaceRecoEligibleDocument>
            v as TransactionWithoutReturn
            val queries = dao.queries
            // Replaces every eligible-document row. Everything is deleted first, then country and
            // documentTypes are inserted for each item in list order, so an empty list leaves the
            // table empty.
            queries.a.r0(-981116601, "DELETE FROM faceRecoEligibleDocument", null)
            queries.M(-981116601, FaceCaptureLambdas(27))
            items.forEach {
                val insertQueries = dao.queries
                val country = it.country
                val documentTypes = it.documentTypes
                insertQueries.a.r0(
                    1437499089,
                    "INSERT INTO faceRecoEligibleDocument(country, documentTypes) VALUES (?, ?)",
                    androidx.compose.foundation.gestures.d_2(insertQueries, country, documentTypes, 19)
                )
                insertQueries.M(1437499089, FaceCaptureLambdas(26))
            }
            Unit
        }
        25 -> {
            val dao = x as EasterEggDao
            val gift = y as EasterEggGift
            v as TransactionWithoutReturn
            val queries = dao.queries
            val subscriberId = dao.subscriberId
            // Upsert for the dao's own subscriber. When c() on the select query gives no
            // EasterEggs row, the gift is inserted; otherwise the row for subscriberId gets the
            // new gift through the UPDATE.
            if (queries.select(subscriberId).c() as EasterEggs? == null) {
                queries.insert(subscriberId, gift)
            } else {
                queries.a.r0(
                    934080645,
                    "UPDATE easterEgg SET gift=? WHERE subscriberId=?",
                    EasterEggInsertBinder(gift, queries, subscriberId)
                )
                queries.M(934080645, CardVerificationActions(3))
            }
            Unit
        }
        26 -> {
            // Update first, then insert. The UPDATE has no WHERE clause, so it writes this state
            // into every row the table holds.
            val dao = x as OnboardingFlowStateDaoImpl
            val state = y as OnboardingFlow.State
            v as TransactionWithoutReturn
            val queries = dao.queries
            // The binder receives the 31 state fields in the same order as the placeholders, so
            // this order must match the SQL. Only its last argument differs from the insert: 0
            // here and 1 there.
            val result = queries.a.r0(
                -1188509168,
                "UPDATE onboardingFlowState SET startedVia=?, personalNumber=?,  documentCaptureName=?,  documentFrontImagePath=?,  documentBackImagePath=?,\ndocumentFaceImagePath=?,  detectedFaceImagePath=?,  orderCreated=?,  orderCreatedMutationId=?,  tariffId=?,  firstName=?,  lastName=?,  email=?,\nshippingAddress=?,  cardPaymentId=?,  approvals=?,  clientRequestUniqueId=?,  alternativeIdImagePaths=?,  alternativeCustomerInformation=?,\nalternativeCustomerAddress=?, awaitingActivation=?,  customerAlreadyIdentified=?,  simType=?,  msisdn=?,  callMeBackMsisdn=?, purchaseType=?, annualPaymentPeriodId=?,\nreward=?, faceRecoState=?, checkpoint=?, document=?",
                OnboardingFlowStateBinder(
                    queries,
                    state.startedVia,
                    state.personalNumber,
                    state.documentCaptureName,
                    state.documentFrontImagePath,
                    state.documentBackImagePath,
                    state.documentFaceImagePath,
                    state.detectedFaceImagePath,
                    state.orderCreated,
                    state.orderCreatedMutationId,
                    state.tariffId,
                    state.firstName,
                    state.lastName,
                    state.email,
                    state.shippingAddress,
                    state.cardPaymentId,
                    state.approvals,
                    state.clientRequestUniqueId,
                    state.alternativeIdImagePaths,
                    state.alternativeCustomerInformation,
                    state.alternativeCustomerAddress,
                    state.awaitingActivation,
                    state.customerAlreadyIdentified,
                    state.simType,
                    state.msisdn,
                    state.callMeBackMsisdn,
                    state.purchaseType,
                    state.annualPaymentPeriodId,
                    state.reward,
                    state.faceRecoState,
                    state.checkpoint,
                    state.document,
                    0
                )
            )
            queries.M(-1188509168, InformationLambda(8))
            // No row was updated, so the state is inserted instead
            if ((result.value as Number).toLong() == 0L) {
                // The INSERT names the same 31 columns in the same order as the UPDATE, so one
                // binder layout serves both statements. There are 31 placeholders for the 31 state
                // fields.
                queries.a.r0(
                    2066389536,
                    "INSERT INTO onboardingFlowState(startedVia, personalNumber, documentCaptureName, documentFrontImagePath, documentBackImagePath,\ndocumentFaceImagePath, detectedFaceImagePath, orderCreated, orderCreatedMutationId, tariffId, firstName, lastName, email,\nshippingAddress, cardPaymentId, approvals, clientRequestUniqueId, alternativeIdImagePaths, alternativeCustomerInformation,\nalternativeCustomerAddress, awaitingActivation, customerAlreadyIdentified, simType, msisdn, callMeBackMsisdn, purchaseType,\nannualPaymentPeriodId, reward, faceRecoState, checkpoint, document)\nVALUES (?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    OnboardingFlowStateBinder(
                        queries,
                        state.startedVia,
                        state.personalNumber,
                        state.documentCaptureName,
                        state.documentFrontImagePath,
                        state.documentBackImagePath,
                        state.documentFaceImagePath,
                        state.detectedFaceImagePath,
                        state.orderCreated,
                        state.orderCreatedMutationId,
                        state.tariffId,
                        state.firstName,
                        state.lastName,
                        state.email,
                        state.shippingAddress,
                        state.cardPaymentId,
                        state.approvals,
                        state.clientRequestUniqueId,
                        state.alternativeIdImagePaths,
                        state.alternativeCustomerInformation,
                        state.alternativeCustomerAddress,
                        state.awaitingActivation,
                        state.customerAlreadyIdentified,
                        state.simType,
                        state.msisdn,
                        state.callMeBackMsisdn,
                        state.purchaseType,
                        state.annualPaymentPeriodId,
                        state.reward,
                        state.faceRecoState,
                        state.checkpoint,
                        state.document,
                        1
                    )
                )
                queries.M(2066389536, InformationLambda(9))
            }
            Unit
        }
        27 -> {
            val dao = x as OnboardingFlowStateDaoImpl
            val faceRecoState = y as FaceRecoState
            v as TransactionWithoutReturn
            // Read-modify-write inside the caller's transaction. With no current state nothing is
            // saved, so the face-reco state is dropped rather than creating a row.
            val state = dao.currentState()
            if (state != null) {
                dao.saveState(state.copy(faceRecoState = faceRecoState))
            }
            Unit
        }
        28 -> {
            val dao = x as OnboardingFlowStateDaoImpl
            val transform = y as (FaceRecoState?) -> FaceRecoState
            v as TransactionWithoutReturn
            val state = dao.currentState()
            // transform runs only when a face-reco state already exists, so it always receives a
            // non-null value despite its nullable parameter type. A missing state or missing field
            // leaves storage untouched.
            if (state?.faceRecoState != null) {
                dao.saveState(state.copy(faceRecoState = transform.invoke(state.faceRecoState)))
            }
            Unit
        }
        else -> {
            // Row mapper for onboardingFlowState. Columns 0 to 33 are read in order and passed by
            // position, so their order here must match the mapper's parameter order. Nullable text
            // columns are decoded only when present. Columns 0, 8, 21, 22 and 23 are required and
            // throw at !! when NULL.
            val mapper = x as FunctionN<*>
            val queries = y as OnboardingFlowStateQueries
            val cursor = v as SqlCursor
            val adapter = queries.onboardingFlowStateAdapter
            // Column 29 is decoded to a PaymentPeriodId, unwrapped to its value and wrapped again
            // in a new PaymentPeriodId. Column 15 is passed as a nullable Long without any
            // adapter.
            mapper.invoke(
                adapter.startedViaAdapter.decode(cursor.getString(0)!!),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6),
                cursor.getString(7),
                cursor.getBoolean(8)!!,
                cursor.getString(9)?.let { adapter.orderCreatedMutationIdAdapter.decode(it) },
                cursor.getString(10)?.let { adapter.tariffIdAdapter.decode(it) },
                cursor.getString(11),
                cursor.getString(12),
                cursor.getString(13),
                cursor.getString(14)?.let { adapter.shippingAddressAdapter.decode(it) },
                cursor.getLong(15),
                cursor.getString(16)?.let { adapter.approvalsAdapter.decode(it) },
                cursor.getString(17),
                cursor.getString(18)?.let { adapter.alternativeIdImagePathsAdapter.decode(it) },
                cursor.getString(19)?.let { adapter.alternativeCustomerInformationAdapter.decode(it) },
                cursor.getString(20)?.let { adapter.alternativeCustomerAddressAdapter.decode(it) },
                cursor.getBoolean(21)!!,
                cursor.getBoolean(22)!!,
                cursor.getBoolean(23)!!,
                cursor.getString(24),
                cursor.getString(25)?.let { adapter.msisdnAdapter.decode(it) },
                cursor.getString(26)?.let { adapter.callMeBackMsisdnAdapter.decode(it) },
                cursor.getString(27)?.let { adapter.simTypeAdapter.decode(it) },
                cursor.getString(28)?.let { adapter.purchaseTypeAdapter.decode(it) },
                cursor.getString(29)
                    ?.let { (adapter.annualPaymentPeriodIdAdapter.decode(it) as PaymentPeriodId).value }
                    ?.let(::PaymentPeriodId),
                cursor.getString(30)?.let { adapter.rewardAdapter.decode(it) },
                cursor.getString(31)?.let { adapter.faceRecoStateAdapter.decode(it) },
                cursor.getString(32)?.let { adapter.checkpointAdapter.decode(it) },
                cursor.getString(33)?.let { adapter.documentAdapter.decode(it) },
            )
        }
    }
}
