// Stand-in for protobuf-lite's empty repeated-field list that messages start from.
package app.message;

public final class DefaultRegistry {
    /**
     * This list accepts additions that every user then sees, while protobuf-lite's shared empty
     * list is immutable.
     */
    public static final ItemList INSTANCE = new ItemList();
}
