package app.di2;

public final class DefaultArgsProvider implements va.c_2 {
   @Override
   public final Object get() {
      // The same fixed arguments are passed on every call; the provider holds no state.
      return aj.u_2.g(0, null, 7);
   }

   public static final class DefaultArgsHolder {
      public static final DefaultArgsProvider INSTANCE = new DefaultArgsProvider();
   }
}
