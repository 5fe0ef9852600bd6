package app.di2;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import factories.ViewModelFactory;

public final class ViewModelsProvider implements va.c_2 {
    
    public final nb.a_2<Map<Class<? extends ViewModel>, nb.a_2<ViewModel>>> viewModelsProvider;
    
    public ViewModelsProvider(nb.a_2<Map<Class<? extends ViewModel>, nb.a_2<ViewModel>>> provider) {
        viewModelsProvider = provider;
    }
    
    /**
     * Builds a new ViewModelFactory each call; the map holds a provider per view model class, not
     * instances.
     */
    @Override
    public Object get() {
        Map<Class<? extends ViewModel>, nb.a_2<ViewModel>> viewModels = viewModelsProvider.get();
        bc.k_2.f("viewModels", viewModels);
        return new ViewModelFactory(viewModels);
    }
    
}
