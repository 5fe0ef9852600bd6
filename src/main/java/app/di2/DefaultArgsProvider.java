/*
 * Hands out a new rendezvous channel (capacity zero, senders suspend when no receiver waits) on
 * each get(). The holder keeps one shared factory instance.
 */
package app.di2;

import dagger.internal.Factory;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class DefaultArgsProvider implements Factory {
   @Override
   public final Object get() {
      return ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
   }

   public static final class DefaultArgsHolder {
      public static final DefaultArgsProvider INSTANCE = new DefaultArgsProvider();
   }
}
