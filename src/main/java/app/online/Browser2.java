/*
 * Opens a URL in the desktop's default browser, logging any failure instead of throwing it.
 */
package app.online;

import java.awt.Component;
import java.awt.Desktop;
import java.net.URI;

import app.log.ErrorLog;

/**
 * Opens web pages in the system's browser.
 */
public final class Browser2 {

    private Browser2() {
    }

    /** Opens the page for the parent component; where no browser can be opened, it is logged. */
    public static void open(String url, Component parent) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            // Covers both a malformed URI and a desktop that cannot browse.
            ErrorLog.log(e);
        }
    }
}
