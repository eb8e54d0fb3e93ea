/*
 * Stand-in for the server's library action, nethome.servlet.NethomeLibrary, which is not part of
 * this project. Run it with Java's single-file launcher:
 *
 *     java stubs/NethomeLibraryServer.java 8080 stubs/library
 *
 * It listens on localhost only. A POST to /nethome.servlet.NethomeLibrary carries the command XML
 * that TerraceMainApplicationAdapter2.getResourceFileSystem writes (libdir, filters, subdir,
 * cachefile); the answer is one ZIP of the files under <folder>/<libdir> whose extension is among
 * the filters (all of them without a filters element), from subfolders too when subdir is "*",
 * named relative to libdir. Any other action answers 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NethomeLibraryServer {
    private static final String ACTION = "/nethome.servlet.NethomeLibrary";

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path folder = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                if ("POST".equals(exchange.getRequestMethod())
                        && ACTION.equals(exchange.getRequestURI().getPath())) {
                    sendLibrary(exchange, folder);
                } else {
                    System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 404");
                    exchange.sendResponseHeaders(404, -1);
                }
            } catch (Exception e) {
                System.out.println("POST " + ACTION + " -> 500 " + e);
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("library stand-in on http://localhost:" + port + "/ serving " + folder);
    }

    private static void sendLibrary(HttpExchange exchange, Path folder) throws Exception {
        Element command = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(exchange.getRequestBody()).getDocumentElement();
        Path lib = folder.resolve(text(command, "libdir"));
        String filters = text(command, "filters");
        List<String> types = filters == null ? null : Arrays.asList(filters.split(","));
        List<Path> files;
        try (Stream<Path> found = "*".equals(text(command, "subdir")) ? Files.walk(lib) : Files.list(lib)) {
            files = found.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }

        List<String> sent = new ArrayList<>();
        List<String> leftOut = new ArrayList<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(body)) {
            for (Path file : files) {
                String name = lib.relativize(file).toString().replace('\\', '/');
                String type = name.substring(name.lastIndexOf('.') + 1);
                if (types != null && !types.contains(type)) {
                    leftOut.add(name);
                    continue;
                }
                zip.putNextEntry(new ZipEntry(name));
                Files.copy(file, zip);
                zip.closeEntry();
                sent.add(name);
            }
        }
        System.out.println("POST " + ACTION + " " + words(command) + " -> sent " + sent + ", left out " + leftOut);
        exchange.sendResponseHeaders(200, body.size());
        body.writeTo(exchange.getResponseBody());
    }

    /** The text of the command's child of that name, or null when there is none. */
    private static String text(Element command, String name) {
        NodeList nodes = command.getElementsByTagName(name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    /** The command's children as "name=value" words. */
    private static String words(Element command) {
        StringBuilder words = new StringBuilder();
        for (Node node = command.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                words.append(node.getNodeName()).append('=').append(node.getTextContent()).append(' ');
            }
        }
        return words.toString().trim();
    }
}
