package app.di2;

import dagger.internal.Factory;

import kotlin.Pair;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowFactoryProvider implements Factory {
    
    /**
     * Holds no state; the shared INSTANCE returns a new full-sync state (the server's last commands:
     * full sync, upload of the whole database; none yet) per get().
     */
    @Override
    public Object get() {
        return StateFlowKt.MutableStateFlow(new Pair<>(false, false));
    }
    
    /**
     * Holds the shared provider instance.
     */
    public static final class InstanceHolder {
        
        public static final FlowFactoryProvider INSTANCE = new FlowFactoryProvider();
        
    }
    
}
