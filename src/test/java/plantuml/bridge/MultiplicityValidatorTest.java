package plantuml.bridge;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MultiplicityValidatorTest {

  @Test
  void acceptsABoundOrARangeOfNumbersStarsAndN() {
    for (String valid : new String[] {"1", "*", "n", "0..*", " 1 .. N "}) {
      assertTrue(MultiplicityValidator.isValidMultiplicity(valid), valid);
    }
    for (String invalid : new String[] {null, "", "1..", "1..2..3", "many"}) {
      assertFalse(MultiplicityValidator.isValidMultiplicity(invalid), invalid);
    }
  }
}
