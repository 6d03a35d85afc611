/*
 * Collects, through Metro constructor injection, the dispatcher provider, the repositories and the
 * transactions syncer used by the payment dialog. It exposes each as a public property and defines
 * no behaviour of its own.
 */
package sk.o2.radost.user.payment.di

import androidx.compose.runtime.internal.StabilityInferred
import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.payment.PaymentTransactionsSyncer
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.registeredcard.RegisteredCardRepository

/**
 * Every constructor parameter must be resolvable by the graph, so adding one requires a binding
 * for its type to be available.
 */
@Inject
@StabilityInferred(parameters = 0)
public class PaymentDialogViewModelFactory(
  public val dispatcherProvider: DispatcherProviderImpl,
  public val registeredCardRepository: RegisteredCardRepository,
  public val paymentTransactionsSyncer: PaymentTransactionsSyncer,
  public val subscriberRepository: SubscriberRepository,
  public val paymentTransactionsRepository: PaymentTransactionsRepository,
  public val globalProcessingRepository: GlobalProcessingRepository,
)
