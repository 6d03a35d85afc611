package sk.o2.radost.base.utils

/**
 * Private, memberless implementation of CurrentDayProvider, visible only within this file.
 */
private class CurrentDayProviderImpl : CurrentDayProvider
