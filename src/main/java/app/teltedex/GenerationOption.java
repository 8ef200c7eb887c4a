/*
 * Pairs a display label with an option code, plus an optional icon that the renderers show.
 */
package app.teltedex;

import javax.swing.Icon;

/**
 * One choice of a viewpoint, level or C4 diagram: its label and the option code that the
 * generation takes as its command.
 */
class GenerationOption {
    final String label;
    final String code;
    Icon icon;

    GenerationOption(String label, String code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Sets the icon on this same option and returns it, so the call can chain right after
     * construction.
     */
    GenerationOption withIcon(Icon icon) {
        this.icon = icon;
        return this;
    }
}
