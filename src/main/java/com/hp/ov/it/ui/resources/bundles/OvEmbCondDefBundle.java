/*
 * Supplies English display labels for the severity levels and for the node, message group,
 * application and object fields.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbCondDefBundle extends ListResourceBundle {
    /**
     * Each row maps a key to its label, and any key not listed here makes getString throw
     * MissingResourceException.
     */
    private static final Object[][] contents = {
        {"SEVERITY_TITLE", "Severity"},
        {"SEVERITY_UNKNOWN", "unknown"},
        {"SEVERITY_NORMAL", "normal"},
        {"SEVERITY_WARNING", "warning"},
        {"SEVERITY_MINOR", "minor"},
        {"SEVERITY_MAJOR", "major"},
        {"SEVERITY_CRITICAL", "critical"},

        {"INFO_NODE", "Node"},
        {"INFO_MESSAGE_GROUP", "Message Group"},
        {"INFO_APPLICATION", "Application"},
        {"INFO_OBJECT", "Object"},
    };

    public Object[][] getContents() { return contents; }
}
