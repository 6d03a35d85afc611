/*
 * A type with no members, implemented by PortInDateApiClientImpl and passed on to the repository.
 */
package sk.o2.radost.portin.remote

internal interface PortInDateApiClient {
}
