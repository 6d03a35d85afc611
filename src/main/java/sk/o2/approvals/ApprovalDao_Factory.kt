/*
 * Creates a new ApprovalDao on every get() from the database module's approval queries and a
 * dispatcher provider.
 */
package sk.o2.approvals

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_ApprovalQueriesFactory

public class ApprovalDao_Factory(
  public val approvalQueries: DatabaseModule_ApprovalQueriesFactory,
  public val dispatcherProvider: Provider<*>,
) : Factory<ApprovalDao> {
  /**
   * approvalQueries needs no cast because its factory is typed; only the wildcard dispatcher
   * provider is cast.
   */
  override fun `get`(): ApprovalDao = ApprovalDao(
    approvalQueries.`get`(),
    dispatcherProvider.get() as DispatcherProvider,
  )

  public companion object
}
