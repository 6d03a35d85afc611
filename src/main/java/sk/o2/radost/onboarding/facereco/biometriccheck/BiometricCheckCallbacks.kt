/*
 * Packs many unrelated single-argument callbacks into one class: the integer kind picks a branch
 * of invoke, and the captured values first and second are cast to whatever that branch needs.
 * Several branches read one SqlCursor row and pass the column values to a captured FunctionN.
 * Others clear a table and insert every item again, update the stored user, or build view-model
 * State objects. The casts are unchecked, so each kind must be paired with exactly the types its
 * branch reads, or invoke throws ClassCastException at the first cast that does not match.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.recyclerview.widget.RecyclerView
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function10
import kotlin.jvm.functions.Function14
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function5
import sk.o2.approvals.remote.ApprovalLoadingIndicator
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.quasavel.ui.list.adapter.BlockedCallViewHolder
import sk.o2.quasavel.ui.list.adapter.QuasaVelAdapter
import sk.o2.clock.toEpochMillis
import sk.o2.dynatrace.DynatraceModifiableUserAction
import sk.o2.radost.onboarding.alternativeflow.information.InformationLambda
import sk.o2.radost.onboarding.iddocument.db.IdDocumentQueries
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocumentsQueries
import sk.o2.radost.purchase.start.PurchaseStartLambda
import sk.o2.radost.settings.applypromocode.ApplyPromoCodeController
import sk.o2.radost.settings.applypromocode.ApplyPromoCodeViewBinding
import sk.o2.radost.settings.marketingapproval.MarketingApprovalItem
import sk.o2.radost.settings.portin.PortInController
import sk.o2.radost.settings.portin.PortInViewBinding
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffDaoImpl
import sk.o2.radost.tariff.db.TariffQueries
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.transactions.PaymentTransactionDetailDialogViewModel
import sk.o2.radost.user.ratedevents.RatedEventsCallbacks
import sk.o2.radost.user.roaming.data.RoamingZonePrice
import sk.o2.radost.user.roaming.data.RoamingZonePriceDao
import sk.o2.radost.user.roaming.db.RoamingZonePriceBinder
import sk.o2.radost.user.roaming.db.RoamingZonePriceQueries
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogViewModel
import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions
import sk.o2.servicedetails.db.ServiceDetailsQueries
import sk.o2.servicedetails.db.ServiceOptionsQueries
import sk.o2.servicedetails.db.ServiceQueryEmitter
import sk.o2.url.Url
import sk.o2.url.UrlDaoImpl
import sk.o2.user.User
import sk.o2.user.UserDaoImpl
import sk.o2.user.UserIdChangeUnsupportedException
import sk.o2.user.db.UserModuleLambda
import sk.o2.user.db.UserQueries

/**
 * Single-argument callback whose behaviour is selected by [kind]; [first] and [second]
 * hold the values captured for that behaviour.
 */
@Suppress("UNCHECKED_CAST")
class BiometricCheckCallbacks(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * The order is swapped on purpose: the signal goes into first and the transaction into second,
     * which is where branch 9 reads them back.
     */
    constructor(paymentTransaction: PaymentTransaction, signal: Signal<*>) : this(9, signal, paymentTransaction)

    /**
     * obj is the runtime argument; branches 0, 6, 9, 10, 12, 15 and 16 ignore it and work only
     * from the captured values.
     */
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                // Branch 0 reports the scan outcome, then wraps the same signal in a new State
                // whatever its variant.
                val signal = first as Signal<Nothing>
                val biometricCheckViewModel = second as BiometricCheckViewModel
                when (signal) {
                    // Loading and Uninitialized report nothing, but they still fall through and
                    // produce a fresh State below.
                    Loading, Uninitialized -> Unit
                    is Success -> {
                        biometricCheckViewModel.analytics.trackEvent("biometric_check", InformationLambda(27))
                        // dynatraceAction is nullable, so when it is absent only the analytics
                        // event fires on success.
                        biometricCheckViewModel.dynatraceAction?.reportValue("scan_result", "biometric_success")
                    }
                    is Fail -> {
                        biometricCheckViewModel.dynatraceAction?.reportValue("scan_result", "biometric_failed")
                    }
                }
                // The timestamp is read from the clock after reporting, so each emitted State
                // carries the moment it was built.
                val timestamp = biometricCheckViewModel.clock.toEpochMillis()
                BiometricCheckViewModel.State(signal, timestamp)
            }
            1 -> {
                // Branch 1 maps a row with three columns: an id decoded through idColumnAdapter, a
                // required string (a null value throws NullPointerException) and a document type
                // decoded through documentTypeAdapter.
                val function3 = first as Function3<Any?, Any?, Any?, Any?>
                val idDocumentQueries = second as IdDocumentQueries
                val cursor = obj as SqlCursor
                val mapper = idDocumentQueries.adapter
                function3.invoke(
                    com.google.android.exoplayer2.b_2.m(cursor, 0, mapper.idColumnAdapter),
                    cursor.getString(1)!!,
                    ApprovalLoadingIndicator.decodeColumn(cursor, 2, mapper.documentTypeAdapter),
                )
            }
            2 -> {
                val function2 = first as Function2<Any?, Any?, Any?>
                val faceRecoEligibleDocumentsQueries = second as FaceRecoEligibleDocumentsQueries
                val cursor = obj as SqlCursor
                val mapper = faceRecoEligibleDocumentsQueries.adapter
                // Column 0 is decoded by the enum adapter and column 1, which must not be null, is
                // parsed back by the JSON adapter.
                val document = ApprovalLoadingIndicator.decodeColumn(cursor, 0, mapper.enumAdapter)
                val jsonAdapter = mapper.jsonAdapter
                val string = cursor.getString(1)!!
                function2.invoke(document, jsonAdapter.decode(string))
            }
            3 -> {
                val applyPromoCodeController = first as ApplyPromoCodeController
                val applyPromoCodeViewBinding = second as ApplyPromoCodeViewBinding
                val intValue = obj as Int
                // Only obj values 5 or 6 trigger submission, and the branch returns false in every
                // case, including after submitting.
                if (intValue == 5 || intValue == 6) {
                    applyPromoCodeController.submitPromoCode(applyPromoCodeViewBinding)
                }
                false
            }
            4 -> {
                val function22 = first as Function2<Any?, Any?, Any?>
                val marketingApprovalItem = second as MarketingApprovalItem
                val booleanValue = obj as Boolean
                // Forwards the item's approval id together with the new checked state; the
                // branch's own result is always Unit.
                function22.invoke(marketingApprovalItem.approvalId, booleanValue)
                Unit
            }
            5 -> {
                val portInController = first as PortInController
                val portInViewBinding = second as PortInViewBinding
                val intValue2 = obj as Int
                // Same pattern as branch 3: only 5 or 6 start the port-in, and false is always
                // returned.
                if (intValue2 == 5 || intValue2 == 6) {
                    portInController.onPortInClick(portInViewBinding)
                }
                false
            }
            6 -> {
                val tariffDaoImpl = first as TariffDaoImpl
                val tariffQueries = tariffDaoImpl.tariffQueries
                // Clears the whole tariff table before inserting, so afterwards it holds exactly
                // the tariffs in second; an empty iterable leaves it empty.
                tariffQueries.a.r0(1529769947, "DELETE FROM tariff", null)
                tariffQueries.M(1529769947, PurchaseStartLambda(26))
                // Every subtype uses the same insert, but Data passes null for voice quantity, and
                // Max and Trial pass null for overUsageUnitPrice; Mid and Min fill all ten fields.
                for (radostTariff in second as Iterable<RadostTariff>) {
                    when (radostTariff) {
                        is RadostTariff.Data -> tariffQueries.insertTariff(radostTariff.tariffId, radostTariff.title, radostTariff.color, radostTariff.price, radostTariff.period, radostTariff.dataQuantity, null, radostTariff.euRoamingAllowance, radostTariff.overUsageUnitPrice, radostTariff.annualPayment)
                        is RadostTariff.Max -> tariffQueries.insertTariff(radostTariff.tariffId, radostTariff.title, radostTariff.color, radostTariff.price, radostTariff.period, radostTariff.dataQuantity, radostTariff.voiceQuantity, radostTariff.euRoamingAllowance, null, radostTariff.annualPayment)
                        is RadostTariff.Mid -> tariffQueries.insertTariff(radostTariff.tariffId, radostTariff.title, radostTariff.color, radostTariff.price, radostTariff.period, radostTariff.dataQuantity, radostTariff.voiceQuantity, radostTariff.euRoamingAllowance, radostTariff.overUsageUnitPrice, radostTariff.annualPayment)
                        is RadostTariff.Min -> tariffQueries.insertTariff(radostTariff.tariffId, radostTariff.title, radostTariff.color, radostTariff.price, radostTariff.period, radostTariff.dataQuantity, radostTariff.voiceQuantity, radostTariff.euRoamingAllowance, radostTariff.overUsageUnitPrice, radostTariff.annualPayment)
                        is RadostTariff.Trial -> tariffQueries.insertTariff(radostTariff.tariffId, radostTariff.title, radostTariff.color, radostTariff.price, radostTariff.period, radostTariff.dataQuantity, radostTariff.voiceQuantity, radostTariff.euRoamingAllowance, null, radostTariff.annualPayment)
                    }
                }
                Unit
            }
            7 -> {
                val function10 = first as Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val tariffQueries2 = second as TariffQueries
                val cursor = obj as SqlCursor
                // Branch 7 reads ten columns: 1–5 and 7 are null-asserted, while 6, 8 and 9 may be
                // null, and column 9 is JSON-decoded only when present.
                val id = com.google.android.exoplayer2.b_2.m(cursor, 0, tariffQueries2.tariffAdapter.idAdapter)
                val string = cursor.getString(1)!!
                val string1 = cursor.getString(2)!!
                val price = cursor.getDouble(3)!!
                val tariffAdapter = tariffQueries2.tariffAdapter
                // IntColumnAdapter turns the stored Long back into an Int.
                val period = IntColumnAdapter.decode(cursor.getLong(4)!!)
                val string2 = cursor.getString(5)!!
                val string3 = cursor.getString(6)
                val string4 = cursor.getString(7)!!
                val overUsageUnitPrice = cursor.getDouble(8)
                val string5 = cursor.getString(9)
                function10.invoke(
                    id, string, string1, price, period, string2, string3, string4, overUsageUnitPrice,
                    string5?.let { tariffAdapter.jsonAdapter.decode(it) },
                )
            }
            8 -> {
                val recyclerView = first as RecyclerView
                val quasaVelAdapter = second as QuasaVelAdapter
                val holder = obj as RecyclerView.ViewHolder
                // The result is false only when this holder and the holder found for the next
                // position are both BlockedCallViewHolder and the position is below items.size.
                // For example, at position 3 of 10 items with both holders blocked, the result is
                // false; if either holder is of another type, it is true.
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val nextHolder = recyclerView.I(bindingAdapterPosition + 1)
                holder !is BlockedCallViewHolder || nextHolder !is BlockedCallViewHolder ||
                    bindingAdapterPosition >= quasaVelAdapter.items.size
            }
            9 -> {
                val paymentTransaction = second as PaymentTransaction
                val signal = first as Signal<Nothing>
                // Reads second as the transaction and first as the signal, matching the secondary
                // constructor's swapped order.
                PaymentTransactionDetailDialogViewModel.State(paymentTransaction, signal)
            }
            10 -> {
                val roamingZonePriceDao = first as RoamingZonePriceDao
                val roamingZonePriceQueries = roamingZonePriceDao.queries
                // Same clear-then-insert pattern as branch 6: the roamingZonePrice table is
                // emptied, then one row is inserted per price, binding zone, priceType and value
                // in that order.
                roamingZonePriceQueries.a.r0(-1519900243, "DELETE FROM roamingZonePrice", null)
                roamingZonePriceQueries.M(-1519900243, RatedEventsCallbacks(3))
                for (roamingZonePrice in second as Iterable<RoamingZonePrice>) {
                    val zone = roamingZonePrice.zone
                    val priceType = roamingZonePrice.priceType
                    val value = roamingZonePrice.value
                    roamingZonePriceQueries.a.r0(
                        -913474895,
                        "INSERT INTO roamingZonePrice(zone, priceType, value) VALUES (?, ?, ?)",
                        RoamingZonePriceBinder(roamingZonePriceQueries, zone, priceType, value),
                    )
                    roamingZonePriceQueries.M(-913474895, RatedEventsCallbacks(4))
                }
                Unit
            }
            11 -> {
                val function32 = first as Function3<Any?, Any?, Any?, Any?>
                val roamingZonePriceQueries2 = second as RoamingZonePriceQueries
                val cursor = obj as SqlCursor
                // Zone and price type are decoded through their column adapters, and column 2 is a
                // required double.
                val zone = ApprovalLoadingIndicator.decodeColumn(cursor, 0, roamingZonePriceQueries2.adapter.zoneAdapter)
                val priceType = ApprovalLoadingIndicator.decodeColumn(cursor, 1, roamingZonePriceQueries2.adapter.priceTypeAdapter)
                val value = cursor.getDouble(2)!!
                function32.invoke(zone, priceType, value)
            }
            12 -> {
                val packageName = first as String?
                val roamingServiceOptions = second as RoamingServiceOptions
                // A null package name is replaced by an empty string, so State always receives
                // non-null text.
                AutomaticPackageSettingsDialogViewModel.State(packageName ?: "", roamingServiceOptions)
            }
            13 -> {
                val function14 = first as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val serviceDetailsQueries = second as ServiceDetailsQueries
                val cursor = obj as SqlCursor
                val detailsAdapter = serviceDetailsQueries.detailsAdapter
                // Branch 13 reads 14 columns: 1 and 2 are required, and 3, 4, 6, 7, 8 and 12 are
                // decoded by their adapters only when non-null. Columns 9, 10, 11 and 13 pass
                // through raw and may be null, while column 5 is read as a boolean.
                val id = com.google.android.exoplayer2.b_2.m(cursor, 0, detailsAdapter.idAdapter)
                val string = cursor.getString(1)!!
                val string2 = cursor.getString(2)!!
                val remoteId = cursor.getString(3)?.let { detailsAdapter.resetIdAdapter.decode(it) }
                val action = cursor.getString(4)?.let { detailsAdapter.resetActionAdapter.decode(it) }
                val booleanValue = cursor.getBoolean(5)
                val serviceTerms = cursor.getString(6)?.let { detailsAdapter.serviceTermsAdapter.decode(it) }
                val googlePlayLink = cursor.getString(7)?.let { detailsAdapter.googlePlayLinkAdapter.decode(it) }
                val productClass = cursor.getString(8)?.let { detailsAdapter.productClassAdapter.decode(it) }
                val string9 = cursor.getString(9)
                val string10 = cursor.getString(10)
                val string11 = cursor.getString(11)
                val uiCategoryId = cursor.getString(12)?.let { detailsAdapter.uiCategoryIdAdapter.decode(it) }
                function14.invoke(
                    id, string, string2, remoteId, action, booleanValue, serviceTerms, googlePlayLink, productClass,
                    string9, string10, string11, uiCategoryId, cursor.getString(13),
                )
            }
            14 -> {
                val function23 = first as Function2<Any?, Any?, Any?>
                val serviceOptionsQueries = second as ServiceOptionsQueries
                val cursor = obj as SqlCursor
                val mapper = serviceOptionsQueries.adapter
                // Column 0 is the id, and column 1 must be non-null because it is decoded by
                // itemsAdapter into the option items.
                val id = com.google.android.exoplayer2.b_2.m(cursor, 0, mapper.idAdapter)
                val itemsAdapter = mapper.itemsAdapter
                val string = cursor.getString(1)!!
                function23.invoke(id, itemsAdapter.decode(string))
            }
            15 -> {
                val urlDaoImpl = first as UrlDaoImpl
                val map = second as LinkedHashMap<*, *>
                val queries = urlDaoImpl.queries
                // Rebuilds the url table from the map; a LinkedHashMap iterates in insertion
                // order, so rows are inserted in that order. Keys must be String and values Url,
                // or the casts throw.
                queries.a.r0(291506981, "DELETE FROM url", null)
                queries.M(291506981, ServiceQueryEmitter(28))
                for (entry in map.entries) {
                    val key = entry.key as String
                    val url = entry.value as Url
                    queries.a.r0(
                        -2076888415,
                        "INSERT INTO url(key, value) VALUES (?, ?)",
                        androidx.compose.foundation.gestures.d_2(key, queries, url, 25),
                    )
                    queries.M(-2076888415, ServiceQueryEmitter(29))
                }
                Unit
            }
            16 -> {
                val userDaoImpl = first as UserDaoImpl
                val user = second as User
                val userQueries = userDaoImpl.userQueries
                // Nothing is written when no user is stored, so this branch never inserts a user.
                // A stored user with a different id makes it throw
                // UserIdChangeUnsupportedException.
                val storedUser = userQueries.user().executeAsOneOrNull()
                if (storedUser != null) {
                    if (storedUser.id != user.id) {
                        throw UserIdChangeUnsupportedException()
                    }
                    val username = user.username
                    val authenticatedVia = user.authenticatedVia
                    val roles = user.roles
                    val trustedDeviceUuid = user.trustedDeviceUuid
                    // The UPDATE has no WHERE clause and leaves id untouched, changing only
                    // username, authenticatedVia, roles and trustedDeviceUuid.
                    userQueries.a.r0(
                        -1553665349,
                        "UPDATE user SET username=?, authenticatedVia=?, roles=?, trustedDeviceUuid=?",
                        androidx.compose.foundation.lazy.grid.k_2(username, authenticatedVia, userQueries, roles, trustedDeviceUuid, 7),
                    )
                    userQueries.M(-1553665349, UserModuleLambda(2))
                }
                Unit
            }
            17 -> {
                val function5 = first as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                val userQueries2 = second as UserQueries
                val cursor = obj as SqlCursor
                val mapper = userQueries2.userAdapter
                // Columns 1 and 3 are required, columns 2 and 4 may be null, and column 3 is
                // decoded by jsonAdapter.
                val id = com.google.android.exoplayer2.b_2.m(cursor, 0, mapper.idAdapter)
                val string = cursor.getString(1)!!
                val string1 = cursor.getString(2)
                val jsonAdapter = mapper.jsonAdapter
                val string2 = cursor.getString(3)!!
                function5.invoke(id, string, string1, jsonAdapter.decode(string2), cursor.getString(4))
            }
            18 -> {
                val function24 = first as Function2<Any?, Any?, Any?>
                val annotatedString = second as AnnotatedString
                val textLayoutResult = obj as TextLayoutResult
                // The callback receives the layout result first and the annotated string second.
                function24.invoke(textLayoutResult, annotatedString)
                Unit
            }
            else -> {
                // Any kind outside 0–18, including negative values, lands here. The action name is
                // set before the modifier runs, so the modifier already sees it.
                val actionName = first as String
                val modifier = second as io.ktor.client.plugins.d_2
                val action = obj as DynatraceModifiableUserAction
                action.setActionName(actionName)
                modifier.invoke(action)
                Unit
            }
        }
    }

    /**
     * Builds the row mapper handled by branch 17.
     */
    constructor(function: Function5<Any?, Any?, Any?, Any?, Any?, Any?>, userQueries: UserQueries) : this(17, function, userQueries)
}
