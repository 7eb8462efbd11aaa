// Stand-in for protobuf-lite's GeneratedMessageLite: a message keeps its default instance per class and answers dynamicMethod.
package app.message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase {
    private static final Map<Class<?>, MessageBase> defaults = new ConcurrentHashMap<>();

    protected static void registerDefaultInstance(Class<?> type, MessageBase instance) {
        defaults.put(type, instance);
    }

    public abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);
}
