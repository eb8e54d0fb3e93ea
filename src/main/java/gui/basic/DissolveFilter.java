/*
 * Image filter that replaces the alpha of every pixel whose alpha is nonzero with one fixed value.
 * It keeps the color and leaves fully transparent pixels transparent; the default alpha of 0 makes
 * every pixel transparent.
 */
package gui.basic;

import java.awt.image.ColorModel;
import java.awt.image.RGBImageFilter;

public class DissolveFilter extends RGBImageFilter {
	public DissolveFilter() {
		this(0);
	}

	public DissolveFilter(int alpha) {
		// The result does not depend on pixel position, so palette images can be filtered through
		// their color table.
		canFilterIndexColorModel = true;
		if (alpha < 0 || alpha > 255)
			throw new IllegalArgumentException("bad alpha=" + alpha);
		this.mAlpha = alpha;
	}

	public int filterRGB(int x, int y, int rgb) {
		ColorModel cm = ColorModel.getRGBdefault();

		int a = cm.getAlpha(rgb);
		int r = cm.getRed(rgb);
		int g = cm.getGreen(rgb);
		int b = cm.getBlue(rgb);
		if (a != 0)
			a = mAlpha;

		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	private int mAlpha;
}
