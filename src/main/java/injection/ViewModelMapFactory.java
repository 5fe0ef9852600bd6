/*
 * Turns a provider of the ViewModel-class-to-provider map into a new ViewModelFactoryImpl on each
 * get, after Intrinsics.checkNotNullParameter throws on a null map.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.ViewModelFactoryImpl;

import java.util.Map;

public final class ViewModelMapFactory implements Factory {
   public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

   public ViewModelMapFactory(MapProviderFactory viewModelsProvider) {
      this.viewModelsProvider = viewModelsProvider;
   }

   @Override
   public final Object get() {
      Map viewModels = this.viewModelsProvider.get();
      Intrinsics.checkNotNullParameter(viewModels, "viewModels");
      return new ViewModelFactoryImpl(viewModels);
   }
}
