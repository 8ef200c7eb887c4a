package app.diagram.parse;

import java.util.ArrayList;
import java.util.Collection;

import app.account.validation.ModelVisibility;
import diagram.members.MethodExtractor;

public class ClassTextParser {

  private ClassTextParser() {
  }

  /**
   * Example: "-count : int[0..1] = 5" gives PRIVATE, name "count", type "int", multiplicity "0..1"
   * and default "5". Without a colon, "int count" is read as type, then name.
   */
  public static AttributeInfo parseAttribute(String string) {
    AttributeInfo attr = new AttributeInfo();
    Pair<ModelVisibility> result1 = splitVisibility(string);
    attr.visibility = result1.first;
    Pair<String> result2 = splitAssign(result1.second);
    attr.defaultValue = result2.first;
    String assignRemainder = result2.second;
    /* Attribute > Type */
    /* First of colon - or "otherwise", a space - can be the type (or return type) */
    Pair<String> result3 = splitColon(assignRemainder);
    // The space split only applies to exactly two words; otherwise the whole remainder becomes the
    // name.
    if (result3.first == null) {
      Pair<String> result4 = splitOn(assignRemainder, " ");
      if (result4.first != null) {
        result3 = new Pair<>(result4.second, result4.first);
      }
    }
    /* Attribute > Multiplicity */
    if (result3.first != null) {
      Pair<String> result4 = splitBrackets(result3.first);
      attr.multiplicity = result4.first;
      attr.type = result4.second;
    }
    attr.name = result3.second;
    return attr;
  }

  private static Pair<String> splitOn(String string, String split) {
    // split is a regular expression; the separators used here have no special regex meaning. Only
    // exactly two parts count, and first receives the part after the separator, so "a = b = c"
    // stays unsplit.
    String[] elements = string.trim().split(split);
    if (elements.length == 2) {
      return new Pair<>(elements[1].trim(), elements[0].trim());
    }
    return new Pair<>(null, string);
  }

  /**
   * Uses the first start mark and the last end mark; text after the end mark is dropped, e.g.
   * "int[0..1]x" gives "0..1" and "int".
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
    // Double angle brackets are normalised to guillemets first so both spellings parse alike.
    string = string.replace("<<", "«").replace(">>", "»");
    int start = string.indexOf("«");
    if (start > -1) {
      int end = string.lastIndexOf("»");
      if (end > start) {
        // The inner text is split on single spaces and each token loses stray marks, e.g. "«a»
        // «b»" gives "a" and "b".
        String[] stereotypes = string.substring(start + ")".length(), end).split(" ");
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
        // trailing true keeps the text after the last "»"; false keeps the text before the first
        // "«".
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
   * Example: "+getName(id : int) : String" gives PUBLIC, return type "String", name "getName" and
   * one parameter "id" of type "int".
   */
  public static MethodInfo parseMethod(String string) {
    MethodInfo method = new MethodInfo();
    String second;
    /* Method > Visibility */
    Pair<ModelVisibility> result1 = splitVisibility(string);
    method.visibility = result1.first;
    String visibilityRemainder = result1.second;
    /* Method > Return Type */
    /* First of colon - or "otherwise", a space - can be the return type */
    Pair<String> result2 = splitColon(visibilityRemainder);
    if (result2.first == null) {
      Pair<String> result3 = splitOn(visibilityRemainder, " ");
      if (result3.first != null) {
        result2 = new Pair<>(result3.second, result3.first);
      }
    }
    second = result2.second;
    /* Method > Modifier */
    if (result2.first != null) {
      // Brackets after the return type hold the modifier, e.g. "int[static]" gives modifier
      // "static" and return type "int".
      Pair<String> result3 = splitBrackets(result2.first);
      method.modifier = result3.first;
      method.returnType = result3.second;
    }
    /* Method > Name Parameters */
    Pair<AttributeInfo[]> result3 = parseParameters(second);
    method.parameters = result3.first;
    second = result3.second;
    method.name = second;
    return method;
  }


  /**
   * Example: "owner[1]/account" gives target "account", multiplicity "1" and source "owner";
   * without a slash target is null.
   */
  public static RelationInfo parseRelation(String relationName) {
    RelationInfo relation = new RelationInfo();
    Pair<String> result1 = splitSlash(relationName);
    relation.target = result1.first;
    Pair<String> result2 = splitTypeBrackets(result1.second);
    relation.multiplicity = result2.first;
    relation.source = result2.second;
    return relation;
  }

  /**
   * Example: "vis : name(type, mod) = v «p q»" gives parameters "p" and "q", value "v", name
   * "name", type "type", modifier "mod" and visibilityText "vis".
   */
  public static OperationInfo parseOperation(String string) {
    OperationInfo operation = new OperationInfo();
    Pair<String[]> result1 = splitStereotypes(string, false);
    operation.parameters = result1.first;
    Pair<String> result2 = splitAssign(result1.second);
    operation.value = result2.first;
    Pair<String> result3 = splitColon(result2.second);
    if (result3.first != null) {
      Pair<String> result4 = splitBetween(result3.first, "(", ")");
      if (result4.first != null) {
        // Without exactly one comma inside the parentheses, modifier and type stay null.
        Pair<String> result5 = splitOn(result4.first, ",");
        operation.modifier = result5.first;
        operation.type = result5.second;
      }
      operation.name = result4.second;
    }
    operation.visibilityText = result3.second;
    return operation;
  }

  public static Pair<String> splitAssign(String string) {
    return splitOn(string, "=");
  }

  public static Pair<String> splitColon(String string) {
    // The last colon is used so that colons inside a parameter list stay on the left; both sides
    // are trimmed.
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

  private static Pair<ModelVisibility> splitVisibility(String string) {
    // Index-aligned with the symbol array below: "-" PRIVATE, "#" PROTECTED, "+" PUBLIC, "~"
    // PACKAGE. Only the first character is checked, so a leading space means no visibility.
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

  /**
   * The name is the untrimmed text before "("; with no parenthesis pair, parameters is null and
   * the whole string is returned.
   */
  private static Pair<AttributeInfo[]> parseParameters(String string) {
    if (string == null) {
      return new Pair<>(null, string);
    }
    int bStart = string.indexOf("(");
    if (bStart > -1) {
      int bEnd = string.lastIndexOf(")");
      if (bEnd > bStart) {
        String inner = string.substring(bStart + ")".length(), bEnd);
        String[] elements = inner.trim().isEmpty() ? new String[0] : MethodExtractor.splitParams(inner);
        Collection<AttributeInfo> attrs = new ArrayList<>();
        for (String element : elements) {
          AttributeInfo parameter = parseAttribute(element);
          attrs.add(parameter);
        }
        String flatString = string.substring(0, bStart);
        return new Pair<>(attrs.toArray(new AttributeInfo[attrs.size()]), flatString);
      }
    }
    return new Pair<>(null, string);
  }


}
