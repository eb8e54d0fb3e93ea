/*
 * Lightweight AWT button drawn from a foreground image, with an optional second image painted over
 * it while the mouse is inside. Mouse listeners track enter, press, drag and release; a press
 * moves the component one pixel down and right, and a release moves it back. An action event
 * reaches the registered listeners only when a press is followed by a release inside the bounds
 * while the pointer is marked as entered. Subclasses change the pressed look by overriding
 * paintButtonNormal and paintButtonPressed.
 */
package gui.basic;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class GraphicsButton extends Component {
	public static final int STATE_PRESSED = 0;
	public static final int STATE_NORMAL  = 1;

	/**
	 * Holds only STATE_NORMAL or STATE_PRESSED and starts as normal.
	 */
	private int mState;
	private ActionListener mActionListener;

	// special for mouse press and mouse release pair action
	private boolean mMouseEntered;
	private boolean mMousePressed;

	protected ImageIcon mForeImage;
	protected ImageIcon mFocusImage;



	//----------------------------------
	// Constructors
	//----------------------------------

	public GraphicsButton(String name, Image foreImage, Image focusImage) {
		mState = STATE_NORMAL;
		setName(name);
		if (foreImage != null) {
			mForeImage = new ImageIcon(foreImage);
		}
		if (focusImage != null) {
			mFocusImage = new ImageIcon(focusImage);
		}
		addMouseListener(new ButtonMouseAdapter());
		addMouseMotionListener(new ButtonMouseMotionAdapter());
	}

	//----------------------------------
	// Getters & setters
	//----------------------------------

	public int getState() { return mState; }
	
	/**
	 * Size comes from the foreground image first, then the focus image, then the default.
	 */
	public Dimension getPreferredSize() {
		if (mForeImage != null) {
			return mForeImage.getPreferredSize();
		} else if (mFocusImage != null) {
			return mFocusImage.getPreferredSize();
		} else {
			return super.getPreferredSize();
		}
	}

	protected void setState(int state) {
		// Unknown values are ignored, so mState always stays one of the two constants.
		if ((mState == state)
				|| (state != STATE_NORMAL && state != STATE_PRESSED))  return;
		mState = state;
	}

	//----------------------------------
	// Color control
	//----------------------------------

	public void setEnabled(boolean enabled) {
		// Returns early when nothing changes, which avoids a repaint; the foreground image is
		// dimmed or restored along with the button.
		if (isEnabled() == enabled)  return;
		if (mForeImage != null) {
			mForeImage.setEnabled(enabled);
		}
		super.setEnabled(enabled);
		repaint();
	}
	
	//----------------------------------
	// Graphics
	//----------------------------------

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		// The focus image is drawn over the foreground only while the button is enabled and the
		// pointer is inside.
		if (mForeImage != null)  mForeImage.paint(g);
		if (!isEnabled())  return;
		if (mMouseEntered && mFocusImage != null) {
			mFocusImage.paint(g);
		}
	}
	
	//----------------------------------
	// Override-point
	//----------------------------------

	protected void paintButtonNormal() {
		if (!isEnabled())   return;
		// The one-pixel move happens only on a real state change, so repeated calls do not keep
		// shifting the component.
		if (getState() == STATE_PRESSED) {
			Point p = getLocation();
			setLocation(p.x - 1, p.y - 1);
		}
		setState(STATE_NORMAL);
	}

	/**
	 * Mirrors paintButtonNormal: a move of +1, +1 that is undone by the -1, -1 there.
	 */
	protected void paintButtonPressed() {
		if (!isEnabled())   return;
		if (getState() == STATE_NORMAL) {
			Point p = getLocation();
			setLocation(p.x + 1, p.y + 1);
		}
		setState(STATE_PRESSED);
	}
	
	//----------------------------------
	// Event handle
	//----------------------------------

	public void addActionListener(ActionListener listener) {
		mActionListener = AWTEventMulticaster.add(mActionListener, listener);
	}

	public void removeActionListener(ActionListener listener) {
		mActionListener = AWTEventMulticaster.remove(mActionListener, listener);
	}

	/**
	 * A single multicaster holds all listeners, so one call reaches every one of them.
	 */
	protected void dispatchEvent() {
		if (!isEnabled())   return;
		if (mActionListener != null) {
			ActionEvent actionEvent = new ActionEvent(this,
													  ActionEvent.ACTION_PERFORMED,
													  "GraphicButton Action");
			mActionListener.actionPerformed(actionEvent);
		}
	}
	
	//------------------------------
	// Inner Class
	//------------------------------

	class ButtonMouseAdapter extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			paintButtonPressed();
			mMousePressed = true;
		}

		public void mouseReleased(MouseEvent e) {
			// The look is always restored on release, but the action also needs the release point
			// inside the bounds.
			paintButtonNormal();
			if (contains(e.getX(), e.getY())) {
				onButtonDown();
			}
		}
		
		public void mouseEntered(MouseEvent e) {
			mMouseEntered = true;
			if (mFocusImage != null) {
				repaint();
			}
		}

		public void mouseExited(MouseEvent e) {
			mMouseEntered = false;
			if (mFocusImage != null) {
				repaint();
			}
		}

		private void onButtonDown() {
			// Fires only if the pointer is inside and a press was recorded; the press flag is
			// reset once the event has fired.
			if (mMouseEntered && mMousePressed) {
				dispatchEvent();
				mMousePressed = false;
			}
		}
		
	}	

	class ButtonMouseMotionAdapter extends MouseMotionAdapter {
		/**
		 * Dragging out of the bounds restores the normal look, and dragging back in shows the
		 * pressed look again.
		 */
		public void mouseDragged(MouseEvent e) {
			if (contains(e.getX(), e.getY())) {
				if (mState == STATE_NORMAL) {
					paintButtonPressed();
				}
			} else if (mState == STATE_PRESSED) {
				paintButtonNormal();
			}
		}
	}
}
