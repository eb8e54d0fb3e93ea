/*
 * Adapts a TerraceApplet to MainApplicationCore by forwarding only inquiry and openDocument to it.
 * Every other core operation throws UnsupportedOperationException, so callers of this adapter can
 * use only those two paths.
 */
package option.toex.terrace.ui;

import com.kt.io.FileSystem2;

import java.awt.Container;

import nethome.doc.LayerManager;
import nethome.doc.Project;
import nethome.geom.GeomPerser;
import nethome.ui.MainApplicationCore;
import nethome.ui.gui.WindowSystemClient;

public class TerraceMainApplicationAdapter implements MainApplicationCore {

	private TerraceApplet mApplet;
	
	/**
	 * The applet is the only forwarding target, so a null applet makes inquiry and openDocument
	 * throw NullPointerException.
	 */
	public TerraceMainApplicationAdapter(TerraceApplet applet) {
		mApplet = applet;
	}
	
	public boolean callScript(String name, String[] args) {
		throw new UnsupportedOperationException();
	}

	public LayerManager createLayerManager(Project project, String zoneName) {
		throw new UnsupportedOperationException();
	}

	public String getApplicationParameter(String key) {
		throw new UnsupportedOperationException();
	}

	public GeomPerser getGeomPerser() {
		throw new UnsupportedOperationException();
	}

	public Object getScriptObject(String name, String[] args) {
		throw new UnsupportedOperationException();
	}

	public FileSystem2 getResourceFileSystem(String libName, String[] filters) {
		throw new UnsupportedOperationException();
	}

	public FileSystem2 getFileSystem() {
		throw new UnsupportedOperationException();
	}

	public void setFileSystem(FileSystem2 fileSystem) {
		throw new UnsupportedOperationException();
	}

	/**
	 * 中身はTerraceAppletに
	 * @param action String
	 * @param param byte[]
	 * @return byte[]
	 */
	public byte[] inquiry(String action, byte[] param) {
		// The byte array is handed to request as its Object argument, and the applet's response
		// bytes are returned directly.
		return mApplet.request(action,param);
	}

	public Container getImageObserver() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * 中身はTerraceAppletに
	 * @param url String
	 */
	public void openDocument(String url) {
		// There is no URL resolution here; the applet decides how to interpret the string.
		mApplet.openDocument(url);
	}

	public WindowSystemClient createNewProject() {
		throw new UnsupportedOperationException();
	}
}
