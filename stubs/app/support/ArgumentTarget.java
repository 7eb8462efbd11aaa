// Stand-in for AndroidX SQLite's SupportSQLiteProgram, the target a query binds its arguments to.
package app.support;

public interface ArgumentTarget {
}
