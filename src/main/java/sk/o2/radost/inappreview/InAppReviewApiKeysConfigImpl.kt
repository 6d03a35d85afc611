/*
 * Contributes an injectable InAppReviewApiKeyConfigProvider binding to the app-wide scope; the
 * class adds no members of its own.
 */
package sk.o2.radost.inappreview

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.inappreview.InAppReviewApiKeyConfigProvider

@ContributesBinding(AppScope::class)
@Inject
class InAppReviewApiKeysConfigImpl : InAppReviewApiKeyConfigProvider
