/*
 * Turns a map from view model class to provider into a ViewModelFactoryImpl.
 */
package app.sync.di;

import androidx.lifecycle.ViewModel;

import viewmodel.ViewModelFactoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.MapProviderFactory;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactoryImpl> {
    @Override
    public final ViewModelFactoryImpl get() {
        // Builds a new factory instance whenever it is called.
        return new ViewModelFactoryImpl(viewModels.get());
    }

    public ViewModelFactoryProvider(MapProviderFactory viewModels) {
        this.viewModels = viewModels;
    }

    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModels;
}
