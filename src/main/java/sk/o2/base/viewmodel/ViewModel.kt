package sk.o2.base.viewmodel

import sk.o2.scoped.Scoped

/**
 * Tag interface for view models.
 *
 * No requirements for implementer, other than being a [Scoped].
 */
interface ViewModel : Scoped
