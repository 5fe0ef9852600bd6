package injection;

import androidx.lifecycle.ViewModel;

import app.ui.k_2;

import factory.ViewModelFactoryImpl;

import java.util.Map;

/**
 * Reads the map on each get and wraps it in a new ViewModelFactoryImpl.
 */
public final class ViewModelMapFactory implements va.c_2 {
   public final nb.a_2<Map<Class<? extends ViewModel>, nb.a_2<ViewModel>>> viewModelsProvider;

   public ViewModelMapFactory(va.e_2 viewModelsProvider) {
      this.viewModelsProvider = viewModelsProvider;
   }

   @Override
   public final Object get() {
      Map viewModels = this.viewModelsProvider.get();
      k_2.f("viewModels", viewModels);
      return new ViewModelFactoryImpl(viewModels);
   }
}
