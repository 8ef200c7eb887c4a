package samples.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SampleLoaderTest {

  @Test
  void readsEachFolderOfTheClasspathSamplesIntoAGroup() throws Exception {
    SampleGroup[] groups = new SampleLoader().loadSamples();

    Map<String, SampleGroup> byName = new HashMap<>();
    for (SampleGroup group : groups) {
      byName.put(group.getName(), group);
    }
    assertEquals(2, groups.length);
    Sample[] classSamples = byName.get("class").getSamples();
    assertEquals(2, classSamples.length);
    assertEquals(Arrays.asList("Inheritance", "Order"), Arrays.asList(
        classSamples[0].getName(), classSamples[1].getName()).stream().sorted().toList());
    Sample message = byName.get("sequence").getSamples()[0];
    assertEquals("Hello", message.getName());
    assertEquals("@startuml\nAlice -> Bob : hello\n@enduml", message.getCode());
  }
}
