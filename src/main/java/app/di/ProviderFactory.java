/*
 * Supplies a fresh TaskFilterImpl on every get() call, with one shared factory instance kept in
 * InstanceHolder.
 */
package app.di;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<TaskFilterImpl> {
    @Override
    public final TaskFilterImpl get() {
        return new TaskFilterImpl();
    }

    public static final class InstanceHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}
