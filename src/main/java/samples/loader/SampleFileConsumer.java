/*
 * Loads each walked path as a sample through the owning SampleLoader, opening the file stream and
 * closing it afterwards.
 */
package samples.loader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

class SampleFileConsumer implements Consumer {
  final SampleLoader loader;

  SampleFileConsumer(SampleLoader loader) {
    this.loader = loader;
  }

  public void loadFile(Path path) {
    try {
      try (InputStream is = Files.newInputStream(path)) {
        loader.loadSample(is, path.toString());
      }
    } catch (IOException e) {
      // An IOException is printed and swallowed, so one unreadable file does not stop the rest of
      // the walk.
      e.printStackTrace();
    }
  }

  @Override
  public void accept(Object o) {
    loadFile((Path) o);
  }
}
