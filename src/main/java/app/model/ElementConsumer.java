package app.model;

import diagram.model.DiagramNode;

/**
 * Receives an id together with a group of diagram nodes.
 */
public interface ElementConsumer
    {
    void accept( String targetId, DiagramNode[] others );
    }
