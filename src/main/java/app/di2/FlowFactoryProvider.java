package app.di2;

import dagger.internal.Factory;

import updates.FlowFactory;

public final class FlowFactoryProvider implements Factory {
    
    /**
     * Holds no state; the shared INSTANCE still returns a new FlowFactory per get().
     */
    @Override
    public Object get() {
        return new FlowFactory();
    }
    
    /**
     * Holds the shared provider instance.
     */
    public static final class InstanceHolder {
        
        public static final FlowFactoryProvider INSTANCE = new FlowFactoryProvider();
        
    }
    
}
