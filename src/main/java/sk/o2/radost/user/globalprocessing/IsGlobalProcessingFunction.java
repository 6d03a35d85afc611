/*
 * Builds, on each call, a flow of one boolean derived from the repository's services, subscriber,
 * debt and promo-code processing streams, and shares it in GlobalScope.
 */
package sk.o2.radost.user.globalprocessing;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;

import sk.o2.base.ext.CoroutineExtKt;

public final class IsGlobalProcessingFunction implements Function0 {
    public final GlobalProcessingRepositoryImpl repository;

    public IsGlobalProcessingFunction(GlobalProcessingRepositoryImpl globalProcessingRepositoryImpl) {
        this.repository = globalProcessingRepositoryImpl;
    }

    @Override
    public final Object invoke() {
        GlobalProcessingRepositoryImpl repository = this.repository;
        // combine waits until all four sources have emitted, then passes their latest values to
        // isGlobalProcessing. The work runs on the default dispatcher, and every invoke creates a
        // separate shared flow.
        return CoroutineExtKt.shareIn(FlowKt.flowOn(FlowKt.l(FlowKt.combine(repository.serviceRepository.observeServices(), repository.subscriberRepository.observeSubscriber(), repository.paymentTransactionsRepository.observeDebt(), repository.promoCodesRepository.observeProcessing(), new GlobalProcessingRepositoryImpl$isGlobalProcessing$2$1(5, repository, GlobalProcessingRepositoryImpl.class, "isGlobalProcessing", "isGlobalProcessing(Ljava/util/List;Lsk/o2/radost/user/subscriber/LoadedSubscriber;Lsk/o2/radost/user/payment/Debt;Z)Z", 4))), repository.dispatcherProvider.getDefault()), GlobalScope.INSTANCE);
    }
}
