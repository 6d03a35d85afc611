/*
 * SQLDelight database entry point that exposes the eligible-documents queries alongside
 * transaction support.
 */
package sk.o2.radost.purchase.documenttypeselection

import app.cash.sqldelight.Transacter

interface AppDatabase : Transacter {
  val faceRecoEligibleDocumentsQueries: FaceRecoEligibleDocumentsQueries

  companion object
}
