/*
 * Reflection task that writes two successive values into the AdIdMessage inside the shared
 * builder: first a fixed placeholder, then a string returned once by a static method invoked
 * through reflection and cached in a volatile static. Before each write the builder is copied if
 * it has already been built, so instances built earlier are not changed.
 */
package ads.internal.glue;

import java.lang.reflect.InvocationTargetException;

public final class AdIdSetter extends ReflectionTask {
    public static volatile String cachedId = null;
    public static final Object lock = new Object();

    public AdIdSetter(TaskEnvironment environment, SignalRecord record, int i) {
        super(environment, "ZhDCYxrCMcgSZPuGcM9wAQ/lryfELH/hwoSWjI7UgCmBL/U4jm1j8231unJQcN7G", "Tx6BN+D/YHy1QRF0a4sTUKKvc/7PTkfUYoCdGLIghAs=", record, i, 1);
    }

    @Override
    public final void performCall() throws IllegalAccessException, InvocationTargetException {
        MessageBuilderBase lockedBuilder;
        MessageBuilderBase currentBuilder = this.builder;
        // isBuilt is cleared after copyOnWrite so that later writes in this call skip the copy.
        if (currentBuilder.isBuilt) {
            currentBuilder.copyOnWrite();
            currentBuilder.isBuilt = false;
        }
        AdIdMessage.setValue((AdIdMessage) currentBuilder.instance, "E");
        // The value is resolved once through reflection and shared by all instances.
        if (cachedId == null) {
            // Double-checked locking: the volatile read outside the lock avoids locking once the
            // id is cached, and the re-check inside ensures the reflective call runs at most once
            // across threads.
            synchronized (lock) {
                if (cachedId == null) {
                    cachedId = (String) method.invoke(null);
                }
            }
        }
        // The final write runs under the builder's monitor and checks isBuilt again, since the
        // builder may have been built after the first write.
        synchronized (this.builder) {
            lockedBuilder = this.builder;
            String str = cachedId;
            if (lockedBuilder.isBuilt) {
                lockedBuilder.copyOnWrite();
                lockedBuilder.isBuilt = false;
            }
            AdIdMessage.setValue((AdIdMessage) lockedBuilder.instance, str);
        }
    }
}
