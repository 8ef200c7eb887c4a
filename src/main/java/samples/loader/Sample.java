/*
 * Exposes the name and code read from one sample file.
 */
package samples.loader;

public interface Sample {
  String getName();

  String getCode();
}
