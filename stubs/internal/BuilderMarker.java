// Stand-in for protobuf-lite's ExtensionRegistryLite, which ExtraOptions takes only to pick its constructor.
package internal;

public final class BuilderMarker {
}
