/*
 * Turns the members of a PlantUML Display into field descriptions, one BasicItemInfo per entry,
 * each carrying visibility, static or instance scope, type, name and optional initial value. A
 * member's text is cut at the first "=". The left side is matched first as "Type name" and then as
 * "name : Type"; if neither matches, the type is Object and the whole left side becomes the name.
 */
package diagram.members;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.plantuml.cucadiagram.Member;
import net.sourceforge.plantuml.klimt.creole.Display;

import diagram.validation.ValidationScope;
import app.account.validation.ModelVisibility;
import diagram.syntax.BasicItemInfo;
import diagram.syntax.ItemInfo;
import plantuml.bridge.DiagramUtils;

public class FieldExtractor {
    private final Display display;

    public FieldExtractor(Display display) {
        this.display = display;
    }

    /**
     * Results accumulate across calls: the list is never cleared, so calling extractFields twice
     * returns every field twice.
     */
    private final List<ItemInfo> fields = new ArrayList<>();

    public ItemInfo[] extractFields() {

        Pattern patternTypeNameSpace = Pattern.compile("^([\\w\\d_<>\\[\\]]+)\\s+([\\w\\d_]+)");
        Pattern patternNameColonType = Pattern.compile("^([\\w\\d_]+)\\s*:\\s*([\\w\\d_<>\\[\\]]+)");

        for (CharSequence entry : display) {
            Member member = (Member) entry;
            ModelVisibility visibility = DiagramUtils.toVisibility(member.getVisibilityModifier());
            ValidationScope scope = member.isStatic() ? ValidationScope.CLASSIFIER : ValidationScope.INSTANCE;
            String rawdisplay = member.getDisplay(false).trim();
            String displayPart = rawdisplay.split("=")[0].trim();
            String fieldType = "Object", fieldName = displayPart;

            Matcher matcherTypeNameSpace = patternTypeNameSpace.matcher(displayPart);
            Matcher matcherNameColonType = patternNameColonType.matcher(displayPart);

            // For example, "List<String> items = x" gives type "List<String>", name "items" and
            // value "x". For "count : int" the first pattern fails because ":" cannot be a name
            // character, so the second pattern gives name "count" and type "int".
            if (matcherTypeNameSpace.find()) {
                fieldType = matcherTypeNameSpace.group(1);
                fieldName = matcherTypeNameSpace.group(2);
            }
            else if (matcherNameColonType.find()) {
                fieldName = matcherNameColonType.group(1);
                fieldType = matcherNameColonType.group(2);
            }
            String value = null;
            // The value keeps everything after the first "=", so "a = b == c" yields the value "b
            // == c".
            if (rawdisplay.contains("=")) {
                value = rawdisplay.substring(rawdisplay.indexOf("=") + 1).trim();
            }

            BasicItemInfo field = new BasicItemInfo(visibility, scope, fieldType, fieldName, value);
            fields.add(field);
        }

        return fields.toArray(new ItemInfo[0]);
    }
}
