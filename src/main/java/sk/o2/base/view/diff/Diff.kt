package sk.o2.base.view.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * What [ListDiffer] hands back for a new list: the list, the changes against the previous one
 * (null when there was nothing to compare with), and whether the same list came back ([skip]).
 */
data class Diff<T>(
    val newList: List<T>,
    val result: DiffUtil.DiffResult?,
    val skip: Boolean,
)
