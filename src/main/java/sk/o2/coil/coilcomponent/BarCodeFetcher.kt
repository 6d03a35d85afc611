/*
 * Common Coil fetcher base whose fetch the three code fetcher subclasses inherit unchanged.
 */
package sk.o2.coil.coilcomponent

import coil3.fetch.Fetcher
import coil3.fetch.FetchResult

abstract class BarCodeFetcher : Fetcher{
  override suspend fun fetch(): FetchResult {
    TODO("Not yet implemented")
  }
}
