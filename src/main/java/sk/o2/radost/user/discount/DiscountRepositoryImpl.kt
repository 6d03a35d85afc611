package sk.o2.radost.user.discount

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import kotlinx.coroutines.flow.Flow

import sk.o2.subscriber.SubscriberId

@Inject
@SingleIn(SubscriberScope::class)
@ContributesBinding(SubscriberScope::class)
internal class DiscountRepositoryImpl(
    private val subscriberId: SubscriberId,
    private val discountDao: DiscountDao,
) : DiscountRepository {

    /**
     * Built once per instance, so every call returns the same Flow; a missing row emits null
     * instead of failing. The whole discount, as DiscountRepository declares (callers read its data).
     */
    private val discountData by lazy {
        discountDao.observeDiscount(subscriberId)
    }

    override fun observeDiscount(): Flow<Discount?> {
        return discountData
    }
}
