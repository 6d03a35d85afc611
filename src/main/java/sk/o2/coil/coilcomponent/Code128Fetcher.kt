/*
 * A BarCodeFetcher subclass that adds no members and uses the base fetch.
 */
package sk.o2.coil.coilcomponent

class Code128Fetcher(): BarCodeFetcher()
