/*
 * Wraps the injected map from ViewModel classes to their providers in a new ViewModelFactoryImpl
 * on each get().
 */
package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import viewmodel.ViewModelFactoryImpl;

public final class ViewModelsProvider implements Factory {
    
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;
    
    public ViewModelsProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        viewModelsProvider = provider;
    }
    
    @Override
    public Object get() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = viewModelsProvider.get();
        // Throws a NullPointerException naming viewModels if the map provider returns null, before
        // the factory is built.
        Intrinsics.checkNotNullParameter(viewModels, "viewModels");
        return new ViewModelFactoryImpl(viewModels);
    }
    
}
