/*
 * Combines the AppDatabase interface of each feature module with SQLDelight's Transacter, so one
 * database object serves every module's queries and shares one transaction mechanism.
 */
package sk.o2.radost.db

import app.cash.sqldelight.Transacter

public interface AppDatabase :
  Transacter,
  sk.o2.radost.easteregg.AppDatabase,
  sk.o2.esim.AppDatabase,
  sk.o2.radost.purchase.documenttypeselection.AppDatabase,
  sk.o2.country.AppDatabase,
  sk.o2.radost.onboarding.iddocument.AppDatabase,
  sk.o2.radost.onboarding.AppDatabase,
  sk.o2.radost.user.roaming.AppDatabase,
  sk.o2.radost.user.overusagedetails.AppDatabase,
  sk.o2.radost.user.subscriber.AppDatabase,
  sk.o2.radost.user.paymentTransactions.AppDatabase,
  sk.o2.radost.user.discount.AppDatabase,
  sk.o2.radost.tariff.AppDatabase,
  sk.o2.consent.AppDatabase,
  sk.o2.quasavel.AppDatabase,
  sk.o2.approvals.AppDatabase,
  sk.o2.businessmessages.AppDatabase,
  sk.o2.registeredcard.AppDatabase,
  sk.o2.complex.AppDatabase,
  sk.o2.services.AppDatabase,
  sk.o2.servicedetails.AppDatabase,
  sk.o2.config.AppDatabase,
  sk.o2.text.AppDatabase,
  sk.o2.keyvaluestore.AppDatabase,
  sk.o2.url.AppDatabase,
  sk.o2.promocodes.AppDatabase,
  sk.o2.productcatalogue.AppDatabase,
  sk.o2.customer.AppDatabase,
  sk.o2.user.AppDatabase {
  /**
   * The empty companion is the receiver for the Schema property and invoke factory declared as
   * extensions in AppDatabaseImpl.kt.
   */
  public companion object
}
