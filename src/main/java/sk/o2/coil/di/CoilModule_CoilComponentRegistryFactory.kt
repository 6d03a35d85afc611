/*
 * Builds Coil's ComponentRegistry from a set of CoilComponent entries. Each mapper, keyer or
 * fetcher factory is registered with the Java class of its type, and the registry is built after
 * the whole set is walked.
 */
package sk.o2.coil.di

import coil.ComponentRegistry
import dagger.internal.Factory
import dagger.internal.SetFactory
import sk.o2.coil.CoilComponent

class CoilModule_CoilComponentRegistryFactory(
  val componentsProvider: SetFactory<CoilComponent>,
) : Factory<ComponentRegistry> {
  override fun get(): ComponentRegistry {
    val components = componentsProvider.get()
    val builder = ComponentRegistry.Builder()
    for (component in components) {
      when (component) {
        is CoilComponent.MapperEntry<*> -> builder.add(component.mapper, component.type.java)
        is CoilComponent.KeyerEntry<*> -> builder.add(component.keyer, component.type.java)
        is CoilComponent.FetcherFactoryEntry<*> -> builder.add(component.factory, component.type.java)
        // A DummyEntry registers nothing and leaves the builder unchanged.
        CoilComponent.DummyEntry -> Unit
      }
    }
    return builder.build()
  }

  companion object
}
