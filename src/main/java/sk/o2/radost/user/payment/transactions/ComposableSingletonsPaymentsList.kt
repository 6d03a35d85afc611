package sk.o2.radost.user.payment.transactions

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsScreenLambda

// Shared, untracked composable lambda used by the payments list.
val paymentsListLambda: ComposableLambda =
    composableLambdaInstance(2033625015, false, OverUsageDetailsScreenLambda(2))
