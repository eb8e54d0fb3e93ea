/*
 * Component that wraps an image, blocks until the image is loaded, and shows a half-transparent
 * copy while disabled. The copy is built through DissolveFilter with alpha 128 and is also waited
 * for; setImage and setEnabled keep it matched to the current image. Painting draws the plain or
 * dimmed image at a given spot, optionally scaled, so other components can draw the icon into
 * their own graphics.
 */
package gui.basic;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;

public class ImageIcon extends Component {

	public Image getImage() {
		return mImage;
	}

	public Dimension getPreferredSize() {
		if (mImage != null) {
			// Width and height are read with no observer and return -1 while still unknown.
			return new Dimension(mImage.getWidth(null),
								 mImage.getHeight(null));
		} else {
			return super.getPreferredSize();
		}
	}

	public synchronized boolean isEnabled() {
		return mIsEnabled;
	}

	public void setImage(Image image) {
		// A null image or the same image is ignored, so a repaint and a reload happen only on a
		// real change.
		if (mImage != image && image != null) {
			mImage = image;
			// Blocks the calling thread until loading ends.
			waitForImage(this, mImage);
			// The dimmed copy of the old image is dropped; a disabled icon gets one of the new image.
			mDisabledImage = isEnabled() ? null : getImageChangedAlpha(mImage, 128, this);
			repaint();
		}
	}

	public synchronized void setEnabled(boolean enabled) {
		if (mIsEnabled == enabled)  return;

		mIsEnabled = enabled;

		if (mImage == null)  return;

		// The dimmed copy (alpha 128) is built on the first disable after each new image, then reused.
		if (!enabled && mDisabledImage == null) {
			mDisabledImage = getImageChangedAlpha(mImage, 128, this);
		}
		repaint();
	}


	//----------------------------------
	// Graphics
	//----------------------------------

	public void update(Graphics g) {
		paint(g);
	}
	
	public void paint(Graphics g) {
		paintIcon(g, 0, 0);
	}
	
	/**
	 * While disabled, nothing is drawn if no dimmed copy exists.
	 */
	public void paintIcon(Graphics g, int x, int y) {
		if (isEnabled()) {
			if (mImage != null)         g.drawImage(mImage, x, y, this);
		} else {
			if (mDisabledImage != null) g.drawImage(mDisabledImage, x, y, this);
		}
	}

	public void paintIcon(Graphics g, int x, int y, int width, int height) {
		if (isEnabled()) {
			if (mImage != null)         g.drawImage(mImage, x, y, width, height, this);
		} else {
			if (mDisabledImage != null) g.drawImage(mDisabledImage, x, y, width, height, this);
		}
	}

	
	//----------------------------------
	// MediaTracker control
	//----------------------------------

	public static Image getImageChangedAlpha(Image src, int alpha, Component c) {
		if (src == null) {
			return null;
		}
		
		Image image = c.createImage(new FilteredImageSource(src.getSource(),
															new DissolveFilter(alpha)));
		waitForImage(c, image);
		return image;
	}

	/**
	 * Blocks until the image finishes loading or fails; an interrupt is printed and the method
	 * returns without the image being complete.
	 */
	public static void waitForImage(Component component, Image image) {
		MediaTracker mt = new MediaTracker(component); 
		try {
			mt.addImage(image, 0);
			mt.waitForID(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}	
	}

	
	//----------------------------------
	// Constructors
	//----------------------------------

	public ImageIcon(Image image) {
		setImage(image);
	}
	
	private Image mImage;
	private Image mDisabledImage;
	private boolean mIsEnabled = true;
}
