package sk.o2.radost.user.payment.di

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

/**
 * Any graph that includes this contribution must be able to provide PaymentDialogViewModelFactory.
 */
@ContributesTo
public interface PaymentDialogControllerGraph {
  public val paymentDialogViewModelFactory: PaymentDialogViewModelFactory

  @MetroContribution
  @Deprecated(level = DeprecationLevel.HIDDEN, message = """@MetroContribution is never intended to be used by hand""")
  public interface MetroContributionToSubscriberScope : PaymentDialogControllerGraph
}
