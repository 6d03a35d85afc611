/*
 * Declares a Dagger Factory typed to EsimChangeDao, reached through get().
 */
package sk.o2.radost

import dagger.internal.Factory

class EsimChangeDao_Factory : Factory<EsimChangeDao> {
    override fun get(): EsimChangeDao = throw NullPointerException()

    companion object
}
