/*
 * Common type for review list entries, such as category headings and field combos.
 */
package sk.o2.ocr.data.model.documentreview

sealed interface DocumentReviewItem
