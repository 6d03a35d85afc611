/*
 * Writes one loaded complex to local storage as a single Function0, using the DAOs, clock,
 * subscriberId and processors held by ComplexRepositoryImpl. Steps run in a fixed order: user,
 * customer, subscribers, refresh time, then each ApiComplexProcessor in the collection's iteration
 * order. If any step throws, the later steps do not run and the exception reaches the caller.
 */
package sk.o2.complex;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sk.o2.clock.ClockExtKt;
import sk.o2.complex.model.ApiComplex;
import sk.o2.customer.Customer;
import sk.o2.subscriber.SubscriberDao;
import sk.o2.subscriber.SubscriberId;
import sk.o2.user.User;
import sk.o2.user.UserDao;

public final class ComplexSaveAction implements Function0 {

    public final ComplexRepositoryImpl repository;
    public final boolean updateUser;
    public final User user;
    public final Customer customer;
    public final List subscribers;
    public final ApiComplex complex;
    public final boolean linkSubscriber;

    public ComplexSaveAction(ComplexRepositoryImpl complexRepositoryImpl, boolean updateUser, User user, Customer customer, List list, ApiComplex apiComplex, boolean linkSubscriber) {
        this.repository = complexRepositoryImpl;
        this.updateUser = updateUser;
        this.user = user;
        this.customer = customer;
        this.subscribers = list;
        this.complex = apiComplex;
        this.linkSubscriber = linkSubscriber;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComplexRepositoryImpl complexRepositoryImpl = this.repository;
        User user = this.user;
        UserDao userDao = complexRepositoryImpl.userDao;
        SubscriberId subscriberId = complexRepositoryImpl.subscriberId;
        // updateUser true calls update() and false calls insert(); which one fits depends on
        // whether the user row already exists.
        if (this.updateUser) {
            userDao.update(user);
        } else {
            userDao.insert(user);
        }
        complexRepositoryImpl.customerDao.save(this.customer, false);
        SubscriberDao subscriberDao = complexRepositoryImpl.subscriberDao;
        // linkSubscriber true ties the saved subscribers to the repository's subscriberId, false
        // passes null; the same flag is handed to every processor below.
        subscriberDao.saveSubscribers(this.subscribers, this.linkSubscriber ? subscriberId : null);
        // The refresh time is read from the repository clock once, after the rows above have been
        // saved.
        complexRepositoryImpl.refreshTimeDao.save(ClockExtKt.now(complexRepositoryImpl.clock), subscriberId);
        Iterator it = complexRepositoryImpl.complexProcessors.iterator();
        while (it.hasNext()) {
            ((ApiComplexProcessor) it.next()).process(this.complex, subscriberId, this.linkSubscriber);
        }
        return Unit.INSTANCE;
    }
}
