package diagram.members;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.plantuml.cucadiagram.Member;
import net.sourceforge.plantuml.klimt.creole.Display;
import org.junit.jupiter.api.Test;

import diagram.syntax.GroupInfo;
import diagram.syntax.ItemInfo;
import diagram.syntax.ItemOption;

class MemberExtractorTest {

  @Test
  void fieldsGiveVisibilityScopeTypeNameAndValue() {
    List<String> fields = new ArrayList<>();
    for (ItemInfo field : new FieldExtractor(Display.create(Member.field("-id : int"),
        Member.field("List<String> tags"), Member.field("{static} +MAX : int = 10"),
        Member.field("#note"))).extractFields()) {
      fields.add(field.getKind() + " " + field.getScope() + " " + field.getName() + " "
          + field.getLabel() + " " + field.getCode());
    }
    assertEquals(List.of("PRIVATE INSTANCE int id null", "NONE INSTANCE List<String> tags null",
        "PUBLIC CLASSIFIER int MAX 10", "PROTECTED INSTANCE Object note null"), fields);
  }

  @Test
  void methodsGiveReturnTypeAbstractnessAndParameters() {
    List<String> methods = new ArrayList<>();
    for (GroupInfo method : new MethodExtractor(Display.create(
        Member.method("+total(qty : int, int rate = 2) : double"),
        Member.method("{abstract} String name()"), Member.method("{static} reset()"),
        Member.method("put(m : Map<String, Integer>)")))
        .extractMethods()) {
      StringBuilder text = new StringBuilder(method.getKind() + " " + method.getScope() + " "
          + method.getTitle() + ":" + method.getDescription() + " " + method.isOptional());
      for (ItemOption parameter : method.getItems()) {
        text.append(" ").append(parameter.getName()).append(":").append(parameter.getLabel())
            .append("=").append(parameter.getCode());
      }
      methods.add(text.toString());
    }
    assertEquals(List.of("PUBLIC INSTANCE total:double false qty:int=null rate:int=2",
        "NONE INSTANCE name:String true", "NONE CLASSIFIER reset: false",
        "NONE INSTANCE put: false m:Map<String, Integer>=null"), methods);
  }
}
