/*
 * Adapts an Android SQLiteStatement to SqliteStatementContract, passing it to the program-wrapper
 * base class and also keeping it here for the insert and update calls.
 */
package app.database;

import android.database.sqlite.SQLiteStatement;
import app.sqlite.SqliteStatementContract;

/**
 * Wraps [SQLiteStatement] to implement [SqliteStatementContract].
 */
public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SqliteStatementContract {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(final SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    /**
     * Returns the number of rows changed by an UPDATE or DELETE statement.
     */
    public int executeUpdate() {
        return statement.executeUpdateDelete();
    }
}
