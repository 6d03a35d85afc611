/*
 * Builds an ApprovalRepositoryImpl from the subscriber ID, the approvals API client, the approval
 * DAO and a dispatcher provider. The ID comes from an InstanceFactory, so every repository built
 * here receives the same SubscriberId object.
 */
package sk.o2.approvals

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.approvals.remote.ApprovalsApiClient
import sk.o2.approvals.remote.ApprovalsApiClientImpl_Factory
import sk.o2.base.DispatcherProvider
import sk.o2.subscriber.SubscriberId

public class ApprovalRepositoryImpl_Factory(
  subscriberId: InstanceFactory<*>,
  public val approvalsApiClient: ApprovalsApiClientImpl_Factory,
  approvalDao: ApprovalDao_Factory,
  public val dispatcherProvider: Provider<*>,
) : Factory<ApprovalRepositoryImpl> {
  public val subscriberId: Provider<*> = subscriberId

  public val approvalDao: Provider<*> = approvalDao

  /**
   * approvalDao is backed by ApprovalDao_Factory, so each repository gets a freshly built DAO of
   * its own.
   */
  override fun `get`(): ApprovalRepositoryImpl = ApprovalRepositoryImpl(
    subscriberId.get() as SubscriberId,
    approvalsApiClient.`get`() as ApprovalsApiClient,
    approvalDao.`get`() as ApprovalDao,
    dispatcherProvider.get() as DispatcherProvider,
  )

  public companion object
}
