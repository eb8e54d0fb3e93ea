/*
 * Tests TerraceMainApplicationAdapter2 against a local HTTP server and a proxy that plays the
 * browser's stub and context. The server records each request's path and body and answers with the
 * status and bytes held in fields, so a test can change them before calling; showDocument's URL
 * and target are kept in shown. Request bodies are parsed as XML to check the library command the
 * adapter sends.
 */
package option.toex.terrace.ui;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.applet.Applet;
import java.applet.AppletStub;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Node;

public class TerraceMainApplicationAdapter2Test {
    private HttpServer server;
    private URL codeBase;
    private final List<String> paths = new ArrayList<>();
    private final List<byte[]> bodies = new ArrayList<>();
    /**
     * Status and body every request is answered with; a test sets them before calling the adapter.
     */
    private int status = 200;
    private byte[] reply = { 80, 75, 5, 6 };
    private final Object[] shown = new Object[2];
    private TerraceMainApplicationAdapter2 adapter;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the code base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            bodies.add(exchange.getRequestBody().readAllBytes());
            // The length is fixed in the headers, so the whole reply must be written before the
            // exchange closes.
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        codeBase = new URL("http://localhost:" + server.getAddress().getPort() + "/app/");
        // The browser's part: one object serves as the applet's stub and its context.
        Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { AppletStub.class, java.applet.AppletContext.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getCodeBase": return codeBase;
                    // Only the parameter lib has a value; any other name gives null.
                    case "getParameter": return "lib".equals(args[0]) ? "catalog" : null;
                    case "getAppletContext": return proxy;
                    // Records the URL and target so a test can check where a document was sent.
                    case "showDocument": shown[0] = args[0]; shown[1] = args[1]; return null;
                    default: return null;
                    }
                });
        Applet applet = new Applet();
        applet.setStub((AppletStub) host);
        adapter = new TerraceMainApplicationAdapter2(applet);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The command element's children as "name=value" words. */
    private static String command(byte[] xml) throws Exception {
        // Starts at the root element's first child; text nodes such as whitespace are skipped
        // below, so only child elements become words.
        Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml)).getDocumentElement().getFirstChild();
        StringBuilder words = new StringBuilder();
        for (; node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                words.append(node.getNodeName()).append('=').append(node.getTextContent()).append(' ');
            }
        }
        return words.toString().trim();
    }

    @Test
    public void initFetchesTheLibrary() throws Exception {
        adapter.init();
        assertEquals(List.of("/app/nethome.servlet.NethomeLibrary"), paths);
        // The command carries the library folder, the image types joined with commas, a
        // subdirectory of * and a cache flag of 1.
        assertEquals("libdir=lib filters=gif,jpg subdir=* cachefile=1", command(bodies.get(0)));
        assertNotNull(adapter.getFileSystem());
    }

    @Test
    public void noTypesSendNoFiltersAndValuesAreEscaped() throws Exception {
        assertNotNull(adapter.getResourceFileSystem("a&b<c>", null));
        // Without types the filters element is left out; reading back a&b<c> after parsing shows
        // the value was escaped, since raw &, < and > would break the XML.
        assertEquals("libdir=a&b<c> subdir=* cachefile=1", command(bodies.get(0)));
    }

    @Test
    public void failedRequestsGiveNothing() {
        // A 500 answer leaves the file system unset; with the server stopped the connection fails
        // and inquiry gives null.
        status = 500;
        adapter.init();
        assertNull(adapter.getFileSystem());
        server.stop(0);
        assertNull(adapter.inquiry("act", new byte[] { 1 }));
    }

    @Test
    public void inquiryReturnsTheServersBody() {
        reply = new byte[] { 1, 2, 3 };
        assertArrayEquals(reply, adapter.inquiry("act", new byte[] { 9 }));
        // An inquiry is posted to the action's name under the code base folder, its bytes sent
        // unchanged.
        assertEquals(List.of("/app/act"), paths);
        assertArrayEquals(new byte[] { 9 }, bodies.get(0));
    }

    @Test
    public void answersThroughTheHost() throws Exception {
        // The path is resolved against the code base and shown in a new window; with no browser,
        // callScript gives false and getScriptObject null.
        adapter.openDocument("a/b.html");
        assertEquals(new URL(codeBase, "a/b.html").toString(), shown[0].toString());
        assertEquals("_blank", shown[1]);
        assertEquals("catalog", adapter.getApplicationParameter("lib"));
        assertFalse(adapter.callScript("f", new String[] { "x" }));
        assertNull(adapter.getScriptObject("f", new String[] { "x" }));
    }
}
