/*
 * The scope of one import, acting as its own id resolver, which returns every server id exactly as
 * it comes in.
 */
package app.sync;

/**
 * One import from the team server into a store.
 */
public class ImportContext implements Scope {
    public ImportContext getIdResolver() {
        return this;
    }

    /**
     * The id here of the server's id of the kind the code names. The server's ids are kept as
     * they are.
     */
    public Integer resolve(String code, Integer id, ValueBase ref, ImportContext context) {
        return id;
    }
}
