/*
 * Provides the Approver binding by constructing ApproverImpl from a dispatcher provider, an
 * approval repository, a GDPR logger and the subscriber ID. The repository comes from
 * ApprovalRepositoryImpl_Factory, so each get() here also builds a new repository and a new DAO
 * down that chain.
 */
package sk.o2.approvals.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.approvals.ApprovalRepository
import sk.o2.approvals.ApprovalRepositoryImpl_Factory
import sk.o2.approvals.Approver
import sk.o2.approvals.ApproverImpl
import sk.o2.base.DispatcherProvider
import sk.o2.gdpr.GdprLogger
import sk.o2.subscriber.SubscriberId

public class ApprovalsModule_ApproverFactory(
  public val dispatcherProvider: Provider<*>,
  public val approvalRepository: ApprovalRepositoryImpl_Factory,
  public val gdprLogger: Provider<*>,
  subscriberId: InstanceFactory<*>,
) : Factory<Approver> {
  public val subscriberId: Provider<*> = subscriberId

  /**
   * Returned as the Approver interface, so callers see only that type and not ApproverImpl.
   */
  override fun `get`(): Approver = ApproverImpl(
    dispatcherProvider.get() as DispatcherProvider,
    approvalRepository.`get`() as ApprovalRepository,
    gdprLogger.get() as GdprLogger,
    subscriberId.get() as SubscriberId,
  )

  public companion object
}
