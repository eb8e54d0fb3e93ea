/*
 * Tests the colour and quantity base class through a small subclass: which values are refused,
 * when the changed flag is raised, how load checks its input, that equality goes by id, and what
 * copy carries over.
 */
package terrace.option;

import static org.junit.Assert.*;

import java.util.Vector;

import nethome.doc.Document;

import org.junit.Test;

public class OptionItemBaseColorQuantityTest {

    /** The kind of subclass a caller writes: colours 2, 4 and 6. */
    static class Item extends OptionItemBaseColorQuantity {
        Item(int id) { super(id); }
        Item(Item base) { super(base); }
        /**
         * setColor accepts only these three colours, so the 3 used below is refused.
         */
        public int[] getSelectableColors() { return new int[] { 2, 4, 6 }; }
        protected String getColorNameById(int color) { return "c" + color; }
        protected String getOptionConstantsNameById(int id) { return "item" + id; }
        public OptionItem copy() { return new Item(this); }
        public void toParameter(Vector paramVec, Document doc) { }
        public void init(Document doc) { }
        public boolean isVisible() { return true; }
    }

    @Test
    public void refusesBadQuantityAndColourAndMarksChanges() {
        Item item = new Item(5);
        item.setChanged(false);
        item.setQuantity(0);
        item.setColor(3);
        // The string is id 5, 0, colour 2 and quantity 1, so quantity 0 and colour 3 changed
        // nothing, and the flag stays false.
        assertEquals("5,0,2,1", item.toString());
        assertFalse(item.isChanged());
        item.setQuantity(3);
        assertTrue(item.isChanged());
        item.setChanged(false);
        item.setColor(6);
        assertTrue(item.isChanged());
        assertEquals("5,0,6,3", item.toString());
    }

    @Test
    public void loadChecksIdAndLength() {
        Item item = new Item(5);
        // A different id or a one-field array makes load return false and keep the defaults.
        assertFalse(item.load(new String[] { "6", "0", "3", "0", "0", "4" }));
        assertFalse(item.load(new String[] { "5" }));
        assertEquals("5,0,2,1", item.toString());
        item.setGroupId(8);
        // With a matching id and six fields, the expected string takes quantity 3 and colour 4
        // from the array.
        assertTrue(item.load(new String[] { "5", "9", "3", "0", "0", "4" }));
        assertEquals("5,0,4,3", item.toString());
    }

    @Test
    public void equalsByIdAndCopyTakesEveryField() {
        Item base = new Item(5);
        base.setQuantity(7);
        base.setColor(4);
        base.setGroupId(9);
        base.setBodyColor(11);
        // Equal despite differing quantity, colour, group and body colour, because only the id is
        // compared.
        assertEquals(new Item(5), base);
        assertNotEquals(new Item(6), base);

        Item copy = new Item(6);
        copy.setChanged(false);
        // copy takes the id 5 as well as every other field, and it raises the changed flag.
        copy.copy(base);
        assertEquals("5,9,4,7", copy.toString());
        assertEquals(11, copy.getBodyColor());
        assertTrue(copy.isChanged());
    }
}
