/*
 * Host contract for opening a document by URL and sending an action for response bytes.
 */
package option.toex.terrace.ui;

public interface TerraceApplet {
	
	public void openDocument(String url);
	
	public byte[] request(String action, Object obj);
}
