/*
 * Lazily creates one of two shared flows for the service-details repository. Variant 0 reads every
 * service-detail row, and any other variant reads every service-option row. In both cases the
 * DAO's observeAll query is mapped, moved onto the default dispatcher from the repository's
 * dispatcherProvider, and shared in GlobalScope through shareInScope.
 */
package sk.o2.servicedetails;

import app.cash.sqldelight.coroutines.FlowQuery$mapToList$$inlined$map$1;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;

import sk.o2.base.ext.CoroutineExtKt;

public final class ServiceDetailsFlowProvider implements Function0 {
    public final int variant;
    public final ServiceDetailsRepositoryImpl repository;

    /**
     * i = 0 selects the details flow, and any other value selects the options flow.
     */
    public ServiceDetailsFlowProvider(ServiceDetailsRepositoryImpl serviceDetailsRepositoryImpl, int i) {
        this.variant = i;
        this.repository = serviceDetailsRepositoryImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ServiceDetailsRepositoryImpl serviceDetailsRepositoryImpl = this.repository;
                FlowQuery$mapToList$$inlined$map$1 query = serviceDetailsRepositoryImpl.serviceDetailsDao.observeAll();
                // flowOn affects only the operators before it, so the query and the mapping run on
                // the default dispatcher while collectors keep their own context.
                return CoroutineExtKt.shareInScope(FlowKt.flowOn(new ServiceDetailsRepositoryImpl$servicesDetails_delegate$lambda$0$$inlined$map$1(query), serviceDetailsRepositoryImpl.dispatcherProvider.getDefault()), GlobalScope.INSTANCE);
            }
            default: {
                ServiceDetailsRepositoryImpl serviceDetailsRepositoryImpl = this.repository;
                FlowQuery$mapToList$$inlined$map$1 query = serviceDetailsRepositoryImpl.serviceOptionsDao.observeAll();
                // This mirrors the details branch step for step, with serviceOptionsDao and the
                // options mapping in place of the details ones, so a change to one branch usually
                // belongs in both.
                return CoroutineExtKt.shareInScope(FlowKt.flowOn(new ServiceDetailsRepositoryImpl$servicesOptions_delegate$lambda$0$$inlined$map$1(query), serviceDetailsRepositoryImpl.dispatcherProvider.getDefault()), GlobalScope.INSTANCE);
            }
        }
    }
}
