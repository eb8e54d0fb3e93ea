/*
 * Plays the caller of this library and the applet's host. It does what a browser does for an
 * applet and no more: a plain java.applet.Applet gets an AppletStub (code base from the argument,
 * two parameters) and an AppletContext whose showDocument prints the URL and target. Then it uses
 * TerraceMainApplicationAdapter2 as a caller would. Start the library stand-in first, then:
 *
 *     xvfb-run -a java -cp target/classes example/Example.java http://localhost:8080/
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import option.toex.terrace.ui.TerraceMainApplicationAdapter2;

/**
 * java.applet is deprecated for removal, so every use of it would otherwise raise a compiler
 * warning.
 */
@SuppressWarnings("removal")
public class Example {

    public static void main(String[] args) throws Exception {
        Applet applet = new Applet();
        applet.setStub(new Host(new URL(args[0]), Map.of("title", "Terrace options", "lang", "ja")));

        TerraceMainApplicationAdapter2 adapter = new TerraceMainApplicationAdapter2(applet);
        adapter.init();
        // init asks the server for the library, so "none" means the request failed or the answer
        // was not 200.
        System.out.println("library file system: " + (adapter.getFileSystem() != null ? "received" : "none"));

        // The same XML shape init posts: a command element with one child per setting, sent as
        // UTF-8 bytes.
        byte[] command = "<command>\n  <libdir>lib</libdir>\n</command>\n".getBytes("UTF-8");
        byte[] answer = adapter.inquiry("nethome.servlet.NethomeLibrary", command);
        System.out.println("inquiry answer: " + (answer != null ? answer.length + " bytes" : "none"));

        System.out.println("parameter title: " + adapter.getApplicationParameter("title"));
        adapter.openDocument("help/index.html");
        // Host offers no scripting, so this prints false.
        System.out.println("callScript without a browser: " + adapter.callScript("refresh", new String[0]));
        // Exits at once rather than waiting on any thread the AWT classes may have left running.
        System.exit(0);
    }

    /** The browser's part: the stub and context of one applet. */
    static class Host implements AppletStub, AppletContext {
        private final URL mCodeBase;
        private final Map<String, String> mParameters;

        Host(URL codeBase, Map<String, String> parameters) {
            mCodeBase = codeBase;
            mParameters = parameters;
        }

        public boolean isActive() { return true; }
        /**
         * The document base is the code base, so both resolve relative names the same way.
         */
        public URL getDocumentBase() { return mCodeBase; }
        public URL getCodeBase() { return mCodeBase; }
        public String getParameter(String name) { return mParameters.get(name); }
        public AppletContext getAppletContext() { return this; }
        public void appletResize(int width, int height) { }

        /**
         * The one-argument form opens in the current frame.
         */
        public void showDocument(URL url) { showDocument(url, "_self"); }
        public void showDocument(URL url, String target) {
            System.out.println("showDocument: " + url + " in " + target);
        }
        /**
         * Images, audio, other applets and streams are not offered: each answers null or empty.
         */
        public AudioClip getAudioClip(URL url) { return null; }
        public Image getImage(URL url) { return null; }
        public Applet getApplet(String name) { return null; }
        public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
        public void showStatus(String status) { System.out.println("status: " + status); }
        public void setStream(String key, InputStream stream) { }
        public InputStream getStream(String key) { return null; }
        public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
    }
}
