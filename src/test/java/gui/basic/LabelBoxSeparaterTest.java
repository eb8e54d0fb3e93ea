/*
 * Tests LabelComponent, Box and Separater by painting each onto an off-screen canvas and searching
 * for pixels of given colours, so appearance is checked without showing a window. The cases cover
 * alignment fallback, grey drawing while disabled, clearing text with null, keeping descenders
 * within the font's line height, Box passing its enabled state to its children, and the
 * separater's two-pixel thickness.
 */
package gui.basic;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class LabelBoxSeparaterTest {

    /** Whether painting c shows a pixel of the colour. */
    private static boolean shows(Component c, Color color) {
        // TYPE_INT_RGB starts black, read back as 0xff000000, so only what the component draws
        // differs from it.
        BufferedImage canvas = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
        c.paint(canvas.getGraphics());
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                if (canvas.getRGB(x, y) == color.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void unknownAlignmentFallsBackToLeft() {
        // 7 is not an alignment constant, so the label is expected to fall back to LEFT;
        // setAlignment(-3) must do the same on an existing label.
        assertEquals(LabelComponent.LEFT, new LabelComponent("x", 7).getAlignment());
        LabelComponent label = new LabelComponent("x", LabelComponent.RIGHT);
        assertEquals(LabelComponent.RIGHT, label.getAlignment());
        label.setAlignment(-3);
        assertEquals(LabelComponent.LEFT, label.getAlignment());
    }

    @Test
    public void disabledLabelIsGreyUntilEnabled() {
        // While disabled the label is expected in exactly this grey instead of its set colour, and
        // back in red with no grey once enabled.
        Color grey = new Color(192, 192, 192);
        LabelComponent label = new LabelComponent("MMM");
        label.setFont(new Font("Dialog", Font.BOLD, 20));
        label.setColor(Color.red);
        label.setEnabled(false);
        assertTrue(shows(label, grey));
        assertFalse(shows(label, Color.red));
        label.setEnabled(true);
        assertTrue(shows(label, Color.red));
        assertFalse(shows(label, grey));
    }

    @Test
    public void labelTextCanBeClearedWithNull() {
        LabelComponent label = new LabelComponent("MMM");
        label.setColor(Color.red);
        label.setText(null);
        assertNull(label.getText());
        // With null text nothing red may be painted.
        assertFalse(shows(label, Color.red));
    }

    @Test
    public void descendersStayInsideTheLineHeight() {
        Font font = new Font("Dialog", Font.PLAIN, 20);
        LabelComponent label = new LabelComponent("gjpqy");
        label.setFont(font);
        label.setColor(Color.red);
        BufferedImage canvas = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
        label.paint(canvas.getGraphics());
        // Rows from the font's line height down to the canvas bottom must stay black, so no
        // descender of g, j, p, q or y is drawn below the line.
        for (int y = label.getFontMetrics(font).getHeight(); y < canvas.getHeight(); y++) {
            for (int x = 0; x < canvas.getWidth(); x++) {
                assertEquals("pixel at " + x + "," + y, 0xff000000, canvas.getRGB(x, y));
            }
        }
        assertTrue(shows(label, Color.red));
    }

    @Test
    public void disabledBoxDisablesChildrenAndGreysItsLines() {
        Box box = new Box("Title", new Font("Dialog", Font.PLAIN, 12));
        box.setTitleColor(Color.red);
        box.setBorderColor(Color.blue);
        Button child = new Button("b");
        box.add(child);
        box.setSize(100, 50);
        // Disabling the box must disable its child and draw title and border in
        // DEF_DISABLED_COLOR, with neither red nor blue left; enabling restores both.
        box.setEnabled(false);
        assertFalse(child.isEnabled());
        assertTrue(shows(box, Box.DEF_DISABLED_COLOR));
        assertFalse(shows(box, Color.red) || shows(box, Color.blue));
        box.setEnabled(true);
        assertTrue(child.isEnabled());
        assertTrue(shows(box, Color.red) && shows(box, Color.blue));
    }

    @Test
    public void separaterIsTwoPixelsAcross() {
        // The thin side is two pixels for either orientation.
        assertEquals(2, new Separater(Separater.HORIZONTAL).getPreferredSize().height);
        assertEquals(2, new Separater(Separater.VERTICAL).getPreferredSize().width);
    }
}
