package v.plantuml;

import samples.loader.Sample;

/**
 * Interface for listening to sample selection events.
 */
public interface SampleListener {
    /**
     * Called on every click, including a repeated click on the current tile.
     */
    void onSelect(Sample sample);
}
