/*
 * Holds the shared default font: plain monospaced at 13 points.
 */
package gui;

import java.awt.Font;

public class TtLookAndFeel {
	public static final Font DEF_FONT = new Font("Monospaced", Font.PLAIN, 13);
}
