/*
 * Supplies the repository's shared subscriber flows lazily, and the stored variant selects which
 * one. Variant 0 observes the single subscriber for the repository's subscriberId and maps each
 * emission. Every other variant observes all subscribers. Either flow is wrapped by shareInScope
 * in GlobalScope.
 */
package sk.o2.radost.user.subscriber;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;

import sk.o2.base.ext.CoroutineExtKt;

public final class SubscriberRepositoryDelegateLambda implements Function0 {
    public final int variant;
    public final SubscriberRepositoryImpl repository;

    /**
     * With i = 0, invoke returns the one-subscriber flow; any other i, such as 1, returns the
     * all-subscribers flow.
     */
    public SubscriberRepositoryDelegateLambda(SubscriberRepositoryImpl subscriberRepositoryImpl, int i) {
        this.variant = i;
        this.repository = subscriberRepositoryImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        SubscriberRepositoryImpl subscriberRepositoryImpl = this.repository;
        switch (i) {
            case 0:
                Flow flow = subscriberRepositoryImpl.subscriberDao.observeSubscriber(subscriberRepositoryImpl.subscriberId);
                // The mapping wrapper runs on each emission of the DAO flow before the result is
                // shared.
                return CoroutineExtKt.shareInScope(new SubscriberRepositoryImpl$subscriber_delegate$lambda$0$$inlined$map$1(flow), GlobalScope.INSTANCE);
            default:
                return CoroutineExtKt.shareInScope(subscriberRepositoryImpl.subscriberDao.observeSubscribers(), GlobalScope.INSTANCE);
        }
    }
}
