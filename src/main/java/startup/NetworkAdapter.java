package startup;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts requests to server actions under one folder.
 */
public class NetworkAdapter {
    /**
     * Joined to the action with no separator, so a non-empty folder must end in "/".
     */
    private String mDir;

    public NetworkAdapter(String dir) {
        mDir = dir;
    }

    /**
     * POSTs param to the action and returns the answer's body.
     * @param action String
     * @param param byte[]
     * @param codeBase URL the action's folder is resolved against
     * @return byte[] null when the request fails or the answer is not 200
     */
    public byte[] doRequest(String action, byte[] param, URL codeBase) {
        try {
            URL url = new URL(codeBase, mDir + action);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            // Must be set before getOutputStream, which otherwise throws.
            con.setDoOutput(true);
            OutputStream out = con.getOutputStream();
            out.write(param);
            out.close();
            // Asking for the code sends the request and reads the status line.
            int code = con.getResponseCode();
            // Only 200 counts; any other status, 2xx included, gives null.
            if (code != HttpURLConnection.HTTP_OK) {
                System.out.println(url + ": " + code + " " + con.getResponseMessage());
                return null;
            }
            InputStream in = con.getInputStream();
            byte[] data = in.readAllBytes();
            in.close();
            return data;
        } catch (Exception e) {
            System.out.println(e);
            return null;
        }
    }
}
