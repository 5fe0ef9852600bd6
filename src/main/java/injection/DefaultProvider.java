package injection;

import premium.features.FeatureListBuilder;

/**
 * Each get returns a new FeatureListBuilder; Holder shares one provider.
 */
public final class DefaultProvider implements va.c_2 {
   @Override
   public final Object get() {
      return new FeatureListBuilder();
   }

   public static final class Holder {
      public static final DefaultProvider INSTANCE = new DefaultProvider();
   }
}
