/*
 * Exercises ClassTextParser's static parsers for attribute, method, relation and operation text,
 * plus its stereotype splitter. Each result's fields are flattened into one space-separated string
 * and compared. The two attribute helpers at the bottom render any AttributeInfo, so method
 * parameters are checked in the same format as plain attributes. A null field prints as the word
 * null.
 */
package app.diagram.parse;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ClassTextParserTest {

  @Test
  void attributeAndMethodTextSplitIntoTheirParts() {
    // The leading sign picks the visibility: - is PRIVATE, ~ PACKAGE, # PROTECTED and + PUBLIC.
    // Without a sign, visibility stays null, and both the name : type order and the type name
    // order are read.
    assertEquals("PRIVATE count int 0..1 5", attribute("-count : int[0..1] = 5"));
    assertEquals("null count int null null", attribute("int count"));
    // Three bare words fit neither form, so the whole rest is kept as the name. Type, multiplicity
    // and default stay null, which gives seven tokens in all.
    assertEquals("PACKAGE a b c null null null", attribute("~a b c"));

    MethodInfo method = ClassTextParser.parseMethod("+getName(id : int, n : long) : String");
    assertEquals("PUBLIC getName String null", method.visibility + " " + method.name + " "
        + method.returnType + " " + method.modifier);
    assertEquals("null id int null null", attribute(method.parameters[0]));
    assertEquals("null n long null null", attribute(method.parameters[1]));
    // Parameters may mix both orders, and the comma inside Map<K, V> does not split the list.
    method = ClassTextParser.parseMethod("add(String a, int b, m : Map<K, V>) : void");
    assertEquals("null b int null null", attribute(method.parameters[1]));
    assertEquals("null m Map<K, V> null null", attribute(method.parameters[2]));
    // Empty parentheses give an empty parameter array, not null.
    assertEquals(0, ClassTextParser.parseMethod("clear()").parameters.length);
    // Without parentheses the text is read like an attribute with a bracketed modifier, and
    // parameters stays null, printed as the last word.
    method = ClassTextParser.parseMethod("#int[static] size");
    assertEquals("PROTECTED size int static null", method.visibility + " " + method.name + " "
        + method.returnType + " " + method.modifier + " " + method.parameters);
  }

  @Test
  void relationTextGivesSourceMultiplicityAndTarget() {
    RelationInfo relation = ClassTextParser.parseRelation("owner[1]/account");
    assertEquals("owner 1 account", relation.source + " " + relation.multiplicity + " "
        + relation.target);
    // With more than one slash no target is taken, so it stays null.
    assertNull(ClassTextParser.parseRelation("a/b/c").target);
  }

  @Test
  void operationTextAndStereotypes() {
    // Here the parts stay raw text. The words before the colon are visibilityText, the parenthesis
    // gives type and modifier, the part after = is the value, and the words in guillemets become
    // parameters.
    OperationInfo operation = ClassTextParser.parseOperation("vis : name(type, mod) = v «p q»");
    assertEquals("vis name type mod v", operation.visibilityText + " " + operation.name + " "
        + operation.type + " " + operation.modifier + " " + operation.value);
    assertArrayEquals(new String[] {"p", "q"}, operation.parameters);

    // The stereotype groups ahead of the name are collected in order into first, and the remaining
    // text into second.
    Pair<String[]> trailing = ClassTextParser.splitStereotypes("<<a>> <<b>> Name", true);
    assertArrayEquals(new String[] {"a", "b"}, trailing.first);
    assertEquals("Name", trailing.second);
    // Text with no stereotype gives a null array rather than an empty one.
    assertNull(ClassTextParser.splitStereotypes("Name", false).first);
  }

  private static String attribute(String text) {
    return attribute(ClassTextParser.parseAttribute(text));
  }

  private static String attribute(AttributeInfo info) {
    return info.visibility + " " + info.name + " " + info.type + " " + info.multiplicity + " "
        + info.defaultValue;
  }
}
