/*
 * Collects JSON sample files under the plantuml_samples classpath folder and groups them by their
 * parent folder name. loadSamples finds the folder, then walks either the entries of the JAR that
 * holds it or the directory on disk. Both routes hand each file to loadSample, which reads the
 * name and code and adds the sample to its group, creating the group the first time that name
 * appears.
 */
package samples.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class SampleLoader {
  public SampleLoader() {
  }
  private final List<SampleGroup> groups = new ArrayList<>();
  private final Map<String, SampleGroup> groupsByName = new HashMap<>();

  public SampleGroup[] loadSamples() throws Exception {
    final String folderPathInJar = "plantuml_samples";
    final ClassLoader classLoader = this.getClass().getClassLoader();
    final URL resource = classLoader.getResource(folderPathInJar);
    // When the folder is absent from the classpath, the method returns an empty array instead of
    // throwing.
    if (resource == null) {
      return new SampleGroup[0]; // Folder not found
    }

    final URLConnection connection = resource.openConnection();
    if (connection instanceof JarURLConnection) {
      // Loading from within a JAR
      try (JarFile jarFile = ((JarURLConnection) connection).getJarFile()) {
        for (Enumeration<JarEntry> e = jarFile.entries(); e.hasMoreElements(); ) {
          final JarEntry entry = e.nextElement();
          final String name = entry.getName();
          // JAR entry names use '/', so this prefix keeps out entries from other folders. For
          // example, "plantuml_samples/class/basic.json" passes and lands in group "class".
          if (name.startsWith(folderPathInJar + "/") && name.endsWith(".json") && !entry.isDirectory()) {
            try (InputStream is = jarFile.getInputStream(entry)) {
              loadSample(is, name);
            }
          }
        }
      }
    } else {
      // Outside a JAR, the URL is turned into a filesystem path and walked recursively.
      scanDirectory(Paths.get(resource.toURI()));
    }

    return groups.toArray(new SampleGroup[groups.size()]);
  }

  private void scanDirectory(Path path) throws IOException {
    try (Stream<Path> walkStream = Files.walk(path)) {
      walkStream
        .filter(new JsonFileFilter(this))
        .forEach(new SampleFileConsumer(this));
    }
  }

  final void loadSample(InputStream is, String entryName) throws IOException {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
      final JsonParser parser = new JsonParser();
      // Both keys must be present with string values. A missing key makes get return null, and the
      // next call then throws.
      final JsonObject json = parser.parse(reader).getAsJsonObject();
      final String sampleName = json.get("name").getAsString();
      final String code = json.get("code").getAsString();

      // The parent folder of the sample file names its group; a path may use either separator
      final String[] parts = entryName.split("[/\\\\]");
      // For "plantuml_samples/class/a.json" the parts are plantuml_samples, class and a.json, so
      // the group is "class". A bare file name with no separator goes into "Default".
      final String groupName = parts.length > 1 ? parts[parts.length - 2] : "Default";

      SampleGroup group = groupsByName.get(groupName);
      if (group == null) {
        group = new SimpleSampleGroup(groupName);
        groupsByName.put(groupName, group);
        groups.add(group);
      }
      ((SimpleSampleGroup) group).addSample(new SimpleSample(sampleName, code));
    }
  }

}
