package app.core;

import app.processmap.ProcessMapService;

/** The extension through which a plug-in serves the process map; looked up in the registry. */
public interface ProcessMapExtension extends ProcessMapService {
}
