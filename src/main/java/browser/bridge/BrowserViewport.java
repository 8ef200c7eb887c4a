/*
 * Reports the width and height of an embedded browser's window by evaluating JavaScript in its
 * main frame, and runs UI work directly or through the Swing event queue depending on the owning
 * viewer's readiness. Both size getters go through ViewerBridge.evaluateScript and return -1 when
 * there is no browser, no main frame, or a result that is not a Number.
 */
package browser.bridge;

import com.teamdev.jxbrowser.browser.Browser;

import javax.swing.SwingUtilities;

import app.core.ApplicationContext;
import app.webapi.Viewport;

class BrowserViewport implements Viewport {

    protected final ApplicationContext context;
    protected final BrowserWebViewer viewer;
    protected final Browser browser;

    public BrowserViewport(ApplicationContext context, BrowserWebViewer viewer,
                           Browser browser) {
        this.context = context;
        this.viewer = viewer;
        this.browser = browser;
    }

    @Override
    public double getViewportWidth() {
        if (browser != null) {
            Object evaluationResult = ViewerBridge.evaluateScript(browser,
                    "window.innerWidth");
            if (evaluationResult instanceof Number) {
                return ((Number) evaluationResult).doubleValue();
            }
        }
        return -1;
    }

    @Override
    public double getViewportHeight() {
        if (browser != null) {
            Object evaluationResult = ViewerBridge.evaluateScript(browser,
                    "window.innerHeight");
            if (evaluationResult instanceof Number) {
                return ((Number) evaluationResult).doubleValue();
            }
        }
        return -1;
    }

    private boolean isUiReady() {
        return viewer.isUiReady();
    }

    /**
     * Runs r at once on the calling thread when the viewer reports its UI ready; otherwise it
     * queues r with SwingUtilities.invokeLater, so it runs later on the event dispatch thread.
     */
    protected void invokeOnUi(final Runnable r) {
        if (isUiReady()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }
}
