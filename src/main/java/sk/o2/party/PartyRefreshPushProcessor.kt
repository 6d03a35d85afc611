/*
 * Handles a party refresh push by fetching the party through a registered graph's API client. It
 * maps the party into a user, customer and subscribers and stores them in one transaction.
 * Messages are skipped when the environment flag is off or no graph is registered.
 */
package sk.o2.party

import sk.o2.auth.AuthRepository
import sk.o2.base.EnvironmentConfig
import sk.o2.base.di.Graphs
import sk.o2.complex.UserCustomerSubscribersMapper
import sk.o2.customer.CustomerDaoImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PartyRefreshMessage
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.sqldelight.DaoTransactor
import sk.o2.subscriber.SubscriberDao
import sk.o2.user.UserDao
import sk.o2.user.UserIdChangeUnsupportedException

public class PartyRefreshPushProcessor(private val environmentConfig:EnvironmentConfig, private val pushMessageLogger:PushMessageLoggerImpl, private val subscriberDao:SubscriberDao, private val daoTransactor:DaoTransactor, private val userCustomerSubscribersMapper:UserCustomerSubscribersMapper, private val userDao: UserDao, private val customerDao: CustomerDaoImpl, private val authRepository:AuthRepository):PushMessageProcessor<PartyRefreshMessage> {
    override suspend fun process(message:PartyRefreshMessage):Boolean {
        // Ignored messages still return true, the same as handled ones.
        if(!environmentConfig.hasV2IdentityAndApiHost()) {
            pushMessageLogger.logIgnored(message.messageId,"Party Refresh Message ignored, hasV2IdentityAndApiHost feature flag is not enabled")
            return true
        }
        // getOrNull yields null when no PartyApiClientGraph is registered, and the message is then
        // skipped.
        val graph=Graphs.getOrNull(PartyApiClientGraph::class)
        if(graph==null) {
            pushMessageLogger.logIgnored(message.messageId,"Party Refresh Message ignored, user component not found")
            return true
        }
        pushMessageLogger.log(message.messageId,"Handling Party Refresh Message")
        val party=graph.partyApiClient.fetchParty()
        val(user, customer, subscribers)=userCustomerSubscribersMapper(party,null)
        try {
            daoTransactor.transaction {
                // Subscribers missing from the fresh party are deleted first, then each remaining
                // one is written, so stored subscribers match the party.
                subscriberDao.deleteAllExcept(subscribers.map{it.subscriberId})
                for(subscriber in subscribers) {
                    subscriberDao.createOrReplace(subscriber)
                }
                customerDao.update(customer)
                userDao.update(user)
            }
        } catch(e:UserIdChangeUnsupportedException) {
            // A UserIdChangeUnsupportedException from the transaction logs the user out, yet the
            // message is still logged and reported as handled.
            authRepository.logoutUser("user id change (party refresh processor)", true)
        }
        pushMessageLogger.log(message.messageId,"Party Refresh Message handled successfully")
        return true
    }
}
