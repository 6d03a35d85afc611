package sk.o2.radost.user.roaming.intro

/**
 * Empty contract that RoamingIntroController implements and passes into its view model.
 */
interface RoamingIntroNavigator {
}
