/*
 * Dagger Factory for UserLoginViewModel, declared with no constructor dependencies and an empty
 * companion object.
 */
package sk.o2.radost.login.user.di

import dagger.internal.Factory
import sk.o2.radost.login.user.UserLoginViewModel

class UserLoginControllerModule_ViewModelFactory : Factory<UserLoginViewModel> {
    override fun get(): UserLoginViewModel = throw NullPointerException()

    companion object
}
