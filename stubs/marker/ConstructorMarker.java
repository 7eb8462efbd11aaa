// Stand-in for Kotlin's DefaultConstructorMarker: selects a constructor overload, carries nothing.
package marker;

public final class ConstructorMarker {
}
