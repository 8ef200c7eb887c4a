/*
 * Holds one sample's name and code; SampleLoader creates one for each JSON file it reads.
 */
package samples.loader;

class SimpleSample implements Sample {
  private final String name;
  private final String code;

  public SimpleSample(String name, String code) {
    this.name = name;
    this.code = code;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCode() {
    return code;
  }
}
