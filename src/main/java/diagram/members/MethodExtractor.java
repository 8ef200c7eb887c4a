/*
 * Turns the members of a PlantUML Display into method descriptions, one BasicGroupInfo per Member
 * entry. Each description carries visibility, name, return type, abstract flag, parameters and
 * scope. A member's text is split around its first "(" and last ")"; the return type comes from a
 * ": Type" tail, or else from the words before the name. splitParams cuts the parameter list at
 * top-level commas, and each piece becomes a ParameterInfo.
 */
package diagram.members;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.plantuml.cucadiagram.Member;
import net.sourceforge.plantuml.klimt.creole.Display;

import diagram.validation.ValidationScope;
import app.account.validation.ModelVisibility;
import diagram.syntax.BasicGroupInfo;
import diagram.syntax.GroupInfo;
import diagram.syntax.ItemOption;
import app.umlinfo.ParameterInfo;
import plantuml.bridge.DiagramUtils;

public class MethodExtractor {
    private final Display display;
    /**
     * Results accumulate across calls: the list is never cleared, so a second extractMethods call
     * repeats earlier methods.
     */
    private final List<GroupInfo> methods = new ArrayList<>();

    public MethodExtractor(Display display) {
        this.display = display;
    }

    public GroupInfo[] extractMethods() {
        for (CharSequence ent : display) {
            if (!(ent instanceof Member)) {
                continue;
            }

            Member member = (Member) ent;

            String raw = member.getDisplay(false).trim();
            ModelVisibility visibility = DiagramUtils.toVisibility(member.getVisibilityModifier());
            ValidationScope scope = member.isStatic() ? ValidationScope.CLASSIFIER : ValidationScope.INSTANCE;

            String returnType = "";
            String name = "";
            String params = "";

            int openParen = raw.indexOf("(");
            int closeParen = raw.lastIndexOf(")");

            // Without both parentheses, the member keeps an empty name, return type and parameter
            // list but is still added.
            if (openParen != -1 && closeParen != -1) {
                params = raw.substring(openParen + 1, closeParen);
                String beforeParen = raw.substring(0, openParen).trim();
                String afterParen = raw.substring(closeParen + 1).trim();

                // For example, "getItems(int n) : List<String>" gives name "getItems" and return
                // type "List<String>". "List<String> getItems()" takes the last word as the name
                // and the text before it as the return type.
                if (afterParen.startsWith(":")) {
                    returnType = afterParen.substring(1).trim();
                    name = beforeParen;
                } else {
                    String[] parts = beforeParen.split("\\s+");
                    if (parts.length >= 2) {
                        name = parts[parts.length - 1];
                        returnType = beforeParen.substring(0, beforeParen.lastIndexOf(name)).trim();
                    } else {
                        name = beforeParen;
                    }
                }
            }

            List<ItemOption> parameters = new ArrayList<>();
            if (!params.isEmpty()) {
                String[] paramList = splitParams(params);
                for (String param : paramList) {
                    param = param.trim();
                    if (!param.isEmpty()) {
                        String paramType = "";
                        String paramName = "";
                        String paramValue = null;

                        // The default is split off first, at the first "=", so "n : int = 5"
                        // yields the value "5" before the type is parsed.
                        if (param.contains("=")) {
                            String[] valueSplit = param.split("=", 2);
                            paramValue = valueSplit[1].trim();
                            param = valueSplit[0].trim();
                        }

                        // The colon form is read as "name : type". Otherwise two or more words are
                        // read as "type name", ignoring any words beyond the second, and a single
                        // word becomes the name with an empty type.
                        if (param.contains(":")) {
                            String[] paramTypeName = param.split(":", 2);
                            paramName = paramTypeName[0].trim();
                            paramType = paramTypeName[1].trim();
                        } else {
                            String[] paramName1Type2 = param.split("\\s+");
                            if (paramName1Type2.length >= 2) {
                                paramType = paramName1Type2[0].trim();
                                paramName = paramName1Type2[1].trim();
                            } else {
                                paramName = paramName1Type2[0].trim();
                            }
                        }

                        parameters.add(new ParameterInfo(paramName, paramType, paramValue));
                    }
                }
            }

            methods.add(
                    new BasicGroupInfo(visibility, name, returnType, member.isAbstract(), parameters, scope)
            );
        }

        return methods.toArray(new GroupInfo[0]);
    }

    /**
     * Commas inside angle brackets do not split, so "Map<K, V> m, int n" gives ["Map<K, V> m", "
     * int n"]. A stray ">" at depth 0 is ignored. The last piece is always added, so an empty
     * string yields one empty piece.
     */
    public static String[] splitParams(String params) {
        List<String> result = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < params.length(); i++) {
            char c = params.charAt(i);
            if (c == '<') {
                depth++;
            } else if (c == '>' && depth > 0) {
                depth--;
            } else if (c == ',' && depth == 0) {
                result.add(params.substring(start, i));
                start = i + 1;
            }
        }
        result.add(params.substring(start));
        return result.toArray(new String[0]);
    }
}
