/*
 * Maps Status objects to rows of UxUserStoryStatus over the context's one connection. Reads go
 * through select, which binds any values, runs the query and builds a new Status for each row, so
 * a result never shares objects with an earlier read. Writes go through write, which binds all ten
 * values in one fixed order for both the insert and the update. Every SQLException is rethrown as
 * IllegalStateException, so callers get unchecked failures.
 */
package app.schema;

import java.awt.Color;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The statuses of the store, read from and written to its UxUserStoryStatus rows. Each read gives
 * new Status objects; a change reaches the store through update.
 */
public class StatusTable {
    /**
     * The column order here is the order that select reads by index, 1 to 10; changing one means
     * changing the other.
     */
    private static final String SELECT = "select Id, VpId, Name, Description, BgColor, FgColor, AllConfirmationsCompleted, ReadOnlyExceptConfirmations, ReadOnly, ListIndex from UxUserStoryStatus";

    private final Connection connection;

    /**
     * Package-private, so only code in app.schema, such as ModelContext, makes a table for its
     * connection.
     */
    StatusTable(Connection connection) {
        this.connection = connection;
    }

    public Status findByKey(Integer key) {
        Status[] found = select(SELECT + " where VpId = ?", key);
        // Returns the first matching row, or null when no row matches.
        return found.length == 0 ? null : found[0];
    }

    public Status findByStatusId(Integer id) {
        Status[] found = select(SELECT + " where Id = ?", id);
        return found.length == 0 ? null : found[0];
    }

    /** All statuses, in list order. */
    public Status[] toArray() {
        return select(SELECT + " order by ListIndex");
    }

    public int size() {
        // Runs the full query and counts the result, so each call reads every row.
        return toArray().length;
    }

    /** Stores a new status; one without a key gets the key the store gives its row. */
    public void add(Status status) {
        write("insert into UxUserStoryStatus (Id, Name, Description, BgColor, FgColor, AllConfirmationsCompleted, ReadOnlyExceptConfirmations, ReadOnly, ListIndex, VpId) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", status);
        // The key is read back only when the status had none, using SQLite's last_insert_rowid(),
        // which gives the rowid of this connection's most recent insert.
        if (status.getKey() == null) {
            try (Statement statement = connection.createStatement();
                    ResultSet rs = statement.executeQuery("select last_insert_rowid()")) {
                rs.next();
                status.setKey(rs.getInt(1));
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void update(Status status) {
        write("update UxUserStoryStatus set Id = ?, Name = ?, Description = ?, BgColor = ?, FgColor = ?, AllConfirmationsCompleted = ?, ReadOnlyExceptConfirmations = ?, ReadOnly = ?, ListIndex = ? where VpId = ?", status);
    }

    // Both statements take the values in the same order, the key last.
    private void write(String sql, Status status) {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            // setObject lets a null id be stored as NULL, which setInt could not take.
            statement.setObject(1, status.getId());
            statement.setString(2, status.getName());
            statement.setString(3, status.getDescription());
            // A colour is stored as the int that getRGB packs it into; with no colour the column
            // gets NULL.
            statement.setObject(4, status.getBgColor() == null ? null : Integer.valueOf(status.getBgColor().getRGB()));
            statement.setObject(5, status.getFgColor() == null ? null : Integer.valueOf(status.getFgColor().getRGB()));
            statement.setBoolean(6, status.isAllConfirmationCompleted());
            statement.setBoolean(7, status.isReadOnlyExceptConfirmation());
            statement.setBoolean(8, status.isReadOnly());
            statement.setInt(9, status.getOrder());
            statement.setObject(10, status.getKey());
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private Status[] select(String sql, Object... values) {
        List<Status> found = new ArrayList<>();
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters count from 1, hence i + 1; a call with no values, as toArray
                // makes, binds nothing.
                statement.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    // The Id is checked with getObject first because getInt gives 0 for NULL and a
                    // null id must stay null; VpId is read with getInt directly.
                    found.add(new Status(rs.getObject(1) == null ? null : Integer.valueOf(rs.getInt(1)), Integer.valueOf(rs.getInt(2)), rs.getString(3), rs.getString(4), color(rs, 5), color(rs, 6), rs.getBoolean(7), rs.getBoolean(8), rs.getBoolean(9), rs.getInt(10)));
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return found.toArray(new Status[0]);
    }

    private static Color color(ResultSet rs, int column) throws SQLException {
        // Uses the same NULL check as the Id, so a missing colour comes back as null and not as
        // new Color(0), which is black.
        return rs.getObject(column) == null ? null : new Color(rs.getInt(column));
    }
}
