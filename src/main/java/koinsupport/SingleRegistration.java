/*
 * Registers a bean definition in a Koin module as a single, whose instance is created on first
 * lookup and then reused.
 */
package koinsupport;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * What Koin's inline single {} does with a definition: wraps it and indexes it in the module.
 */
public final class SingleRegistration {
    /**
     * The wrapper is indexed under the definition's primary type and returned for further
     * bindings.
     */
    public static SingleInstanceFactory<?> register(BeanDefinition<?> definition, Module module) {
        SingleInstanceFactory<?> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
