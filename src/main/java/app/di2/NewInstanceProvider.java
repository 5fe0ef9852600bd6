/*
 * Returns a new LocaleProvider on every get(), with no dependencies. The holder supplies one
 * shared factory instance.
 */
package app.di2;

import dagger.internal.Factory;

import locale.LocaleProvider;

public final class NewInstanceProvider implements Factory {
   @Override
   public final Object get() {
      return new LocaleProvider();
   }

   public static final class NewInstanceHolder {
      public static final NewInstanceProvider INSTANCE = new NewInstanceProvider();
   }
}
