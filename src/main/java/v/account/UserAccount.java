/*
 * Loads the account from a properties file once, at construction, and answers every question from
 * that snapshot: the token, service variables by name, and whether requests need a captcha.
 * getAccountFile chooses the file from a system property or the user's home, and the constructor
 * reads it. A read failure is logged rather than thrown, which leaves the properties empty and so
 * the account signed out. Later edits to the file are not seen by an existing object.
 */
package v.account;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import app.log.ErrorLog;

/**
 * The account signed in to the program's online services: its token and the variables the
 * services give it (such as VITE_SUPABASE_FUNCTIONS_URL). The account is kept in the account
 * file, a properties file with the token under "token" and each variable under its own name.
 */
public class UserAccount {

    /** The system property that names the account file. */
    public static final String FILE_PROPERTY = "app.account.file";

    private final Properties properties = new Properties();

    /** Reads the account kept in the file; a missing file is an account not signed in. */
    public UserAccount(File file) {
        // A missing path or a folder skips loading, so every lookup then returns null and the
        // account counts as signed out.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                ErrorLog.log(e);
            }
        }
    }

    /**
     * The account file: the one the system property names, else account.properties in the
     * folder .diagram-modeller of the user's home.
     */
    public static File getAccountFile() {
        String path = System.getProperty(FILE_PROPERTY);
        return path != null ? new File(path)
                : new File(new File(System.getProperty("user.home"), ".diagram-modeller"),
                        "account.properties");
    }

    /** The token that signs the account's requests, or null when not signed in. */
    public String getToken() {
        return properties.getProperty("token");
    }

    public boolean isLoggedIn() {
        return getToken() != null;
    }

    /** The values of the named variables; a variable the account lacks is left out. */
    public Map<String, String> getVariables(List<String> names) {
        Map<String, String> variables = new HashMap<>();
        for (String name : names) {
            String value = properties.getProperty(name);
            // Properties gives null for a missing key, which is how absent variables are left out
            // of the map.
            if (value != null) {
                variables.put(name, value);
            }
        }
        return variables;
    }

    /**
     * Whether the account's requests need a passed captcha in place of its token: as the account
     * file says under "verificationRequired", else whenever the account is not signed in.
     */
    public boolean isVerificationRequired() {
        // The default is the text of the negated login state, so with no entry a signed-out
        // account gives true and a signed-in one false; an entry other than "true" in any letter
        // case parses to false.
        return Boolean.parseBoolean(properties.getProperty("verificationRequired",
                Boolean.toString(!isLoggedIn())));
    }
}
