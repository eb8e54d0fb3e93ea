/*
 * Icon panel variant that paints a black multiplication-sign symbol on a red inner square.
 */
package gui.basic;

import java.awt.Color;

class ErrorIconPanel extends IconPanel {
	@Override
	protected Color getIconBackgroundColor() {
		return Color.red;
	}

	@Override
	protected String getSymbol() {
		return "\u00D7";
	}

	@Override
	protected Color getSymbolColor() {
		return Color.black;
	}

}
