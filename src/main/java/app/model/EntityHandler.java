/*
 * Contract for the class-diagram leaf handlers: return true when the leaf was taken, false to pass
 * it to the next handler.
 */
package app.model;

import net.sourceforge.plantuml.abel.Entity;

interface EntityHandler
    {

    public boolean handle( Entity leaf, Entity parent );
    }
