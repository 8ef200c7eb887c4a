/*
 * Gives a web viewer its own browser and starts loading the given address in the constructor;
 * isUiReady then reports whether a main frame exists yet.
 */
package browser.bridge;

import com.teamdev.jxbrowser.browser.Browser;

import app.webapi.ViewerWindow;
import app.webapi.WebViewer;
import diagram.data.DataModel;

/**
 * A web viewer on the browser engine: its browser loads the viewer's address.
 */
class BrowserWebViewer implements WebViewer {

    final Browser browser = new Browser();

    BrowserWebViewer(ViewerBridge bridge, DataModel model, ViewerWindow window, String url,
                     boolean internal) {
        browser.loadUrl(url);
    }

    /** The viewer's page is loaded into the browser's main frame. */
    boolean isUiReady() {
        // Only the main frame's presence is tested, not whether its page has finished loading.
        return browser.mainFrame().isPresent();
    }
}
