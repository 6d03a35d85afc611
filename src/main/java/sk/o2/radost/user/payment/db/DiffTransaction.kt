/*
 * Matches local items to remote ones by key inside a transaction and hands the split to onResult,
 * mutating the caller's remoteByKey, pairs and removed along the way.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.TransactionWithoutReturn
import sk.o2.sqldelight.DiffResult
import sk.o2.sqldelight.LocalRemotePair

public class DiffTransaction<L, R : Any, K>(
  private val localItems: () -> List<L>,
  private val localKey: (L) -> K,
  private val remoteByKey: LinkedHashMap<K, R>,
  private val pairs: ArrayList<LocalRemotePair<L, R>>,
  private val removed: ArrayList<L>,
  private val onResult: (DiffResult<L, R>) -> Unit,
) : Function1<TransactionWithoutReturn, Unit> {
  override fun invoke(transaction: TransactionWithoutReturn) {
    // Example: local keys a, b against remote b, c give pair b, removed a and leftover remote c; a
    // second local with key b would land in removed, since b's remote is already gone.
    for (local in localItems()) {
      val key = localKey(local)
      val remote = remoteByKey[key]
      if (remote != null) {
        pairs.add(LocalRemotePair(local, remote))
        remoteByKey.remove(key)
        continue
      }
      removed.add(local)
    }
    // Remote items left in the map had no local counterpart
    onResult(DiffResult(remoteByKey.values.toList(), pairs, removed))
  }
}
