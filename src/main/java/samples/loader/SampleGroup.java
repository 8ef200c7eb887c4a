/*
 * Names a group of samples and returns its samples as an array.
 */
package samples.loader;

public interface SampleGroup {
  String getName();

  Sample[] getSamples();
}
