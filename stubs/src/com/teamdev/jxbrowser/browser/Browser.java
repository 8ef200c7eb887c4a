package com.teamdev.jxbrowser.browser;

import java.util.Optional;

import com.teamdev.jxbrowser.frame.Frame;

/**
 * Stands in for JxBrowser's Browser (a commercial browser engine, not on Maven Central): a browser
 * shows the page it loaded in its main frame, and has no frame before it has loaded one.
 */
public class Browser {

    private Frame mainFrame;

    /** Loads the page of the address into a new main frame. */
    public void loadUrl(String url) {
        mainFrame = new Frame(url);
    }

    public Optional<Frame> mainFrame() {
        return Optional.ofNullable(mainFrame);
    }
}
