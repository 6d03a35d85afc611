/*
 * Runs one of two subscriber database operations, chosen by kind, through the queries of the
 * captured SubscriberDaoImpl. Kind 0 finds the default subscriber and deletes subscriberId when it
 * is not that default. It returns the default's id only when the default was not selected. Any
 * other kind reports whether subscriberId exists.
 */
package sk.o2.subscriber;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class DefaultSubscriberSupplier implements Function0 {

    public final int kind;
    public final SubscriberDaoImpl $this_run;
    public final SubscriberId subscriberId;

    public DefaultSubscriberSupplier(SubscriberDaoImpl this_run, SubscriberId subscriberId, int kind) {
        this.kind = kind;
        this.$this_run = this_run;
        this.subscriberId = subscriberId;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SubscriberDaoImpl dao = this.$this_run;
                BaseSubscriberQueries subscriberQueries = dao.queries;
                Iterator iterator = ((Iterable) subscriberQueries.selectAll()).iterator();
                Object next;

                // A linear scan over selectAll for the first subscriber whose isDefault is true.
                // next ends as null when none matches, and the check below turns that into an
                // IllegalStateException.
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!((Subscriber) next).isDefault());

                Subscriber defaultSubscriber = (Subscriber) next;
                if (defaultSubscriber == null) {
                    throw new IllegalStateException("No default subscriber");
                }

                // Removes the given subscriber unless it is the default one; returns the default id when it had to be switched to.
                SubscriberId result = null;
                SubscriberId id = defaultSubscriber.getId();
                SubscriberId subscriberId = this.subscriberId;
                // Example: the default is A and subscriberId is B. B is deleted, and A's id is
                // returned only if A is not selected. If subscriberId equals A, nothing is deleted
                // and null is returned.
                if (!subscriberId.equals(id)) {
                    subscriberQueries.deleteById(subscriberId);
                    if (!defaultSubscriber.isSelected()) {
                        dao.containsSubscriber(defaultSubscriber.getId());
                        result = defaultSubscriber.getId();
                    }
                }

                return result;
            }
            default: {
                BaseSubscriberQueries subscriberQueries = this.$this_run.queries;
                SubscriberId subscriberId = this.subscriberId;
                // True only when the count is positive.
                return subscriberQueries.countById(subscriberId) > 0L;
            }
        }
    }
}
