/*
 * Empty Dagger module that declares no bindings and is visible only inside this Kotlin module.
 */
package sk.o2.radost.user.payment.di

import dagger.Module

@Module
internal class PaymentDialogModule
