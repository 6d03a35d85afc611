/*
 * Offers the approval table's queries together with transactions on the same database.
 */
package sk.o2.approvals

import app.cash.sqldelight.Transacter
import sk.o2.approvals.db.ApprovalQueries

interface AppDatabase : Transacter {
    val approvalQueries: ApprovalQueries
}
