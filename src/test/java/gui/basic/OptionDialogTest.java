/*
 * Tests OptionDialog against a frame opened once for the class, which KProgressBarTest also
 * borrows through showFrame, disposeFrame and find. Buttons are found by walking the component
 * tree and pressed by dispatching action events straight to them, so no mouse is needed. The cases
 * check which flags yield which buttons, the close state each button and the window's close give,
 * that a modal dialog disables and centres on its frame until answered, custom button names, and
 * what component each kind of content becomes.
 */
package gui.basic;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OptionDialogTest {
    /**
     * Static and package-visible so the other test class can own its dialogs through the same
     * frame.
     */
    static Frame frame;

    @BeforeClass
    public static void showFrame() {
        frame = new Frame("owner");
        frame.setBounds(100, 100, 500, 400);
        frame.setVisible(true);
    }

    @AfterClass
    public static void disposeFrame() {
        frame.dispose();
    }

    /** Every component of the given type inside c, in layout order. */
    static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    private static List<String> labels(OptionDialog d) {
        List<String> labels = new ArrayList<>();
        for (Button b : find(d, Button.class)) {
            labels.add(b.getLabel());
        }
        return labels;
    }

    private static void press(Button b) {
        // An ACTION_PERFORMED event whose command is the label acts like a click without the
        // mouse.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    @Test
    public void flagsPickTheButtons() {
        OptionDialog all = new OptionDialog(frame, "m", "t", OptionDialog.BUTTON_OK | OptionDialog.BUTTON_YES
                | OptionDialog.BUTTON_NO | OptionDialog.BUTTON_CLOSE | OptionDialog.BUTTON_CANCEL);
        String[] names = all.BUTTON_NAMES;
        // With every flag set the dialog is expected to show only OK, No and Close, in that order,
        // while Yes and Cancel do appear when asked for alone.
        assertEquals(List.of(names[OptionDialog.IDX_OK], names[OptionDialog.IDX_NO], names[OptionDialog.IDX_CLOSE]),
                     labels(all));
        OptionDialog yesCancel = new OptionDialog(frame, "m", "t", OptionDialog.BUTTON_YES | OptionDialog.BUTTON_CANCEL);
        assertEquals(List.of(names[OptionDialog.IDX_YES], names[OptionDialog.IDX_CANCEL]), labels(yesCancel));
        assertEquals(List.of(), labels(new OptionDialog(frame, "m", "t", OptionDialog.BUTTON_NONE)));
    }

    @Test
    public void eachButtonGivesItsCloseState() {
        // Indexed by position in mButtons, which holds six buttons whatever the flags; mCloseState
        // is set to -1 first so each press must write its own state.
        int[] states = { OptionDialog.CLOSE_OK, OptionDialog.CLOSE_OK, OptionDialog.CLOSE_CANCEL,
                         OptionDialog.CLOSE_CANCEL, OptionDialog.CLOSE_YES, OptionDialog.CLOSE_NO };
        for (int i = 0; i < states.length; i++) {
            OptionDialog d = new OptionDialog(frame, "m", "t", OptionDialog.BUTTON_OK);
            d.mCloseState = -1;
            press(d.mButtons[i]);
            assertEquals("button " + i, states[i], d.getCloseState());
        }
    }

    @Test(timeout = 20000)
    public void modalDialogBlocksItsFrameUntilNoIsPressed() throws Exception {
        OptionDialog d = new OptionDialog(frame, "Save?", "t", OptionDialog.BUTTON_YES | OptionDialog.BUTTON_NO
                | OptionDialog.BUTTON_CANCEL, OptionDialog.ICON_WARNING);
        boolean[] frameEnabledWhileUp = { true };
        Point[] centres = new Point[2];
        Thread tester = Thread.currentThread();
        // The user side runs on another thread because showDialog blocks the test thread until the
        // dialog closes; the press is queued on the event thread as a real click would be.
        Thread user = new Thread(() -> {
            try {
                // Pressed once the tester waits in the modal loop, as a person's click would be.
                while (!d.isShowing() || tester.getState() != Thread.State.WAITING) {
                    Thread.sleep(10);
                }
                // Sampled while the dialog is up: the frame must be disabled, and the dialog's
                // centre must lie within one pixel of the frame's centre.
                frameEnabledWhileUp[0] = frame.isEnabled();
                centres[0] = new Point(frame.getX() + frame.getWidth() / 2, frame.getY() + frame.getHeight() / 2);
                centres[1] = new Point(d.getX() + d.getWidth() / 2, d.getY() + d.getHeight() / 2);
                EventQueue.invokeLater(() -> press(d.mButtons[OptionDialog.IDX_NO]));
            } catch (InterruptedException e) {
            }
        });
        user.start();
        d.showDialog();
        // Waits at most five seconds for the user thread, whose samples the asserts below read.
        user.join(5000);
        assertFalse(frameEnabledWhileUp[0]);
        assertTrue(Math.abs(centres[0].x - centres[1].x) <= 1 && Math.abs(centres[0].y - centres[1].y) <= 1);
        assertEquals(OptionDialog.CLOSE_NO, d.getCloseState());
        assertTrue(frame.isEnabled());
        assertFalse(d.isShowing());
    }

    @Test
    public void closingTheWindowCancels() {
        // With false as last argument showDialog is expected to return while the dialog stays up,
        // since the frame is checked disabled right after.
        OptionDialog d = new OptionDialog(frame, "m", "t", OptionDialog.BUTTON_OK, OptionDialog.ICON_NONE, false);
        d.showDialog();
        assertFalse(frame.isEnabled());
        // A WINDOW_CLOSING event, as from the title bar, must give CLOSE_CANCEL, re-enable the
        // frame and hide the dialog.
        d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
        assertEquals(OptionDialog.CLOSE_CANCEL, d.getCloseState());
        assertTrue(frame.isEnabled());
        assertFalse(d.isShowing());
    }

    @Test
    public void namesRelabelOnlyTheirButtons() {
        OptionDialog named = new OptionDialog(frame, "m", "t", OptionDialog.BUTTON_OK | OptionDialog.BUTTON_CLOSE,
                                              OptionDialog.ICON_NONE, new String[] { "Go", "Pick" });
        OptionDialog plain = new OptionDialog(frame, "m", "t", OptionDialog.BUTTON_OK | OptionDialog.BUTTON_CLOSE);
        assertEquals(List.of("Go", plain.BUTTON_NAMES[OptionDialog.IDX_CLOSE]), labels(named));
        assertEquals("Pick", named.mButtons[OptionDialog.IDX_SELECT].getLabel());
        assertNotEquals("Go", labels(plain).get(0));
    }

    @Test
    public void contentGivesItsComponent() {
        // A string is expected to become one LabelComponent, an array of strings one per entry,
        // and an image an ImageIcon holding that same image object.
        List<LabelComponent> one = find(new OptionDialog(frame, "a", "t", OptionDialog.BUTTON_OK), LabelComponent.class);
        assertEquals(1, one.size());
        assertEquals("a", one.get(0).getText());
        OptionDialog lines = new OptionDialog(frame, new String[] { "a", "b" }, "t", OptionDialog.BUTTON_OK);
        assertEquals(2, find(lines, LabelComponent.class).size());
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        List<ImageIcon> icons = find(new OptionDialog(frame, image, "t", OptionDialog.BUTTON_OK), ImageIcon.class);
        assertEquals(1, icons.size());
        assertSame(image, icons.get(0).getImage());
    }
}
