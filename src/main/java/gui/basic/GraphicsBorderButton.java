/*
 * Image button that paints its foreground icon inside a filled, outlined box with a gray drop
 * shadow, and shifts the whole drawing one pixel while pressed. Gaps, border width and shadow
 * width feed both the preferred size and the drawing. Unlike its parent, it repaints in place when
 * pressed instead of moving the component. Setters ignore null, out-of-range or unchanged values.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class GraphicsBorderButton extends GraphicsButton {
	private int mBorderWidth = 2;
	private int mShadowWidth = 3;
	private int mHgap = 3;
	private int mVgap = 2;
	private Color mBorderColor;
	private Color mInnerColor;


	//----------------------------------
	// Constructors
	//----------------------------------

	public GraphicsBorderButton(String name, Image foreImage) {
		super(name, foreImage, null);

		mBorderColor = new Color(0xbd, 0xbe, 0xbd);
		mInnerColor = Color.white;
	}

	//----------------------------------
	// Public methods
	//----------------------------------

	public Dimension getPreferredSize() {
		Dimension preferredSize = super.getPreferredSize();
		// With a 32-pixel icon and the defaults, the width is 32 + (3 + 2) * 2 + 3 + 1 = 46.
		preferredSize.width += (mHgap+mBorderWidth) * 2 + mShadowWidth + 1;
		preferredSize.height += (mVgap+mBorderWidth) * 2 + mShadowWidth + 1;
		return preferredSize;
	}

	//------------------
	// Getters
	//------------------

	public Color getBorderColor() {
		// Builds a new color from the RGB parts only, so any alpha of the stored color is dropped.
		return new Color(mBorderColor.getRed(),
						 mBorderColor.getGreen(),
						 mBorderColor.getBlue());
	}

	public Color getInnerColor() {
		return new Color(mInnerColor.getRed(),
						 mInnerColor.getGreen(),
						 mInnerColor.getBlue());
	}

	public int getBorderWidth() { return mBorderWidth; }
	public int getHgap() { return mHgap; }
	public int getVgap() { return mVgap; }
	public int getShadowWidth() { return mShadowWidth; }

	//------------------
	// Setters
	//------------------

	public void setBorderColor(Color borderColor) {
		if (borderColor == null)        return;
		if (mBorderColor.equals(borderColor))   return;

		mBorderColor = borderColor;
		repaint();
	}

	public void setInnerColor(Color innerColor) {
		if (innerColor == null)      return;
		if (mInnerColor.equals(innerColor)) return;

		mInnerColor = innerColor;
		repaint();
	}

	public void setBorderWidth(int width) {
		if (width <= 0)      return;
		if (mBorderWidth == width)   return;

		mBorderWidth = width;
		repaint();
	}

	public void setHgap(int width) {
		if (width < 0)            return;
		if (mHgap == width)  return;

		mHgap = width;
		repaint();
	}

	public void setVgap(int width) {
		if (width < 0)            return;
		if (mVgap == width)  return;

		mVgap = width;
		repaint();
	}

	public void setShadowWidth(int width) {
		if (width < 0)                 return;
		if (mShadowWidth == width)  return;

		mShadowWidth = width;
	}
	
	//------------------
	// Paint
	//------------------

	public void paint(Graphics g) {
		if (mForeImage == null)  return;

		Dimension size = mForeImage.getPreferredSize();
		// Pressed state offsets the box and the icon one pixel right and one pixel down.
		int x = (getState() == STATE_NORMAL ? 0 : 1);
		int y = x;
		drawBorder(g, x, y, size.width, size.height);
		// The icon sits inside the border width plus the gap on each axis.
		mForeImage.paintIcon(g,
							 x + mBorderWidth + mHgap,
							 y + mBorderWidth + mVgap);
	}
	
	/**
	 * Overrides the parent's version, which moves the component; here only the state changes, and
	 * paint applies the offset.
	 */
	protected void paintButtonNormal() {
		if (!isEnabled())   return;
		setState(STATE_NORMAL);
		repaint();
	}

	protected void paintButtonPressed() {
		if (!isEnabled())   return;
		setState(STATE_PRESSED);
		repaint();
	}
	
	//----------------------------------
	// Private methods
	//----------------------------------

	private void drawBorder(Graphics g, int x, int y, int width, int height) {
		// The box grows by one border width plus both gaps; a 32-pixel icon with the defaults
		// gives 32 + 2 + 6 = 40.
		width  += mBorderWidth + mHgap * 2;
		height += mBorderWidth + mVgap * 2;
		
		// The shadow is filled first so that the inner fill covers all of it except the right and
		// bottom strips; the caller's color is restored at the end.
		Color c = g.getColor();
		g.setColor(Color.gray);
		g.fillRect(x + mShadowWidth,
				   y + mShadowWidth,
				   width,
				   height);
		g.setColor(mInnerColor);
		g.fillRect(x, y, width, height);
		g.setColor(mBorderColor);
		g.drawRect(x, y, width, height);
		g.setColor(c);
	}
}
