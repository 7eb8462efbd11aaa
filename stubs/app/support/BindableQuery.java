// Stand-in for AndroidX SQLite's SupportSQLiteQuery: a query's SQL and the binding of its arguments.
package app.support;

public interface BindableQuery {
    String getSql();

    void bindTo(ArgumentTarget target);
}
