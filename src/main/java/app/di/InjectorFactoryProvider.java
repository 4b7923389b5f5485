package app.di;

import injection.InjectorFactory;
import javax.inject.Provider;

/**
 * The five provider classes of AppComponentImpl: each instance holds the component and the index
 * that picks the injector factory it gives.
 */
public abstract class InjectorFactoryProvider implements Provider<InjectorFactory> {
  public final AppComponentImpl component;

  public final int index;

  protected InjectorFactoryProvider(AppComponentImpl component, int index) {
    this.component = component;
    this.index = index;
  }
}
