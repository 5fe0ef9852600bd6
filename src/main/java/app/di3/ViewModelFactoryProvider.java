/*
 * Each get reads the class-to-provider map from the stored provider and wraps it in a new
 * ViewModelFactoryImpl, so nothing is cached in this class. ProfileComponent builds it from its
 * five-entry map.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import viewmodel.ViewModelFactoryImpl;

public final class ViewModelFactoryProvider implements Factory {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factories;

    public ViewModelFactoryProvider(MapProviderFactory factories) {
        this.factories = factories;
    }

    @Override
    public final Object get() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = factories.get();
        return new ViewModelFactoryImpl(viewModels);
    }
}
