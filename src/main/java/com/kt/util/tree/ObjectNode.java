/*
 * Holds a name and a string value, both fixed at construction and read back through two getters.
 */
package com.kt.util.tree;

/**
 * A named value.
 */
public class ObjectNode {
    private String mName;
    private String mValue;

    public ObjectNode(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
