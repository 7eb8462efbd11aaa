// Stand-in for Guava's ImmutableList: a read-only list.
package app.model;

import java.util.AbstractList;

public abstract class EntryList extends AbstractList<Object> {
}
