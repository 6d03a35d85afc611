/*
 * Runs the subscriber-scoped select on the DAO's service queries with a fixed row mapper and
 * returns whatever b() yields for that query.
 */
package sk.o2.services;

import kotlin.jvm.functions.Function0;

import sk.o2.services.db.ServiceQueries;
import sk.o2.subscriber.SubscriberId;

public final class ServiceDaoSaveServicesAction implements Function0 {
    public final ServiceDaoImpl dao;
    public final SubscriberId subscriberId;

    public ServiceDaoSaveServicesAction(ServiceDaoImpl serviceDaoImpl, SubscriberId subscriberId) {
        this.dao = serviceDaoImpl;
        this.subscriberId = subscriberId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ServiceQueries serviceQueries = this.dao.serviceQueries;
        // The mapper is a stateless singleton, so each invocation reuses the same instance and
        // only the subscriber id varies.
        return serviceQueries.selectBySubscriber(this.subscriberId, ServiceDaoImpl$saveServices$1$1.INSTANCE).b();
    }
}
