/*
 * Draws a titled frame around an AWT panel: left, right and bottom edges plus a top edge that is
 * broken around a centered title. The font metrics set by setFont drive both the top inset and the
 * drawing, so setFont must run before setInsets or any painting, and the constructor keeps that
 * order. Disabling the box disables each child present at that moment and turns the title and
 * border gray.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class Box extends Panel {
	public static final Color DEF_DISABLED_COLOR = new Color(128, 128, 128);

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setFont(Font font) {
		mFont = font;
		mFm = getFontMetrics(mFont);
	}

	public Font getFont() {
		return mFont;
	}

	public void setInsets(int top, int left, int bottom, int right) {
		// The top inset adds one full text line height so children sit below the title; mFm must
		// already be set here.
		mInsets = new Insets(mFm.getHeight() + top, left, bottom, right);
	}

	public void setTitleColor(Color color) {
		mTitleColor = color;
	}

	public Color getTitleColor() {
		return (isEnabled() ? mTitleColor : DEF_DISABLED_COLOR);
	}

	public void setBorderColor(Color color) {
		mBorderColor = color;
	}

	public Color getBorderColor() {
		return (isEnabled() ? mBorderColor : DEF_DISABLED_COLOR);
	}

	public void setEnabled(boolean enabled) {
		int count = getComponentCount();
		for (int i = 0; i < count; i++) {
			getComponent(i).setEnabled(enabled);
		}
		super.setEnabled(enabled);
	}

	public void paint(Graphics g) {
		update(g);
	}

	public void update(Graphics g) {
		Dimension size = getSize();
		int y = mFm.getHeight();
		// The top edge sits three quarters of the way down the title line; a line height of 16
		// gives 16 / 4 * 3 = 12.
		int y2 = y / 4 * 3;
		g.setColor(getBorderColor());

		g.drawLine(2, y2, 2, size.height - 1);
		g.drawLine(size.width - 2, y2, size.width - 2, size.height - 1);
		g.drawLine(2, size.height - 1, size.width - 2, size.height - 1);

		if (mTitle != null && mTitle.length() > 0) {
			// The top edge leaves a 3-pixel gap on each side of the title; width 200 and text
			// width 60 give x1 = 70 - 3 = 67 and x2 = 133, around text spanning 70 to 130.
			int x1 = (size.width - mFm.stringWidth(mTitle)) / 2 - 3;
			int x2 = size.width - x1;
			g.drawLine(2, y2, x1, y2);
			g.drawLine(x2, y2, size.width - 2, y2);
			g.setColor(getTitleColor());

			g.setFont(mFont);
			g.drawString(mTitle, (size.width - mFm.stringWidth(mTitle)) / 2, y);
		} else {
			g.drawLine(2, y2, size.width - 2, y2);
		}
	}

	public Insets getInsets() {
		return mInsets;
	}

	public Box(String title, Font font) {
		setFont(font);
		mTitle = title;
		setInsets(2, 5, 5, 5);
		setTitleColor(Color.black);
		setBorderColor(Color.black);
	}

	private Insets mInsets;
	private FontMetrics mFm;
	private String mTitle;

	private Color mTitleColor;
	private Color mBorderColor;
	private Font mFont;
}
