/*
 * Declares what an application core offers its parts: running scripts and fetching script objects,
 * reading application parameters, building a layer manager for a project zone, the geometry parser
 * and image observer, loading and holding the resource library, posting raw-byte inquiries to
 * server actions, opening documents and creating new projects.
 */
package nethome.ui;

import com.kt.io.FileSystem2;

import java.awt.Container;

import nethome.doc.LayerManager;
import nethome.doc.Project;
import nethome.geom.GeomPerser;
import nethome.ui.gui.WindowSystemClient;

/**
 * What the application core offers its parts: scripts, parameters, the resource library, server
 * inquiries and documents.
 */
public interface MainApplicationCore {

    public boolean callScript(String name, String[] args);

    public LayerManager createLayerManager(Project project, String zoneName);

    public String getApplicationParameter(String key);

    public GeomPerser getGeomPerser();

    public Object getScriptObject(String name, String[] args);

    public FileSystem2 getResourceFileSystem(String libName, String[] filters);

    public FileSystem2 getFileSystem();

    public void setFileSystem(FileSystem2 fileSystem);

    public byte[] inquiry(String action, byte[] param);

    public Container getImageObserver();

    public void openDocument(String url);

    public WindowSystemClient createNewProject();
}
