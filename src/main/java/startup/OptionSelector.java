package startup;

/**
 * Where server actions are posted, relative to the code base.
 */
public class OptionSelector {
    /**
     * Static and shared by every adapter. Empty means actions sit directly under the code base.
     */
    private static String sDir = "";

    public static void setDir(String dir) {
        sDir = dir;
    }

    /**
     * @return NetworkAdapter a new adapter for the folder set by setDir
     */
    public static NetworkAdapter createNetworkAdapter() {
        // The folder is read now, so a later setDir leaves this adapter unchanged.
        return new NetworkAdapter(sDir);
    }
}
