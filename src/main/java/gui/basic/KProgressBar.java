/*
 * Dialog with no buttons or icon that shows a row of square glyphs growing one at a time as a busy
 * indicator. A background thread sets the label text from empty up to the full row at a fixed
 * interval and then starts over. Showing the dialog starts a new thread, and hiding it tells the
 * current thread to stop. The constructor fills mPanel, which is created by initDialog.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

public class KProgressBar extends OptionDialog {
	public KProgressBar(Frame parent, String title, int length) {
		// Uses a default frame interval of 750 milliseconds.
		this(parent, title, length, 750L);
	}

	public KProgressBar(Frame parent, String title, int length, long interval) {
		super(parent, null /* content */, title,
			  BUTTON_NONE,
			  ICON_NONE,
			  false);

		mInterval = interval;
		mMsg = createProgressComponent(length);
		// Keeps the full row, since the label text is cleared and rebuilt each time the dialog is
		// shown.
		mFullBar = mMsg.getText();
		
		mPanel.setBackground(getBackground());
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		mPanel.setLayout(gbl);

		gbc.fill       = GridBagConstraints.BOTH;
		gbc.anchor     = GridBagConstraints.CENTER;
		gbc.gridheight = 1;
		gbc.gridwidth  = 10;
		gbc.gridx      = 0;
		gbc.gridy      = 0;
		gbc.weightx    = 1.0;
		gbc.weighty    = 1.0;
		gbc.insets     = new Insets(10, 5, 10, 5);
		gbl.setConstraints(mMsg, gbc);
		mPanel.add(mMsg);

		pack();
	}
	
	protected void initDialog(Object content, int buttons, int iconType) {
		mPanel = new Panel();
		super.initDialog(mPanel, buttons, iconType);
	}

	private Label createProgressComponent(int length) {
		// A length of zero or less is rejected, so the bar always has at least one glyph.
		if (length <= 0) {
			throw new IllegalArgumentException("illegal progressbar length "
											   + length + " <= 0");
		}
		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < length; i++) {
			buffer.append("\u25A0");
		}

		Label label = new Label(buffer.toString());
		label.setForeground(new Color(0x08, 0x24, 0x6b));
		return label;
	}

	private class MsgThread extends Thread {
		public MsgThread(String msg, long interval) {
			mMsg = msg;
			mMax = mMsg.length();
			mLen = 0;
			mInterval = interval;
			// Set here, not in run, so a stopShowing that comes before the thread runs is kept.
			mShowing = true;
		}

		public synchronized void stopShowing() {
			mShowing = false;
		}

		
		private synchronized boolean isShowing() {
			return mShowing;
		}

		public void run() {
			// The stop flag is checked once per frame, so the thread ends within about one
			// interval after stopShowing.
			while (isShowing()) {
				// For length 3 the frames show 0, 1, 2 and 3 glyphs, then wrap back to none,
				// giving four frames per cycle.
				if (mLen > mMax) {
					mLen = 0;
				} 
				setMessage( mMsg.substring(0, mLen));
				++mLen;
				try {
					// An interval of zero or less falls back to 750 milliseconds.
					sleep(mInterval > 0 ? mInterval : 750L);
				} catch (InterruptedException e) {
				}
			}
		}

		private final String mMsg;
		private final int mMax;
		private int mLen;
		private boolean mShowing;
	}

	private void setMessage(String msg) {
		mMsg.setText(msg);
		mMsg.repaint();
	}


	// ---------------------------------
	// Override
	// ---------------------------------

	public void setVisible(boolean isVisible) {
		if (isVisible) {
			startMessage();
		} else {
			stopMessage();
		}
		// The animation starts or stops before the dialog's visibility changes.
		super.setVisible(isVisible);
	}

	private void startMessage() {
		if (mThread != null) {
			// Stops any earlier thread so that only one thread animates the label.
			stopMessage();
		}

		// The full bar built at construction is animated each time. The label is then cleared so the
		// animation starts empty.
		mThread = new MsgThread(mFullBar, mInterval);
		mMsg.setText("");
		mThread.start();
	}

	private void stopMessage() {
		if (mThread != null) {
			mThread.stopShowing();
			// The old thread is not joined; it exits by itself at its next flag check.
			mThread = null;
		}
	}

	private Label mMsg;
	private String mFullBar;
	private MsgThread mThread;
	private long mInterval;
	private Panel mPanel;

}
