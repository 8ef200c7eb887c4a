package plantuml.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.Link;
import net.sourceforge.plantuml.decoration.LinkDecor;
import net.sourceforge.plantuml.klimt.creole.Display;
import net.sourceforge.plantuml.sequencediagram.Message;
import net.sourceforge.plantuml.sequencediagram.Participant;
import net.sourceforge.plantuml.skin.VisibilityModifier;
import net.sourceforge.plantuml.stereo.Stereotype;
import net.sourceforge.plantuml.style.SName;

import app.account.validation.ModelVisibility;
import app.log.ErrorLog;
import diagram.model.LinkStyle2;

/**
 * Shared helper methods for PlantUML converter classes.
 */
public class DiagramUtils {

    /**
     * A link label whose text is this value is treated as no label.
     */
    private static final String NULL_LABEL = "NULL";

    /**
     * Checks whether styling list contains exact keyword.
     *
     * @param styles style list
     * @param keyword keyword to search
     * @return true if styling contains keyword
     */
    public static boolean containsStyle(SName[] styles, SName keyword) {
        if (styles == null) {
            return false;
        }
        for (SName style : styles) {
            if (style == keyword) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes one pair of surrounding square brackets from label.
     *
     * @param label original label
     * @return label without surrounding brackets
     */
    private static String stripBrackets(String label) {
        // length > 1 keeps a lone "[" from counting as both ends; "[]" gives "" and "[[a]]" gives
        // "[a]".
        if (label != null && label.length() > 1
            && label.charAt(0) == '[' && label.charAt(label.length() - 1) == ']') {
            return label.substring(1, label.length() - 1);
        }
        return label;
    }

    /**
     * Extracts entity label text.
     *
     * @param entity entity descriptor
     * @return stripped label text
     */
    public static String entityLabel(Entity entity) {
        return stripBrackets(joinDisplay(entity.getDisplay()));
    }

    /**
     * Extracts a display label without bracket decorations.
     *
     * @param display display descriptor
     * @return stripped label text
     */
    public static String displayLabel(Display display) {
        return stripBrackets(joinDisplay(display));
    }

    /**
     * Removes HTML-like tags from text.
     *
     * @param text input text
     * @return text without angle-bracket tags
     */
    public static String stripTags(String text) {
        if (text == null) {
            return null;
        }
        // Each "<" up to the next ">" is removed, then the result is trimmed: "<b>x</b> " gives
        // "x". An unmatched "<" stays.
        return text.replaceAll("<[^>]*>", "").trim();
    }

    /**
     * Reads participant display through the private PlantUML field.
     *
     * @param participant sequence participant
     * @return display descriptor, or null when it cannot be accessed
     */
    private static Display readParticipantDisplay(Participant participant) {
        try {
            // The display is read by reflection from the private field named "display"; if it
            // cannot be found or read, the failure is logged and null returned.
            Field displayField = Participant.class.getDeclaredField("display");
            displayField.setAccessible(true);
            return (Display) displayField.get(participant);
        } catch (NoSuchFieldException | IllegalAccessException exception) {
            ErrorLog.log(exception);
            return null;
        }
    }

    /**
     * Extracts participant display name through the private PlantUML field.
     *
     * @param participant sequence participant
     * @return participant label, or null when it cannot be accessed
     */
    public static String participantLabel(Participant participant) {
        Display display = readParticipantDisplay(participant);
        // Callers must handle a null label when the display could not be read.
        if (display == null) {
            return null;
        }
        return stripBrackets(joinDisplay(display));
    }

    /**
     * Joins all display lines with new line separator.
     *
     * @param display display descriptor
     * @return joined display lines
     */
    private static String joinDisplay(Display display) {
        // display must not be null; lines are joined as ["a","b"] into "a\nb", and brackets are
        // later stripped only around the whole joined text.
        return String.join("\n", display.asList());
    }

    /**
     * Extracts message label with formatting markers removed.
     *
     * @param message sequence message
     * @return message label
     */
    public static String messageLabel(Message message) {
        // Brackets are removed before markers, so "[**x**]" gives "x".
        return stripMarkers(stripBrackets(joinDisplay(message.getLabel())));
    }

    /**
     * Removes simple markup markers from message labels.
     *
     * @param text message label
     * @return label without markup markers
     */
    public static String stripMarkers(String text) {
        if (text == null) {
            return null;
        }
        // Every "//" and "**" is removed, paired or not: "a//b" gives "ab".
        return text.replaceAll("\\/\\/|\\*\\*", "").trim();
    }

    /**
     * Converts PlantUML member visibility marker to model visibility.
     *
     * @param visibility PlantUML visibility modifier
     * @return model visibility
     */
    public static ModelVisibility toVisibility(VisibilityModifier visibility) {
        if (visibility == VisibilityModifier.PUBLIC_METHOD
            || visibility == VisibilityModifier.PUBLIC_FIELD) {
            return ModelVisibility.PUBLIC;
        }
        if (visibility == VisibilityModifier.PRIVATE_METHOD
            || visibility == VisibilityModifier.PRIVATE_FIELD) {
            return ModelVisibility.PRIVATE;
        }
        if (visibility == VisibilityModifier.PROTECTED_METHOD
            || visibility == VisibilityModifier.PROTECTED_FIELD) {
            return ModelVisibility.PROTECTED;
        }
        if (visibility == VisibilityModifier.PACKAGE_PRIVATE_METHOD
            || visibility == VisibilityModifier.PACKAGE_PRIVATE_FIELD) {
            return ModelVisibility.PACKAGE;
        }
        // Method and field variants map to the same visibility; any other modifier, including
        // null, gives NONE.
        return ModelVisibility.NONE;
    }

    /**
     * Checks whether relation decorator marks a visible relation end.
     *
     * @param decor PlantUML relation decorator
     * @return true when decorator should be interpreted as a relation marker
     */
    private static boolean isVisibleDecor(LinkDecor decor) {
        // NONE and NOT_NAVIGABLE do not mark a relation end.
        return decor != LinkDecor.NONE && decor != LinkDecor.NOT_NAVIGABLE;
    }

    /**
     * Resolves visible decorator from relation signature.
     *
     * @param style relation signature
     * @return source decorator when visible, otherwise the target decorator
     */
    public static LinkDecor decorOf(LinkStyle2 style) {
        return firstVisibleDecor(style.getSourceDecor(), style.getTargetDecor());
    }

    /**
     * Resolves visible decorator from a pair of ends.
     *
     * @param first first decorator
     * @param second second decorator
     * @return first decorator when visible, otherwise the second one
     */
    public static LinkDecor firstVisibleDecor(LinkDecor first, LinkDecor second) {
        // The first end wins when visible; otherwise the second is returned even if it is not
        // visible: (NONE, ARROW) gives ARROW, (EXTENDS, ARROW) gives EXTENDS.
        return isVisibleDecor(first) ? first : second;
    }

    /**
     * Extracts relation label text.
     *
     * @param link converted relation
     * @return relation label text
     */
    public static String linkLabel(Link link) {
        String label = link.getLabel().toString();
        if (NULL_LABEL.equals(label)) {
            return null;
        }
        return stripBrackets(label);
    }

    /**
     * Extracts stereotype names from PlantUML stereotype text.
     *
     * @param stereotype PlantUML stereotype
     * @return stereotype names, or null when none are found
     */
    public static String[] stereotypeNames(Stereotype stereotype) {
        // A null stereotype is matched as empty text and therefore yields null.
        String value = stereotype == null ? "" : stereotype.toString();
        // Each <<...>> group gives one trimmed name: "<<a>> << b >>" gives ["a", "b"].
        Pattern pattern = Pattern.compile("<<([^>]+)>>");
        List<String> result = new ArrayList<>();
        Matcher matcher = pattern.matcher(value);
        while (matcher.find()) {
            result.add(matcher.group(1).trim());
        }
        // Null, not an empty array, signals that no names were found.
        return result.isEmpty() ? null : result.toArray(new String[result.size()]);
    }

    /**
     * Checks whether entity is not nested inside any group.
     *
     * @param entity entity descriptor
     * @return true for root-level entity
     */
    public static boolean isRootLevel(Entity entity) {
        // The parent container must not be null.
        return entity.getParentContainer().isRoot();
    }

    /**
     * Converts PlantUML simple markers to HTML formatting used by the host
     * model labels.
     *
     * @param text PlantUML label text
     * @return label text with HTML formatting tags
     */
    public static String convertMarkup(String text) {
        if (text == null) {
            return null;
        }
        String result = text;
        // Reluctant matching pairs each marker with the nearest closing one, and "." stops at line
        // breaks: "**a** and **b**" gives "<b>a</b> and <b>b</b>".
        result = result.replaceAll("\\*\\*(.*?)\\*\\*", "<b>$1</b>");
        result = result.replaceAll("//(.*?)//", "<i>$1</i>");
        result = result.replaceAll("\"\"(.*?)\"\"", "<code>$1</code>");
        result = result.replaceAll("--(.*?)--", "<strike>$1</strike>");
        result = result.replaceAll("__(.*?)__", "<u>$1</u>");
        // None of the earlier replacements inserts "~~", so running this last does not create new
        // matches.
        result = result.replaceAll("~~(.*?)~~", "<span style=\"text-decoration: underline wavy;\">$1</span>");
        return result;
    }
}
