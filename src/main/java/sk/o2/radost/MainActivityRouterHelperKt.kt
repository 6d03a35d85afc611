/*
 * Function type that builds a MainActivityRouterHelper for a given activity-hosted Conductor
 * router.
 */
package sk.o2.radost

import com.bluelinelabs.conductor.ActivityHostedRouter

typealias MainActivityRouterHelperFactory = (ActivityHostedRouter) -> MainActivityRouterHelper
