/*
 * Empty Dagger module for eSIM email verification, with no bindings.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification.di

import dagger.Module

@Module
class EsimEmailVerificationModule
