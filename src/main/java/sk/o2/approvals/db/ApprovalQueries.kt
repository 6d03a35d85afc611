package sk.o2.approvals.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** Queries of the approval table; the DAOs of its area add the ones they run. */
public class ApprovalQueries(
    driver: SqlDriver,
    private val approvalAdapter: Approval.Adapter,
) : TransacterImpl(driver)
