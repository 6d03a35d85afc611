/*
 * Declares an empty interface that the search controller implements.
 */
package sk.o2.radost.user.roaming.search

interface RoamingSearchNavigator
