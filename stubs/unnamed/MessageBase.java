// Stand-in for protobuf-lite's GeneratedMessageLite: the generated method dispatch and the
// registry of default instances.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase {
    private static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, MessageBase argument);

    public static void registerDefaultInstance(Class<?> type, MessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }
}
