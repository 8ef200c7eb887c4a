/*
 * Gives each project one in-memory SQLite database, opened and filled with the schema on the first
 * request and reused after that. The constructor runs every statement of
 * DatabaseSchema.createStatements in order on one Statement. It then wraps the connection in the
 * StatusTable that callers reach through getStatuses.
 */
package app.schema;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.WeakHashMap;

import diagram.data.DataModel;

/**
 * The local user-story store of a project: a SQLite database made by
 * DatabaseSchema.createStatements. The project is not saved, so its store is kept in memory for
 * as long as the project is open.
 */
public class ModelContext {
    /**
     * Weak keys: once the project is no longer reachable elsewhere, its entry, and with it this
     * reference to the context, can be dropped.
     */
    private static final Map<DataModel, ModelContext> STORES = new WeakHashMap<>();

    final Connection connection;
    private final StatusTable statuses;

    private ModelContext(String url) throws SQLException {
        connection = DriverManager.getConnection(url);
        try (Statement statement = connection.createStatement()) {
            for (String sql : DatabaseSchema.createStatements) {
                statement.executeUpdate(sql);
            }
        }
        statuses = new StatusTable(connection);
    }

    /** The store of the project, made on first use. */
    public static synchronized ModelContext forProject(DataModel project) {
        ModelContext context = STORES.get(project);
        if (context == null) {
            try {
                // In SQLite each connection to :memory: has a database of its own, so this
                // context's data lives only in this connection.
                context = new ModelContext("jdbc:sqlite::memory:");
            } catch (SQLException e) {
                throw new IllegalStateException("The user-story store cannot be opened", e);
            }
            STORES.put(project, context);
        }
        return context;
    }

    public StatusTable getStatuses() {
        return statuses;
    }
}
