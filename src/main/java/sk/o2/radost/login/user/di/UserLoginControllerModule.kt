/*
 * An empty Dagger module whose class body declares no bindings.
 */
package sk.o2.radost.login.user.di

import dagger.Module

@Module
class UserLoginControllerModule
