/*
 * A Dagger subcomponent that yields a UserLoginViewModel for one UserLoginController. Callers get
 * its Factory through ParentComponent, which is contributed to AppScope, and then call create.
 */
package sk.o2.radost.login.user.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.base.di.AppScope
import sk.o2.radost.login.user.UserLoginController
import sk.o2.radost.login.user.UserLoginViewModel

@Subcomponent
interface UserLoginControllerComponent {

    val viewModel: UserLoginViewModel

    @Subcomponent.Factory
    interface Factory {
        /**
         * Binds the controller and routerName as instances, so the view model's graph can inject
         * both directly.
         */
        fun create(
            @BindsInstance
            controller: UserLoginController,
            @BindsInstance
            routerName: String,
        ): UserLoginControllerComponent
    }

    @ContributesTo(AppScope::class)
    interface ParentComponent {
        fun getUserLoginControllerComponentFactory(): Factory
    }
}
