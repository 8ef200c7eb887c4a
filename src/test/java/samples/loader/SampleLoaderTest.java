package samples.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SampleLoaderTest {

  @Test
  void readsEachFolderOfTheClasspathSamplesIntoAGroup() throws Exception {
    Map<String, List<String>> names = new HashMap<>();
    for (SampleGroup group : new SampleLoader().loadSamples()) {
      List<String> samples = new ArrayList<>();
      for (Sample sample : group.getSamples()) {
        samples.add(sample.getName());
        assertEquals("@startuml", sample.getCode().substring(0, 9));
      }
      samples.sort(null);
      names.put(group.getName(), samples);
    }
    assertEquals(List.of("Login", "Order"), names.get("InteractionDiagram"));
    assertEquals(List.of("ActivityDiagram", "ClassDiagram", "InteractionDiagram",
        "UseCaseDiagram"), names.keySet().stream().sorted().toList());
  }

  @Test
  void theParentFolderNamesTheGroupWhateverTheSeparator() throws Exception {
    SampleLoader loader = new SampleLoader();
    byte[] json = "{\"name\": \"A\", \"code\": \"x\"}".getBytes(StandardCharsets.UTF_8);
    loader.loadSample(new ByteArrayInputStream(json), "plantuml_samples\\ClassDiagram\\a.json");
    loader.loadSample(new ByteArrayInputStream(json), "plantuml_samples/ClassDiagram/b.json");
    loader.loadSample(new ByteArrayInputStream(json), "c.json");

    SampleGroup[] groups = loader.loadSamples();
    assertEquals("ClassDiagram", groups[0].getName());
    assertEquals(4, groups[0].getSamples().length); // a, b and the two shipped ones
    assertEquals("Default", groups[1].getName());
  }
}
