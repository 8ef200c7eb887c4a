/*
 * Splits single lines of class-diagram text into attribute, method, relation and operation parts.
 * Each step calls a split helper that returns a Pair of the extracted part, or null when its
 * marker is absent, and the remaining text, which the next step works on. Attributes take a
 * leading visibility symbol, a default value after "=", a type after the last colon or before a
 * single space, and a bracketed multiplicity. Methods follow the same order without the default
 * and with a parameter list, whose entries go back through parseAttribute one by one.
 */
package app.diagram.parse;

import java.util.ArrayList;
import java.util.Collection;

import app.account.validation.ModelVisibility;
import diagram.members.MethodExtractor;

public class ClassTextParser {

  private ClassTextParser() {
  }

  /**
   * Example: "-count : int[0..1] = 5" gives visibility PRIVATE and default "5", then "int[0..1]"
   * after the colon, split into multiplicity "0..1" and type "int", leaving name "count".
   */
  public static AttributeInfo parseAttribute(String string) {
    AttributeInfo attr = new AttributeInfo();
    Pair<ModelVisibility> visibilitySplit = splitVisibility(string);
    attr.visibility = visibilitySplit.first;
    Pair<String> defaultSplit = splitAssign(visibilitySplit.second);
    attr.defaultValue = defaultSplit.first;
    String assignRemainder = defaultSplit.second;
    /* Attribute > Type */
    /* First of colon - or "otherwise", a space - can be the type (or return type) */
    Pair<String> typeSplit = splitColon(assignRemainder);
    // Without a colon, "int count" splits on its one space, and the pair is swapped so the first
    // word is the type and the second the name; text with two or more spaces is not split and
    // stays whole as the name.
    if (typeSplit.first == null) {
      Pair<String> spaceSplit = splitOn(assignRemainder, " ");
      if (spaceSplit.first != null) {
        typeSplit = new Pair<>(spaceSplit.second, spaceSplit.first);
      }
    }
    /* Attribute > Multiplicity */
    if (typeSplit.first != null) {
      Pair<String> multiplicitySplit = splitBrackets(typeSplit.first);
      attr.multiplicity = multiplicitySplit.first;
      attr.type = multiplicitySplit.second;
    }
    attr.name = typeSplit.second;
    return attr;
  }

  /**
   * String.split takes a regular expression, and a split counts only when it yields exactly two
   * pieces, so a second separator or a separator at the end (as in "a=") leaves the text unsplit
   * and untrimmed. The part after the separator comes first in the Pair.
   */
  private static Pair<String> splitOn(String string, String split) {
    String[] elements = string.trim().split(split);
    if (elements.length == 2) {
      return new Pair<>(elements[1].trim(), elements[0].trim());
    }
    return new Pair<>(null, string);
  }

  /**
   * Takes the text between the first start mark and the last end mark, and keeps only the text
   * before the start mark as remainder, so "int[2] x" gives "2" and "int". With no start mark, or
   * no end mark after it, nothing is split.
   */
  private static Pair<String> splitBetween(String string, String start, String end) {
    int bStart = string.indexOf(start);
    if (bStart > -1) {
      int bEnd = string.lastIndexOf(end);
      if (bEnd > bStart) {
        String appendix = string.substring(bStart + start.length(), bEnd).trim();
        String remainder = string.substring(0, bStart).trim();
        return new Pair<>(appendix, remainder);
      }
    }
    return new Pair<>(null, string);
  }

  /**
   * @param trailing determines if the stereotypes are at the end or at the start
   */
  public static Pair<String[]> splitStereotypes(String string, boolean trailing) {
    if (string == null) {
      return new Pair<>(null, string);
    }
    // ASCII brackets are turned into guillemets first so both spellings match; the fallback
    // returns this converted text.
    string = string.replace("<<", "«").replace(">>", "»");
    int start = string.indexOf("«");
    if (start > -1) {
      int end = string.lastIndexOf("»");
      if (end > start) {
        // The text between the first opening and last closing mark is split on single spaces, so
        // "«a» «b»" yields "a»" and "«b", which the loop trims to "a" and "b". With trailing set,
        // the text after the closing mark is the remainder, otherwise the text before the opening
        // mark.
        String[] stereotypes = string.substring(start + "«".length(), end).split(" ");
        Collection<String> elements = new ArrayList<>();
        //clean all stereotypes braces
        for (String stereotype : stereotypes) {
          if (stereotype.endsWith("»")) {
            stereotype = stereotype.substring(0, stereotype.length() - "»".length());
          }
          if (stereotype.startsWith("«")) {
            stereotype = stereotype.substring("«".length());
          }
          elements.add(stereotype);
        }
        String remainder;
        if (trailing) {
          remainder = string.substring(end + "»".length()).trim();
        } else {
          remainder = string.substring(0, start).trim();
        }
        return new Pair<>(elements.toArray(new String[elements.size()]), remainder);
      }
    }
    return new Pair<>(null, string);
  }

  /**
   * Example: "+getName(id : int) : String[1]" gives PUBLIC, then "String[1]" after the last colon,
   * split into modifier "1" and return type "String", then parameter "id : int" and name
   * "getName".
   */
  public static MethodInfo parseMethod(String string) {
    MethodInfo method = new MethodInfo();
    String second;
    /* Method > Visibility */
    Pair<ModelVisibility> visibilitySplit = splitVisibility(string);
    method.visibility = visibilitySplit.first;
    String visibilityRemainder = visibilitySplit.second;
    /* Method > Return Type */
    /* First of colon - or "otherwise", a space - can be the return type */
    Pair<String> returnTypeSplit = splitColon(visibilityRemainder);
    // Without a colon, "void run()" falls back to the single-space split, with the first word as
    // return type.
    if (returnTypeSplit.first == null) {
      Pair<String> spaceSplit = splitOn(visibilityRemainder, " ");
      if (spaceSplit.first != null) {
        returnTypeSplit = new Pair<>(spaceSplit.second, spaceSplit.first);
      }
    }
    second = returnTypeSplit.second;
    /* Method > Modifier */
    if (returnTypeSplit.first != null) {
      Pair<String> modifierSplit = splitBrackets(returnTypeSplit.first);
      method.modifier = modifierSplit.first;
      method.returnType = modifierSplit.second;
    }
    /* Method > Name Parameters */
    Pair<AttributeInfo[]> parametersSplit = parseParameters(second);
    // Parameters stay null when the remaining text has no parentheses and are an empty array for
    // "()"; the text before the opening parenthesis, untrimmed, becomes the name.
    method.parameters = parametersSplit.first;
    second = parametersSplit.second;
    method.name = second;
    return method;
  }


  /**
   * Example: "Order[1..*]/Customer" gives target "Customer" from after the slash, then
   * multiplicity "1..*" and source "Order" from the part before it. Without exactly one slash the
   * target is null and the whole text goes to the bracket split.
   */
  public static RelationInfo parseRelation(String relationName) {
    RelationInfo relation = new RelationInfo();
    Pair<String> targetSplit = splitSlash(relationName);
    relation.target = targetSplit.first;
    Pair<String> multiplicitySplit = splitTypeBrackets(targetSplit.second);
    relation.multiplicity = multiplicitySplit.first;
    relation.source = multiplicitySplit.second;
    return relation;
  }

  /**
   * Example: "pub : run(int, static) = 3 «x»" gives parameters {"x"} from the stereotypes, with
   * the text before them kept, then value "3", visibility text "pub", name "run", type "int" and
   * modifier "static".
   */
  public static OperationInfo parseOperation(String string) {
    OperationInfo operation = new OperationInfo();
    Pair<String[]> stereotypeSplit = splitStereotypes(string, false);
    operation.parameters = stereotypeSplit.first;
    Pair<String> valueSplit = splitAssign(stereotypeSplit.second);
    operation.value = valueSplit.first;
    Pair<String> nameSplit = splitColon(valueSplit.second);
    if (nameSplit.first != null) {
      Pair<String> parenthesesSplit = splitBetween(nameSplit.first, "(", ")");
      if (parenthesesSplit.first != null) {
        // Without exactly one comma inside the parentheses, the type is the whole inner text and
        // the modifier stays null.
        Pair<String> modifierSplit = splitOn(parenthesesSplit.first, ",");
        operation.modifier = modifierSplit.first;
        operation.type = modifierSplit.second;
      }
      operation.name = parenthesesSplit.second;
    }
    operation.visibilityText = nameSplit.second;
    return operation;
  }

  public static Pair<String> splitAssign(String string) {
    return splitOn(string, "=");
  }

  public static Pair<String> splitColon(String string) {
    int cStart = string.lastIndexOf(":");
    if (cStart > -1) {
      return new Pair<>(
          string.substring(cStart + ":".length()).trim(),
          string.substring(0, cStart).trim());
    }
    return new Pair<>(null, string);
  }

  public static Pair<String> splitBrackets(String string) {
    return splitBetween(string, "[", "]");
  }

  public static Pair<String> splitSlash(String string) {
    return splitOn(string, "/");
  }

  public static Pair<String> splitTypeBrackets(String string) {
    return splitBetween(string, "[", "]");
  }

  /**
   * The symbol and visibility arrays are parallel: "-", "#", "+" and "~" map to PRIVATE,
   * PROTECTED, PUBLIC and PACKAGE by position, so reordering one array without the other changes
   * the mapping. Only the first character is tested, so leading whitespace means no visibility.
   */
  private static Pair<ModelVisibility> splitVisibility(String string) {
    ModelVisibility[] visibilities = new ModelVisibility[] {
        ModelVisibility.PRIVATE,
        ModelVisibility.PROTECTED,
        ModelVisibility.PUBLIC,
        ModelVisibility.PACKAGE
    };
    int i = -1;
    for (String symbol : new String[] {"-", "#", "+", "~"}) {
      i++;
      if (string.startsWith(symbol)) {
        string = string.substring(symbol.length());
        return new Pair<>(visibilities[i], string);
      }
    }
    return new Pair<>(null, string);
  }

  private static Pair<AttributeInfo[]> parseParameters(String string) {
    if (string == null) {
      return new Pair<>(null, string);
    }
    int bStart = string.indexOf("(");
    if (bStart > -1) {
      int bEnd = string.lastIndexOf(")");
      if (bEnd > bStart) {
        String inner = string.substring(bStart + "(".length(), bEnd);
        // Blank parameter lists skip MethodExtractor.splitParams, so "()" and "( )" both give an
        // empty array.
        String[] elements = inner.trim().isEmpty() ? new String[0] : MethodExtractor.splitParams(inner);
        Collection<AttributeInfo> attrs = new ArrayList<>();
        for (String element : elements) {
          attrs.add(parseAttribute(element));
        }
        return new Pair<>(attrs.toArray(new AttributeInfo[attrs.size()]), string.substring(0, bStart));
      }
    }
    return new Pair<>(null, string);
  }


}
