/*
 * Checks that the store opened for a new, empty project already holds the whole schema. It counts
 * the SQLite tables whose names start with Ux and expects 25.
 */
package app.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import diagram.data.DataModel;

class ModelContextTest {

    @Test
    void aFreshStoreHasEveryTableOfTheSchema() throws Exception {
        try (Statement statement = ModelContext.forProject(new DataModel()).connection.createStatement();
                ResultSet rs = statement.executeQuery("select count(*) from sqlite_master where type = 'table' and name like 'Ux%'")) {
            assertEquals(25, rs.getInt(1));
        }
    }
}
