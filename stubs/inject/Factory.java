// Stand-in for Firebase components' ComponentFactory: builds a component from the container.
package inject;

public interface Factory {
    Object create(Container container);
}
