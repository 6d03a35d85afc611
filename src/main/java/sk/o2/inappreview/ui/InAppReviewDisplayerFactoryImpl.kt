package sk.o2.inappreview.ui

import android.content.Context
import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.inappreview.InAppReviewConditionsEvaluator

/** What a screen needs to build its [InAppReviewDisplayerImpl]. */
@Inject
class InAppReviewDisplayerFactoryImpl(
    val context: Context,
    val conditionsEvaluator: InAppReviewConditionsEvaluator,
    val analytics: Analytics,
)
