/*
 * Checks that the adapter passes inquiry and openDocument straight through to the applet it wraps,
 * and that it refuses getFileSystem.
 */
package option.toex.terrace.ui;

import static org.junit.Assert.*;

import org.junit.Test;

public class TerraceMainApplicationAdapterTest {

    @Test
    public void forwardsInquiryAndOpenDocumentToTheApplet() {
        // Slots 0 and 1 hold the action and object that request received, and slot 2 holds the
        // opened URL, so the asserts can see what the adapter passed on.
        final Object[] seen = new Object[3];
        final byte[] answer = { 7 };
        TerraceMainApplicationAdapter adapter = new TerraceMainApplicationAdapter(new TerraceApplet() {
            public void openDocument(String url) { seen[2] = url; }
            public byte[] request(String action, Object obj) {
                seen[0] = action;
                seen[1] = obj;
                return answer;
            }
        });
        byte[] param = { 1, 2 };
        // assertSame requires the applet's own array back, not an equal copy.
        assertSame(answer, adapter.inquiry("act", param));
        assertEquals("act", seen[0]);
        assertSame(param, seen[1]);
        adapter.openDocument("doc.html");
        assertEquals("doc.html", seen[2]);
        try {
            adapter.getFileSystem();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
