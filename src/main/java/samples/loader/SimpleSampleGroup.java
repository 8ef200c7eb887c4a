/*
 * Gathers samples under one group name. SampleLoader adds samples through addSample, and
 * getSamples returns a new array in insertion order on each call.
 */
package samples.loader;

import java.util.ArrayList;
import java.util.List;

class SimpleSampleGroup implements SampleGroup {
  private final String name;

  public SimpleSampleGroup(String name) {
    this.name = name;
  }

  private final List<Sample> samples = new ArrayList<>();

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Sample[] getSamples() {
    return samples.toArray(new Sample[samples.size()]);
  }

  public void addSample(Sample sample) {
    samples.add(sample);
  }
}
