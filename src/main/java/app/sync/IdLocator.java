/*
 * A Locator that carries only an entry's key, which may be null; FactoryBase uses it for reloads.
 */
package app.sync;

/**
 * Locates an entry by its key in the store.
 */
public class IdLocator implements Locator {
    private final Integer id;

    public IdLocator(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
