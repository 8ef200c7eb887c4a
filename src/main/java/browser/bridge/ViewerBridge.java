/*
 * Serves as the factory that creates browser-backed viewers and designers, and routes requests
 * about the child windows of an enterprise architecture artifact to the matching workbench window.
 * Each window request reads the parent's type id and subtype and picks the first matching window
 * kind. It then looks up the artifact's diagram, finds its window through the workbench window
 * manager, and calls the method only if that window implements the kind's interface. Process map
 * activity queries go to the first registered process map extension. Static helpers run or
 * evaluate JavaScript in a browser's main frame and build script and URL fragments.
 */
package browser.bridge;

import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.frame.Frame;
import com.vp.vpserver.shared.processmap.PmActivityDTO;

import java.util.ArrayList;
import java.util.HashSet;

import app.config.Features;
import app.core.ApplicationContext;
import app.core.ProcessMapExtension;
import diagram.data.DataModel;
import app.diagram.DiagramLookup;
import app.diagram.DiagramModel;
import app.lookup.ArtifactLookup;
import app.account.validation.EnterpriseArchitectureArtifact;
import app.account.validation.ModelElement;
import app.processmap.ProcessMapService;
import app.webapi.CallbackWindow;
import app.webapi.LinkWindow;
import app.webapi.MapWindow;
import app.webapi.TraceWindow;
import app.webapi.ViewerMode;
import app.webapi.ViewerWindow;
import app.webapi.WebDesigner;
import app.webapi.WebViewer;
import app.webapi.WebViewerFactory;
import app.window.DiagramWindow;

public class ViewerBridge implements WebViewerFactory {

    final HashSet<String> knownNames = new HashSet<>();
    /**
     * Supplies the extension registry used for process map lookups and the workbench window
     * manager used by every child-window method.
     */
    final ApplicationContext context;

    public ViewerBridge(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public WebViewer createViewer(DataModel model, ViewerWindow window, String url, boolean internal) {
        // Each viewer gets this bridge as its first argument, together with the model, window, URL
        // and internal flag.
        return new BrowserWebViewer(this, model, window, url, internal);
    }

    @Override
    public WebDesigner createDesigner(DataModel model, ViewerWindow window) {
        return new BrowserWebDesigner(this, model, window);
    }

    @Override
    public ArrayList<PmActivityDTO> getPrimaryActivities() {
        // Returns null, not an empty list, when no process map extension is registered, so callers
        // must check for null.
        ProcessMapService pmSvc = findProcessMap();
        if (pmSvc != null)
            return pmSvc.getPrimaryActivities();
        return null;
    }

    @Override
    public ArrayList<PmActivityDTO> getSecondaryActivities() {
        ProcessMapService pmSvc = findProcessMap();
        if (pmSvc != null)
            return pmSvc.getSecondaryActivities();
        return null;
    }

    /**
     * Looks up registered implementations under the ProcessMapExtension key and casts the array to
     * ProcessMapService[]. Only the first entry is used, and a null or empty array yields null.
     */
    private ProcessMapService findProcessMap() {
        ProcessMapService[] pmApis =
                (ProcessMapService[]) context.getExtensionManager().getRegistry()
                        .lookup(ProcessMapExtension.class);
        if (pmApis != null && pmApis.length > 0)
            return pmApis[0];
        return null;
    }

    @Override
    public void connectElements(ModelElement source, ModelElement target) {
        // Null endpoints are ignored silently. The window is chosen from the source's parent
        // artifact alone, and the target is passed through unchecked.
        if (source == null || target == null)
            return;
        EnterpriseArchitectureArtifact parent = ArtifactLookup.findParentArtifact(source);
        if (parent == null)
            return;
        int parentType = parent.getTypeId();
        String parentSubType = parent.getSubType();
        // Kinds are tested in the order link, map, trace, and the first match wins. An artifact
        // that matches none of them causes nothing to happen.
        if (EnterpriseArchitectureArtifact.isLinkWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            // Uses the same findWindow(diagram, true, true) call as openChildWindow, whereas the
            // close methods pass false as the second argument.
            DiagramWindow taskWindow = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, true, true);
            // If the found window is null or not a LinkWindow, the request is dropped without
            // error. The same applies to the map and trace branches below.
            if (taskWindow instanceof LinkWindow)
                ((LinkWindow) taskWindow).connectElements(source, target);
        } else if (EnterpriseArchitectureArtifact.isMapWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow taskWindow = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, true, true);
            if (taskWindow instanceof MapWindow)
                ((MapWindow) taskWindow).connectElements(source, target);
        } else if (EnterpriseArchitectureArtifact.isTraceWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow taskWindow = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, true, true);
            if (taskWindow instanceof TraceWindow)
                ((TraceWindow) taskWindow).connectElements(source, target);
        }
    }

    @Override
    public void openChildWindow(EnterpriseArchitectureArtifact parent,
                                Runnable openCallback,
                                Runnable followUpCallback) {
        // parent must be non-null, because its type id is read before any check.
        int parentType = parent.getTypeId();
        String parentSubType = parent.getSubType();
        // Because the callback check comes first, it takes precedence over the link, map and trace
        // checks for any artifact that passes it.
        if (EnterpriseArchitectureArtifact.isCallbackWindowKind(parentType, parentSubType, false)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, true, true);
            // Both callbacks are handed to the window unchanged. When no matching window is found,
            // neither callback is ever run.
            if (win instanceof CallbackWindow)
                ((CallbackWindow) win).show(openCallback, followUpCallback);
        } else if (EnterpriseArchitectureArtifact.isLinkWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, true, true);
            if (win instanceof LinkWindow)
                ((LinkWindow) win).show(openCallback, followUpCallback);
        } else if (EnterpriseArchitectureArtifact.isMapWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, true, true);
            if (win instanceof MapWindow)
                ((MapWindow) win).show(openCallback, followUpCallback);
        } else if (EnterpriseArchitectureArtifact.isTraceWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, true, true);
            if (win instanceof TraceWindow)
                ((TraceWindow) win).show(openCallback, followUpCallback);
        }
    }

    /**
     * Closes the child window of the specified parent artifact
     */
    @Override
    public void closeChildWindow(EnterpriseArchitectureArtifact parent) {
        int parentType = parent.getTypeId();
        String parentSubType = parent.getSubType();
        if (EnterpriseArchitectureArtifact.isCallbackWindowKind(parentType, parentSubType, false)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            // Passes false as the second findWindow argument, unlike the open and connect methods,
            // which pass true.
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, false, true);
            if (win instanceof CallbackWindow)
                ((CallbackWindow) win).close();
        } else if (EnterpriseArchitectureArtifact.isLinkWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, false, true);
            if (win instanceof LinkWindow)
                ((LinkWindow) win).close();
        } else if (EnterpriseArchitectureArtifact.isMapWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, false, true);
            if (win instanceof MapWindow)
                ((MapWindow) win).close();
        } else if (EnterpriseArchitectureArtifact.isTraceWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, false, true);
            if (win instanceof TraceWindow)
                ((TraceWindow) win).close();
        }
    }

    /**
     * Closes the child window of the specified parent artifact if it can be closed
     */
    @Override
    public void closeChildWindowIfClosable(EnterpriseArchitectureArtifact parent) {
        int parentType = parent.getTypeId();
        String parentSubType = parent.getSubType();
        // Matching the callback kind first keeps such artifacts out of the later branches, so a
        // callback-kind artifact is never passed to closeIfClosable, even if it would also pass a
        // later check.
        if (EnterpriseArchitectureArtifact.isCallbackWindowKind(parentType, parentSubType, false)) {
            // callback windows are left as they are
        } else if (EnterpriseArchitectureArtifact.isLinkWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, false, true);
            // Leaves the decision to close to the window itself, whereas closeChildWindow calls
            // close unconditionally.
            if (win instanceof LinkWindow)
                ((LinkWindow) win).closeIfClosable();
        } else if (EnterpriseArchitectureArtifact.isMapWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, false, true);
            if (win instanceof MapWindow)
                ((MapWindow) win).closeIfClosable();
        } else if (EnterpriseArchitectureArtifact.isTraceWindowKind(parentType, parentSubType)) {
            DiagramModel diagram = DiagramLookup.findDiagram(parent);
            if (diagram == null)
                return;
            DiagramWindow win = this.context.getWorkbench().getWindowManager()
                    .findWindow(diagram, false, true);
            if (win instanceof TraceWindow)
                ((TraceWindow) win).closeIfClosable();
        }
    }

    /**
     * Runs the script in the main frame and discards any result. When the browser has no main
     * frame, the script is skipped without error.
     */
    public static void executeScript(Browser browser, String script) {
        Frame frame = browser.mainFrame().orElse(null);
        if (frame != null) {
            frame.executeJavaScript(script);
        }
    }

    /**
     * Returns whatever executeJavaScript yields for the main frame, or null when there is no main
     * frame. BrowserViewport uses the result only if it is a Number.
     */
    public static Object evaluateScript(Browser browser, String script) {
        Frame frame = browser.mainFrame().orElse(null);
        if (frame != null) {
            return frame.executeJavaScript(script);
        }
        return null;
    }

    /**
     * Builds a JavaScript array literal by joining entries with ", ". For example, {"a","b"} gives
     * "['a', 'b']" with enquote and "[a, b]" without it. A null or empty array gives "[]".
     */
    protected static String toJsArray(String[] entries, boolean enquote) {
        String joined = "";
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                if (i > 0)
                    joined += ", ";
                if (enquote)
                    joined += "'" + entries[i] + "'";
                else
                    joined += entries[i];
            }
        }
        return "[" + joined + "]";
    }

    /**
     * Normalises the viewer-mode flag in a URL so that at most the chosen flag remains. With
     * processClientSupport on and mode ProcessClient, "x?id=1&viewer" loses "&viewer" and gains
     * "&processclient". With support on and any mode other than Viewer or ProcessClient, both
     * flags are stripped and none is added. With support off, "&viewer" is always the chosen flag.
     */
    private static String applyViewerParam(String url,
                                           ViewerMode mode) {
        String viewerParam;
        if (Features.processClientSupport && ViewerMode.Viewer != mode) {
            if (ViewerMode.ProcessClient == mode)
                viewerParam = "&processclient";
            else
                viewerParam = null;
        } else
            viewerParam = "&viewer";
        // Every known flag other than the chosen one is removed wherever it appears, since replace
        // removes all occurrences.
        HashSet<String> viewerUrlParts = new HashSet<>();
        viewerUrlParts.add("&viewer");
        viewerUrlParts.add("&processclient");
        for (String part : viewerUrlParts) {
            if (part.equals(viewerParam))
                continue;
            url = url.replace(part, "");
        }
        // The flag is appended only if absent, so running the method a second time on its own
        // output returns the same URL.
        if (viewerParam != null && !url.contains(viewerParam))
            url += viewerParam;
        return url;
    }
}
