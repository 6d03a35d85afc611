package sk.o2.stories.ui

import sk.o2.url.Url

/**
 * Index prefix keeps the same URL at two positions distinct, e.g. index 2 and "a.mp4" give
 * "2_a.mp4".
 */
fun buildCacheKey(index: Int, url: Url) = "${index}_${url.value}"
