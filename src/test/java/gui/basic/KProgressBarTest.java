/*
 * Tests KProgressBar's animated label on the shared frame that OptionDialogTest opens, sampling
 * the label's text length over time while the bar is shown and after it is hidden.
 */
package gui.basic;

import static org.junit.Assert.*;

import java.awt.Label;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class KProgressBarTest {

    @BeforeClass
    public static void showFrame() {
        OptionDialogTest.showFrame();
    }

    @AfterClass
    public static void disposeFrame() {
        OptionDialogTest.disposeFrame();
    }

    @Test
    public void growsWhileVisibleAndStopsWhenHidden() throws Exception {
        // Three steps at 60 ms each; lengths records each change of text length as one digit, so
        // "01230" means the label grew from empty to full and wrapped back to empty.
        KProgressBar bar = new KProgressBar(OptionDialogTest.frame, "t", 3, 60L);
        Label label = OptionDialogTest.find(bar, Label.class).get(0);
        bar.showDialog();
        StringBuilder lengths = new StringBuilder();
        long end = System.currentTimeMillis() + 5000;
        while (lengths.indexOf("01230") < 0 && System.currentTimeMillis() < end) {
            char length = (char) ('0' + label.getText().length());
            if (lengths.length() == 0 || lengths.charAt(lengths.length() - 1) != length) {
                lengths.append(length);
            }
            Thread.sleep(5);
        }
        assertTrue(lengths.toString(), lengths.indexOf("01230") >= 0);
        bar.closeDialog();
        // After closing, two samples 250 ms apart must match, showing the text no longer changes.
        Thread.sleep(150);
        String stopped = label.getText();
        Thread.sleep(250);
        assertEquals(stopped, label.getText());
    }

    @Test
    public void showingAgainStopsTheOldThreadAndRestartsTheFullBar() throws Exception {
        KProgressBar bar = new KProgressBar(OptionDialogTest.frame, "t", 3, 20L);
        Label label = OptionDialogTest.find(bar, Label.class).get(0);
        // Twenty shows in a row must not leave threads behind: after hiding, no thread whose class
        // name ends in $MsgThread may remain.
        for (int i = 0; i < 20; i++) {
            bar.setVisible(true);
        }
        bar.setVisible(false);
        Thread.sleep(100);
        assertEquals(0, Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().endsWith("$MsgThread")).count());
        bar.setVisible(true);
        int longest = 0;
        // Shown again, the label must reach its full length of three within two seconds.
        for (long end = System.currentTimeMillis() + 2000; longest < 3 && System.currentTimeMillis() < end; ) {
            longest = Math.max(longest, label.getText().length());
            Thread.sleep(5);
        }
        bar.setVisible(false);
        assertEquals(3, longest);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnEmptyBar() {
        // A bar of zero steps must be refused with IllegalArgumentException.
        new KProgressBar(OptionDialogTest.frame, "t", 0);
    }
}
