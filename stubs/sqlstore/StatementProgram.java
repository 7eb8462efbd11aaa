// Stand-in for AndroidX SQLite's FrameworkSQLiteProgram: a bind target over the platform's SQLiteProgram.
package sqlstore;

import android.database.sqlite.SQLiteProgram;
import app.support.ArgumentTarget;

public class StatementProgram implements ArgumentTarget {
    public final SQLiteProgram statement;

    public StatementProgram(SQLiteProgram statement) {
        this.statement = statement;
    }
}
