package app.account.validation;

/**
 * The project's model repository as the icon providers take it; SkinParams is the one.
 */
public interface ModelRepository {
}
