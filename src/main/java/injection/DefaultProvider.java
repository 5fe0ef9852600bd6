/*
 * Supplies a fresh FeatureListBuilder on every get; Holder exposes one shared instance, since the
 * factory keeps no state.
 */
package injection;

import dagger.internal.Factory;

import premium.features.FeatureListBuilder;

public final class DefaultProvider implements Factory {
   @Override
   public final Object get() {
      return new FeatureListBuilder();
   }

   public static final class Holder {
      public static final DefaultProvider INSTANCE = new DefaultProvider();
   }
}
