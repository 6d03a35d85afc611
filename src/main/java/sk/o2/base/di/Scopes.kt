package sk.o2.base.di

/**
 * Scope of the logged-in user's graph (sk.o2.auth.di.UserGraph), a child of the app scope.
 */
abstract class UserScope private constructor()

/**
 * Scope of the selected customer's graph (sk.o2.auth.di.CustomerGraph), a child of [UserScope].
 */
abstract class CustomerScope private constructor()

/**
 * Scope of the selected subscriber's graph (sk.o2.auth.di.SubscriberGraph), a child of
 * [CustomerScope].
 */
abstract class SubscriberScope private constructor()
