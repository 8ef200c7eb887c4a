package com.teamdev.jxbrowser.frame;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for JxBrowser's Frame (a commercial browser engine, not on Maven Central): the page's
 * script scope. A script is an assignment of a number or a quoted string to a name
 * ("window.innerWidth = 640"), which sets the name, or a name, which evaluates to its value (null
 * when the page never set it).
 */
public class Frame {

    private final Map<String, Object> values = new HashMap<>();

    public Frame(String url) {
        values.put("window.location.href", url);
    }

    @SuppressWarnings("unchecked")
    public <T> T executeJavaScript(String javaScript) {
        String script = javaScript.trim();
        if (script.endsWith(";"))
            script = script.substring(0, script.length() - 1).trim();
        int assignment = script.indexOf('=');
        if (assignment < 0)
            return (T) values.get(script);
        String value = script.substring(assignment + 1).trim();
        values.put(script.substring(0, assignment).trim(),
                value.startsWith("'") || value.startsWith("\"")
                        ? value.substring(1, value.length() - 1) : (Object) Double.valueOf(value));
        return null;
    }
}
