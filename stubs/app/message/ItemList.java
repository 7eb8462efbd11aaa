// Stand-in for protobuf-lite's ProtobufList: a repeated field's list.
package app.message;

import java.util.ArrayList;

public class ItemList extends ArrayList<Object> {
}
