package app.di3;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import viewmodel.ViewModelFactoryImpl;

public final class ViewModelFactoryProvider implements va.c_2 {
    public final nb.a_2<Map<Class<? extends ViewModel>, nb.a_2<ViewModel>>> factories;

    public ViewModelFactoryProvider(va.e_2 factories) {
        this.factories = factories;
    }

    /**
     * Builds a new ViewModelFactoryImpl on each call, from the map that factories returns at that
     * moment.
     */
    @Override
    public final Object get() {
        Map<Class<? extends ViewModel>, nb.a_2<ViewModel>> viewModels = factories.get();
        return new ViewModelFactoryImpl(viewModels);
    }
}
