/*
 * Intersects a requested category filter with the available categories, keeping the filter's
 * order, and returns a result only when something had to be dropped.
 */
package sk.o2.businessmessages.ui.list

import sk.o2.businessmessages.BusinessMessage.Category

/** Restricts the category filter to available categories; null when nothing was removed. */
class SetupCategoryFilter {
    suspend operator fun invoke(categories: Set<Category>, categoryFilter: Set<Category>): Set<Category>? {
            // Set once any filter entry is missing from categories.
            var someCategoryFilter = false
            val combined = LinkedHashSet<Category>()
            categoryFilter.forEach {
                if (categories.contains(it)) {
                    combined.add(it)
                } else {
                    someCategoryFilter = true
                }
            }
            // With available {A, B}, filter {A, C} gives {A}, while filter {A} or an empty filter
            // gives null.
            return if (someCategoryFilter) combined.toSet() else null
    }
}
