/*
 * Gathers one entry point that builds web viewers and designers, supplies the process map's
 * activities, and forwards child-window actions by parent artifact.
 */
package app.webapi;

import java.util.ArrayList;

import com.vp.vpserver.shared.processmap.PmActivityDTO;

import app.account.validation.EnterpriseArchitectureArtifact;
import app.account.validation.ModelElement;
import diagram.data.DataModel;

/**
 * Makes the web viewers and designers of the program and answers their pages: the process map's
 * activities, and the child windows of enterprise-architecture artifacts.
 */
public interface WebViewerFactory {

    WebViewer createViewer(DataModel model, ViewerWindow window, String url, boolean internal);

    WebDesigner createDesigner(DataModel model, ViewerWindow window);

    /** The primary activities of the process map, or null when there is none. */
    ArrayList<PmActivityDTO> getPrimaryActivities();

    ArrayList<PmActivityDTO> getSecondaryActivities();

    /** Connects the two elements on the diagram of their parent artifact. */
    void connectElements(ModelElement source, ModelElement target);

    /**
     * Child windows are reached through their parent artifact, so open, close and closeIfClosable
     * all take that artifact rather than a window.
     */
    void openChildWindow(EnterpriseArchitectureArtifact parent, Runnable openCallback,
            Runnable followUpCallback);

    void closeChildWindow(EnterpriseArchitectureArtifact parent);

    void closeChildWindowIfClosable(EnterpriseArchitectureArtifact parent);
}
