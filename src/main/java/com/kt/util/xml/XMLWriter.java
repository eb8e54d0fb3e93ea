package com.kt.util.xml;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.PrintStream;

/**
 * Writes a node tree as XML.
 */
public class XMLWriter {
    /**
     * Each level of depth adds two spaces.
     */
    private static final String INDENT_STEP = "  ";

    /**
     * A folder becomes an element around its children, each one step deeper; a value becomes
     * &lt;name&gt;value&lt;/name&gt;.
     * @param node ObjectNode
     * @param indent String
     * @param out PrintStream flushed at the end
     */
    public static void write(ObjectNode node, String indent, PrintStream out) {
        if (node instanceof ObjectFolder) {
            ObjectFolder folder = (ObjectFolder) node;
            // Element names are written as given; only leaf values are escaped.
            out.println(indent + "<" + folder.getName() + ">");
            for (int i = 0; i < folder.getChildCount(); i++) {
                write(folder.getChild(i), indent + INDENT_STEP, out);
            }
            out.println(indent + "</" + folder.getName() + ">");
        } else {
            // A leaf must have a non-null value, since escape calls replace on it.
            out.println(indent + "<" + node.getName() + ">" + escape(node.getValue())
                        + "</" + node.getName() + ">");
        }
        // Runs at every level of the recursion, so output is flushed after each node.
        out.flush();
    }

    private static String escape(String value) {
        // "&" goes first so the "&" of "&lt;" is not escaped again: "a<b" becomes "a&lt;b", not
        // "a&amp;lt;b".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
