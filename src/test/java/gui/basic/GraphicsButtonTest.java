/*
 * Tests GraphicsButton, GraphicsBorderButton and ImageIcon by dispatching mouse events straight to
 * the components and painting them onto off-screen images, so no window is shown. A 6 by 6 red
 * image with one transparent corner pixel lets the paint checks tell the image, its transparent
 * pixel and the border apart. The cases cover action firing, how a press moves or repaints each
 * button kind, and the half-transparent look while disabled.
 */
package gui.basic;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GraphicsButtonTest {

    /** Opaque red, but for a transparent pixel at (0, 0). */
    private static BufferedImage image() {
        // Starting at 1 skips index 0, which is pixel (0, 0); i % 6 and i / 6 give column and row,
        // so i = 7 colours (1, 1).
        BufferedImage image = new BufferedImage(6, 6, BufferedImage.TYPE_INT_ARGB);
        for (int i = 1; i < 36; i++) {
            image.setRGB(i % 6, i / 6, 0xffff0000);
        }
        return image;
    }

    private static void mouse(Component c, int id, int x, int y) {
        c.dispatchEvent(new MouseEvent(c, id, 0L, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    private static void click(Component c, int releaseX, int releaseY) {
        mouse(c, MouseEvent.MOUSE_ENTERED, 1, 1);
        mouse(c, MouseEvent.MOUSE_PRESSED, 1, 1);
        // Press is always at (1, 1) and release at the given point; a release at (-5, -5) lies
        // outside the button, so the test can check that nothing fires.
        mouse(c, MouseEvent.MOUSE_RELEASED, releaseX, releaseY);
    }

    private static BufferedImage paint(Component c) {
        BufferedImage canvas = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
        c.paint(canvas.getGraphics());
        return canvas;
    }

    @Test
    public void clickFiresOnceToEveryListener() {
        for (GraphicsButton b : new GraphicsButton[] { new GraphicsButton("b", image(), null),
                                                       new GraphicsBorderButton("b", image()) }) {
            b.setSize(b.getPreferredSize());
            // One counter per listener, so a listener fired twice or skipped shows as a wrong
            // entry.
            int[] fired = new int[2];
            b.addActionListener(e -> fired[0]++);
            b.addActionListener(e -> fired[1]++);
            click(b, 2, 2);
            assertArrayEquals(new int[] { 1, 1 }, fired);
            click(b, -5, -5);
            assertArrayEquals(new int[] { 1, 1 }, fired);
            // Once disabled, even a release inside the button must leave both counts at one.
            b.setEnabled(false);
            click(b, 2, 2);
            assertArrayEquals(new int[] { 1, 1 }, fired);
        }
    }

    @Test
    public void pressMovesOnlyTheGraphicsButton() {
        GraphicsButton b = new GraphicsButton("b", image(), null);
        b.setLocation(10, 10);
        mouse(b, MouseEvent.MOUSE_PRESSED, 1, 1);
        // The plain button is expected to shift one pixel right and down while pressed and to
        // return on release.
        assertEquals(new Point(11, 11), b.getLocation());
        mouse(b, MouseEvent.MOUSE_RELEASED, 1, 1);
        assertEquals(new Point(10, 10), b.getLocation());

        GraphicsBorderButton border = new GraphicsBorderButton("b", image());
        border.setLocation(10, 10);
        int borderRgb = border.getBorderColor().getRGB();
        assertEquals(borderRgb, paint(border).getRGB(0, 0));
        mouse(border, MouseEvent.MOUSE_PRESSED, 1, 1);
        assertEquals(new Point(10, 10), border.getLocation());
        BufferedImage pressed = paint(border);
        // While pressed, the border button is expected to stay in place and draw its border one
        // pixel in, leaving (0, 0) transparent while (1, 1) takes the border colour.
        assertEquals(0, pressed.getRGB(0, 0));
        assertEquals(borderRgb, pressed.getRGB(1, 1));
    }

    @Test
    public void disablingDissolvesTheImage() {
        GraphicsButton b = new GraphicsButton("b", image(), null);
        assertEquals(0xffff0000, paint(b).getRGB(3, 3));
        b.setEnabled(false);
        BufferedImage disabled = paint(b);
        // The alpha is the top eight bits: the opaque red pixel at (3, 3) is expected at alpha
        // 128, about half, while the transparent corner stays at 0.
        assertEquals(128, disabled.getRGB(3, 3) >>> 24);
        assertEquals(0, disabled.getRGB(0, 0) >>> 24);
    }

    @Test
    public void aNewImageIsDimmedWhileDisabled() {
        BufferedImage blue = new BufferedImage(6, 6, BufferedImage.TYPE_INT_ARGB);
        blue.setRGB(3, 3, 0xff0000ff);
        // An icon built with null has no image until setImage; both icons are disabled first, so
        // the new image must be dimmed as it arrives, giving 0x800000ff for the blue pixel.
        for (ImageIcon icon : new ImageIcon[] { new ImageIcon(image()), new ImageIcon(null) }) {
            icon.setEnabled(false);
            icon.setImage(blue);
            assertEquals(0x800000ff, paint(icon).getRGB(3, 3));
        }
    }
}
