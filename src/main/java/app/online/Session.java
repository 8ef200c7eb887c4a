package app.online;

import v.account.UserAccount;

/**
 * The user's session with the program's online services.
 */
public final class Session {

    private static final Session INSTANCE = new Session();

    private Session() {
    }

    public static Session getInstance() {
        return INSTANCE;
    }

    /** The signed-in account, as the account file holds it now. */
    public UserAccount getAccount() {
        return new UserAccount(UserAccount.getAccountFile());
    }

    /** The settings of the session's account. */
    public UserAccount getConfig() {
        return getAccount();
    }
}
