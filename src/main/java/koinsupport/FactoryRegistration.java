/*
 * Registers a bean definition in a Koin module as a factory, which builds a new instance on every
 * lookup.
 */
package koinsupport;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

/**
 * What Koin's inline factory {} does with a definition: wraps it and indexes it in the module.
 */
public final class FactoryRegistration {
    /**
     * indexPrimaryType makes the wrapper reachable through the definition's primary type and
     * qualifier; the wrapper is returned so the caller can add further bindings.
     */
    public static FactoryInstanceFactory<?> register(BeanDefinition<?> definition, Module module) {
        FactoryInstanceFactory<?> factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
