package browser.bridge;

import com.teamdev.jxbrowser.browser.Browser;

import javax.swing.SwingUtilities;

import app.core.ApplicationContext;
import app.webapi.Viewport;

class BrowserViewport implements Viewport {

    protected final ApplicationContext engine;
    protected final BrowserWebViewer state;
    protected final Browser browser;

    public BrowserViewport(ApplicationContext engine, BrowserWebViewer state,
                           Browser browser) {
        this.engine = engine;
        this.state = state;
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
        return state.isUiReady();
    }

    protected void invokeOnUi(final Runnable r) {
        if (isUiReady()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }
}
