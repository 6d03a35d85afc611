/*
 * Implements the CallMeBackApiClient factory with a get() that builds no client and throws
 * NullPointerException on every call.
 */
package sk.o2.callmeback.di

import dagger.internal.Factory

import sk.o2.callmeback.CallMeBackApiClient

public class CallMeBackSubscriberModule_SubscriberCallMeBackApiClientFactory : Factory<CallMeBackApiClient> {
  public override fun `get`(): CallMeBackApiClient = throw NullPointerException()

  public companion object
}
