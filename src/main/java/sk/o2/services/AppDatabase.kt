/*
 * Database entry point that runs transactions and exposes queries for services and per-subscriber
 * asset update timestamps.
 */
package sk.o2.services

import app.cash.sqldelight.Transacter

import sk.o2.services.db.ServiceQueries
import sk.o2.services.db.ServicesAssetUpdateTimestampQueries

interface AppDatabase : Transacter {
    val serviceQueries: ServiceQueries

    val servicesAssetUpdateTimestampQueries: ServicesAssetUpdateTimestampQueries

    companion object
}
