package d;

/**
 * Debug switch and timing output.
 */
public class d_2 {
    /**
     * Public and mutable, shared by every caller; off by default.
     */
    public static boolean d = false;

    /**
     * Prints the message with the current time in milliseconds.
     * @param msg String
     */
    public static void printTime(String msg) {
        // Wall-clock milliseconds since the epoch, so differences between two lines give elapsed
        // time.
        System.out.println(msg + " " + System.currentTimeMillis());
    }
}
