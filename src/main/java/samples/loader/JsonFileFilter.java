/*
 * Accepts a walked path only when it is a regular file whose path string ends in ".json". test
 * casts each stream element to Path before checking it.
 */
package samples.loader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

class JsonFileFilter implements Predicate {
  final SampleLoader loader;

  JsonFileFilter(SampleLoader loader) {
    this.loader = loader;
  }

  public boolean isJsonFile(Path path) {
    return Files.isRegularFile(path) && path.toString().endsWith(".json");
  }

  @Override
  public boolean test(Object o) {
    return isJsonFile((Path) o);
  }
}
