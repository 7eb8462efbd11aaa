// Stand-in for Firebase components' ComponentContainer: looks up a dependency by its class.
package inject;

public interface Container {
    Object get(Class<?> type);
}
