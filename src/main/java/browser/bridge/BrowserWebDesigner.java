/*
 * Gives a web designer its own browser engine instance, created blank with the object; the
 * constructor takes a bridge, model and window but keeps none of them.
 */
package browser.bridge;

import com.teamdev.jxbrowser.browser.Browser;

import app.webapi.ViewerWindow;
import app.webapi.WebDesigner;
import diagram.data.DataModel;

/**
 * A web designer on the browser engine; its browser has no page until the designer loads one.
 */
class BrowserWebDesigner implements WebDesigner {

    final Browser browser = new Browser();

    BrowserWebDesigner(ViewerBridge bridge, DataModel model, ViewerWindow window) {
    }
}
