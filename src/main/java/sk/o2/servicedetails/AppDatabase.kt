/*
 * Exposes the two query groups of the service-details database, together with Transacter's
 * transaction support.
 */
package sk.o2.servicedetails

import app.cash.sqldelight.Transacter
import sk.o2.servicedetails.db.ServiceDetailsQueries
import sk.o2.servicedetails.db.ServiceOptionsQueries

interface AppDatabase : Transacter {
    val serviceDetailsQueries: ServiceDetailsQueries

    val serviceOptionsQueries: ServiceOptionsQueries

    companion object
}
