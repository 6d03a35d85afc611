/*
 * Defines the tabs that MainController hands to BottomNavControllerHelper. Each entry pairs a
 * bottom navigation menu item id with the class of the controller shown for it and a factory that
 * creates a new instance.
 */
@file:JvmName("MainControllerKt")

package sk.o2.radost.main

import sk.o2.conductor.util.BottomNavControllerHelper
import sk.o2.radost.settings.ui.OtherController
import sk.o2.radost.user.businessmessages.list.BusinessMessagesController
import sk.o2.radost.user.dashboard.DashboardController
import sk.o2.radost.user.payment.transactions.PaymentTransactionsController
import sk.o2.radost.user.roaming.intro.RoamingIntroController

/**
 * The menuItemId values are the ids the bar reports on selection and the ones MainController
 * passes to selectTab. The business messages entry is the item MainController hides when the badge
 * state is Invalid.
 */
val tabs = listOf<BottomNavControllerHelper.Tab<*>>(
    BottomNavControllerHelper.Tab(
        menuItemId = R.id.action_dashboard,
        controllerClass = DashboardController::class.java,
        controllerFactory = { DashboardController() },
    ),
    BottomNavControllerHelper.Tab(
        menuItemId = R.id.action_payments,
        controllerClass = PaymentTransactionsController::class.java,
        controllerFactory = { PaymentTransactionsController() },
    ),
    BottomNavControllerHelper.Tab(
        menuItemId = R.id.action_business_messages,
        controllerClass = BusinessMessagesController::class.java,
        controllerFactory = { BusinessMessagesController() },
    ),
    BottomNavControllerHelper.Tab(
        menuItemId = R.id.action_roaming,
        controllerClass = RoamingIntroController::class.java,
        controllerFactory = { RoamingIntroController() },
    ),
    BottomNavControllerHelper.Tab(
        menuItemId = R.id.action_other,
        controllerClass = OtherController::class.java,
        controllerFactory = { OtherController() },
    ),
)
