/*
 * Generates a random version 4 UUID on each call and returns it in the standard hyphenated text
 * form. It is bound as the app-wide UuidGenerator.
 */
package sk.o2.uuid

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@ContributesBinding(AppScope::class)
@Inject
class RealUuidGenerator : UuidGenerator {

  @OptIn(ExperimentalUuidApi::class)
  override fun generate(): String {
    return Uuid.generateV4().toString()
  }
}
