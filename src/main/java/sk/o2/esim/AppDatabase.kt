package sk.o2.esim

import app.cash.sqldelight.Transacter
import o2.esim.db.EsimParamQueries

interface AppDatabase : Transacter {
    val esimParamQueries: EsimParamQueries
}
