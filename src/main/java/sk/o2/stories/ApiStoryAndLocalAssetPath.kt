/*
 * Pairs an ApiStory with a String path; equality compares both fields.
 */
package sk.o2.stories

data class ApiStoryAndLocalAssetPath(
  val story: ApiStory,
  val path: String,
)
