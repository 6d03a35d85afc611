/*
 * Declares an empty interface for the nbo API client.
 */
package sk.o2.nbo

interface NboApiClient
