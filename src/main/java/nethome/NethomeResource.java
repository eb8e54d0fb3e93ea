package nethome;

/**
 * Where the resource library lives on the server.
 */
public class NethomeResource {
    /**
     * The library folder asked for at start-up.
     */
    public static final String LIB_DIR = "lib";
    /**
     * The file extensions the library is filtered on.
     */
    public static final String[] LIB_TYPES = { "gif", "jpg" };
}
