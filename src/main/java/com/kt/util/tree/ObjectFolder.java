package com.kt.util.tree;

import java.util.Vector;

/**
 * A named node holding ordered children.
 */
public class ObjectFolder extends ObjectNode {
    /**
     * Raw Vector: every element is an ObjectNode, as getChild casts it.
     */
    private Vector mChildren = new Vector();

    public ObjectFolder(String name) {
        // A folder carries no value, only children.
        super(name, null);
    }

    /**
     * Adds a child, replacing one of the same name already there.
     * @param child ObjectNode
     */
    public void addChild(ObjectNode child) {
        addChild(child, true);
    }

    /**
     * Adds a child at the end.
     * @param child ObjectNode
     * @param replace boolean when true, a child of the same name already there is replaced in its
     *                place
     */
    public void addChild(ObjectNode child, boolean replace) {
        // This is a linear scan by name. The first match is replaced at its own index, so the
        // order holds. An existing child with a null name throws here.
        if (replace) {
            for (int i = 0; i < mChildren.size(); i++) {
                if (getChild(i).getName().equals(child.getName())) {
                    mChildren.set(i, child);
                    return;
                }
            }
        }
        // Without replace, several children may share a name.
        mChildren.add(child);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public ObjectNode getChild(int index) {
        return (ObjectNode) mChildren.get(index);
    }
}
