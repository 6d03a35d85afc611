/*
 * A standalone Coil fetcher, separate from BarCodeFetcher, that defines its own fetch.
 */
package sk.o2.coil.coilcomponent

import coil3.fetch.FetchResult
import coil3.fetch.Fetcher

class TextFetcher(): Fetcher {
  override suspend fun fetch(): FetchResult {
    TODO("Not yet implemented")
  }
}
