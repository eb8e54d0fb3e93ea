/*
 * Paints a fixed 32-pixel square icon: a white outer frame, a colored inner square with black
 * outlines, and one symbol centered horizontally. Subclasses choose the background, the symbol and
 * the symbol color through the three protected getters. The defaults are a white symbol on blue.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

class IconPanel extends Panel {

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(mIconSize, mIconSize);
	}
	
	@Override
	public void paint(Graphics g) {
		paintBackground(g, getIconBackgroundColor());
		paintSymbol(g, getSymbol(), getSymbolColor());
	}

	protected Color getIconBackgroundColor() {
		return Color.blue;
	}

	protected String getSymbol() {
		return "\uFF01";
	}

	protected Color getSymbolColor() {
		return Color.white;
	}

	protected void paintBackground(Graphics g, Color iconBackgroundColor) {
		// background area
		g.setColor(Color.white);
		g.fillRect(0, 0, mIconSize, mIconSize);

		// inner area
		g.setColor(iconBackgroundColor);
		// The inner square starts at 4, 4 and is 32 - 8 = 24 pixels on each side.
		g.fillRect(mBorderWidth, mBorderWidth,
				   mIconSize - mBorderWidth * 2,
				   mIconSize - mBorderWidth * 2);

		// border
		g.setColor(Color.black);
		g.drawRect(0, 0, mIconSize-1, mIconSize-1);
		// Width 32 - 10 + 1 = 23 spans pixels 4 to 27, outlining the edge pixels of the inner
		// fill.
		g.drawRect(mBorderWidth, mBorderWidth,
				   mIconSize - (mBorderWidth+1) * 2 + 1,
				   mIconSize - (mBorderWidth+1) * 2 + 1);
	}

	protected void paintSymbol(Graphics g, String symbol, Color symbolColor) {
		// symbol
		g.setColor(symbolColor);
		g.setFont(mFont);
		// center
		g.drawString(symbol,
					 (getSize().width
					  - g.getFontMetrics().stringWidth(symbol)) / 2,
					 24);
	}

	
	//----------------------------------
	// Members
	//----------------------------------
	protected static final Font mFont = new Font("Courier", Font.BOLD, 24);
	protected static final int mIconSize = 32;
	protected static final int mBorderWidth = 4;
}
