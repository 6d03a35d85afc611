package sk.o2.radost.base.utils

/**
 * Empty interface declaring no members; implementations give callers nothing to invoke through it.
 */
interface CurrentDayProvider
