/*
 * Bundles four captured values and a case index into one no-argument function whose invoke casts
 * them per case. Case 0 rebuilds the animation of an InfiniteTransition state when its start or
 * end value changes. Case 1 runs composer.j0 with a swapped change list and reader. Case 2 stores
 * a user, customer and subscriber list. Any other index reconciles stored subscribers with an
 * incoming set. Every case returns Unit except the last, which returns the containsSubscriber
 * result.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.changelist.ChangeList
import sk.o2.customer.Customer
import sk.o2.party.PartyRefreshPushProcessor
import sk.o2.subscriber.LoadedSubscriber
import sk.o2.subscriber.NotLoadedSubscriber
import sk.o2.subscriber.Subscriber
import sk.o2.subscriber.SubscriberDaoImpl
import sk.o2.subscriber.SubscriberId
import sk.o2.user.User

class DeferredTaskAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int,
) : () -> Any? {

    /**
     * Reorders the arguments to first initial value, second target, third state and fourth spec,
     * with case 0.
     */
    constructor(
        initialValue: Number,
        animationState: InfiniteTransition.TransitionAnimationState<*, *>,
        targetValue: Number,
        spec: InfiniteRepeatableSpec<*>,
    ) : this(initialValue, targetValue, animationState, spec, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val initialValue = first as Number
                val animationState = third as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                val targetValue = second as Number
                val spec = fourth as InfiniteRepeatableSpec<Any?>
                // Only a change in either end value does anything. For example, stored 0 to 1
                // against new 0 to 2 differs in target, so the fields update; a repeat call with 0
                // to 2 then leaves the state untouched. The comparison uses equals on the Number
                // objects.
                if (initialValue != animationState.w || targetValue != animationState.x) {
                    animationState.w = initialValue
                    animationState.x = targetValue
                    // The new animation starts from the state's y with the given spec and end
                    // values. Then b of the owning transition is set to true, C is cleared and D
                    // is set.
                    animationState.B = TargetBasedAnimation(spec, animationState.y, initialValue, targetValue, null)
                    (animationState.`this$0`.b as SnapshotMutableStateImpl<Boolean>).value = true
                    animationState.C = false
                    animationState.D = true
                }
                return Unit
            }
            1 -> {
                val composer = first as ComposerImpl
                val changeList = second as ChangeList
                val reader = third as SlotReader
                val stateRef = fourth as MovableContentStateReference
                // Every field swapped below is restored in a finally block, innermost first. The
                // writer's b and e and the composer's G, o and v therefore regain their earlier
                // values even when j0 throws.
                val writer = composer.M
                val savedChanges = writer.b
                try {
                    writer.b = changeList
                    val savedReader = composer.G
                    val savedOverrides = composer.o
                    val savedUpdates = composer.v
                    // o and v stay null for the whole call, and the writer's e is forced to false.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = reader
                        val savedResetFlag = writer.e
                        try {
                            writer.e = false
                            composer.j0(stateRef.a, stateRef.g, stateRef.b, true)
                        } finally {
                            writer.e = savedResetFlag
                        }
                    } finally {
                        composer.G = savedReader
                        composer.o = savedOverrides
                        composer.v = savedUpdates
                    }
                } finally {
                    writer.b = savedChanges
                }
                return Unit
            }
            2 -> {
                val processor = first as PartyRefreshPushProcessor
                val user = second as User
                val customer = third as Customer
                val subscribers = fourth as List<Subscriber>
                // Saves the user first, then the customer, then replaces all subscribers, each
                // through its own DAO on the processor.
                processor.userDao.saveUser(user)
                processor.customerDao.saveCustomer(customer, true)
                processor.subscriberDao.replaceAll(subscribers, null)
                return Unit
            }
            else -> {
                val dao = first as SubscriberDaoImpl
                val subscribers = second as List<Subscriber>
                val subscribersById = third as LinkedHashMap<SubscriberId, Subscriber>
                val preselectedSubscriberId = fourth as SubscriberId?
                val queries = dao.queries
                // Reconciles stored rows against subscribersById and removes from that
                // caller-supplied map every id that storage already holds.
                val oldSubscribers = queries.selectAll()
                val preselectedId = oldSubscribers.firstOrNull { it.isSelected }?.id
                // A stored selected row wins. Otherwise the choice is the first incoming
                // subscriber marked default; with neither, error throws IllegalStateException.
                val selectedSubscriberId = preselectedId
                    ?: (subscribers.firstOrNull { it.isDefault }
                        ?: error("Should not happen")).id
                // Example: stored A and B with incoming B and C updates B and deletes A, and the
                // loop below inserts C. A LoadedSubscriber update is told whether its row matches
                // preselectedSubscriberId.
                oldSubscribers.forEach { subscriberFromDb ->
                    val id = subscriberFromDb.id
                    val subscriber = subscribersById[id]
                    if (subscriber != null) {
                        when (subscriber) {
                            is NotLoadedSubscriber -> queries.updateMsisdnPermissions(subscriber.msisdn, subscriber.permissions, subscriber.isDefault, id)
                            is LoadedSubscriber -> queries.updateSubscriber(subscriberFromDb, subscriber, subscriberFromDb.id == preselectedSubscriberId)
                        }
                        subscribersById.remove(id)
                    } else {
                        queries.deleteById(id)
                    }
                }
                // Only ids absent from storage remain here, so each is inserted once.
                subscribersById.values.forEach { subscriber ->
                    when (subscriber) {
                        is LoadedSubscriber -> queries.insertLoaded(subscriber)
                        is NotLoadedSubscriber -> queries.insertNotLoaded(subscriber)
                    }
                }
                // The check uses the id chosen before the sync, which may be a row this sync just
                // deleted.
                return dao.containsSubscriber(selectedSubscriberId)
            }
        }
    }
}
