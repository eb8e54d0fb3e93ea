/*
 * Implements MainApplicationCore for a browser applet by exchanging bytes with the server and the
 * page. init builds the resource file system through getResourceFileSystem and stores it. inquiry
 * and that library fetch both go through sendMessage, which targets the applet's code base.
 * openDocument resolves URLs against the same code base. callScript and getScriptObject reach page
 * JavaScript through reflection on JSObject. Until init or setFileSystem runs, getFileSystem
 * returns null.
 */
package option.toex.terrace.ui;

import com.kt.io.AbstFile;
import com.kt.io.FileSystem2;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;
import com.kt.util.xml.XMLWriter;

import d.d_2;

import java.applet.Applet;
import java.awt.Container;
import java.awt.Graphics;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;

import nethome.doc.LayerManager;
import nethome.doc.Project;
import nethome.geom.GeomPerser;
import nethome.ui.gui.WindowSystemClient;

import startup.OptionSelector;

public class TerraceMainApplicationAdapter2 implements nethome.ui.MainApplicationCore {
    protected Applet mApplet;
    /**
     * Set by init or setFileSystem; it stays null if the server sent no library data.
     */
    protected FileSystem2 mFileSystem;

    public TerraceMainApplicationAdapter2(Applet applet) {
        mApplet = applet;

    }

    public void init() {
        if(d_2.d)d_2.printTime("\u30ea\u30bd\u30fc\u30b9\u30c7\u30fc\u30bf\u53d6\u5f97 \u958b\u59cb");
      	FileSystem2 fs = getResourceFileSystem(nethome.NethomeResource.LIB_DIR,
      										   nethome.NethomeResource.LIB_TYPES);        
        if(d_2.d)d_2.printTime("\u30ea\u30bd\u30fc\u30b9\u30c7\u30fc\u30bf\u53d6\u5f97 \u7d42\u4e86");
        
      	// A null result is stored too, so a failed library fetch leaves getFileSystem returning
      	// null.
      	setFileSystem(fs);
    }

    public byte[] inquiry(String action, byte[] param) {
      	return sendMessage(action,param);
    }

    public void setFileSystem(FileSystem2 fileSystem) {
        mFileSystem = fileSystem;
    }

    public FileSystem2 getFileSystem() {
        return mFileSystem;
    }

    /**
     * paint delegates to update, which throws, so every paint call fails with
     * UnsupportedOperationException.
     */
    public void paint(Graphics g) {
        update(g);
    }

    public void update(Graphics g) {
        throw new UnsupportedOperationException();
    }

    public Container getImageObserver() {
        throw new UnsupportedOperationException();
    }

    public FileSystem2 getResourceFileSystem(String libUrl, String[] types) {

        // The request is an XML tree rooted at "command" and sent to this library action; for
        // example, types {"a","b"} becomes a filters child with the value "a,b".
        String actionName = "nethome.servlet.NethomeLibrary";
        ObjectFolder params = new ObjectFolder("command");
        params.addChild(new ObjectNode("libdir", libUrl), false);
        // With null types the filters node is omitted; an empty array still adds filters with an
        // empty string.
        if (types != null) {
            StringBuffer extTypes = new StringBuffer();
            for (int i = 0; i < types.length; i++) {
                // A comma is written before every element except the first, so no trailing
                // separator appears.
                if (i > 0) {
                    extTypes.append(",");
                }
                extTypes.append(types[i]);
            }
            params.addChild(new ObjectNode("filters", extTypes.toString()));
        }
        params.addChild(new ObjectNode("subdir", "*"), false);       // サブディレクトリを 許可
        params.addChild(new ObjectNode("cachefile", "1"), false);    // ファイルキャッシュの設定
        // The tree is serialized into an in-memory AbstFile buffer, which is closed after writing
        // and before getData reads the bytes.
        AbstFile buffer = new AbstFile();
        buffer.openNewFileToBuffer("");
        XMLWriter.write(params, "", new PrintStream(buffer.getOutpuStreamToBuffer()));
        buffer.closeNewFileToBuffer();

        //　ライブラリを サーバに要求
        byte[] data = sendMessage(actionName, buffer.getData());

        // 受信データからファイルシステムを作成する
        if (data != null) {
            // Server bytes are loaded into a fresh FileSystem2; a null response yields null
            // instead.
            FileSystem2 system = new FileSystem2();
            system.setTransData(data);

            return system;
        }
        return null;

    }

    
    /**
     * <ol>
     * <li>OptionSelector.createNetworkAdapterでinquireアダプタを作成
     * <li>doRequestでリクエスト送信
     * </ol>
     * 
     * @param action String
     * @param param byte[]
     * @return byte[]
     */
    protected byte[] sendMessage(String action, byte[] param) {
        OptionSelector.setDir("");
    	// Each call gets an adapter from OptionSelector and sends the request relative to the
    	// applet's code base.
    	return OptionSelector.createNetworkAdapter().doRequest(action, param, mApplet.getCodeBase());
    }

    /**
     * _blank
     * @param url String
     */
    public void openDocument(String url){
    	try {
			// A relative path resolves under the code base directory, and an absolute URL replaces
			// it.
			URL docUrl = new URL(mApplet.getCodeBase(),url);
			// The "_blank" target asks the browser for a new window; any failure, including a
			// malformed URL, is only printed.
			mApplet.getAppletContext().showDocument(docUrl,"_blank");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * netscape.javascript をリフレクションで呼び出す
     * @param name String s
     * @param arg String s[]
     * @return boolean
     */
    public boolean callScript(String name, String[] arg){
    	try{
    		// Loaded by name so that a missing class ends in the catch block and returns false
    		// rather than failing at link time.
    		Class cJSObject = Class.forName("netscape.javascript.JSObject");
			if(cJSObject == null){
				return false;
			}
			//window = getWindow(mApplet)
			Method m = cJSObject.getMethod("getWindow",new Class[]{Applet.class});
			// getWindow is static, hence the null receiver; the result is the page window for this
			// applet.
			Object window = m.invoke(null,new Object[]{mApplet});
			
			//window.call(name,args)
			Method mCall = cJSObject.getMethod("call",new Class[]{String.class,Object[].class});
			// The String[] serves as the Object[] argument, so each string becomes one script
			// argument; the return value is discarded.
			mCall.invoke(window,new Object[]{name,arg});
			
			return true;
    	}catch(Exception e){
    		System.out.println(e);
    		return false;
    	}
    	
    }
    
    public Object getScriptObject(String name, String[] arg){
    	try{
    		Class cJSObject = Class.forName("netscape.javascript.JSObject");
			if(cJSObject == null){
				return null;
			}
			//window = getWindow(mApplet)
			Method m = cJSObject.getMethod("getWindow",new Class[]{Applet.class});
			Object window = m.invoke(null,new Object[]{mApplet});
			
			//window.call(name,args)
			Method mCall = cJSObject.getMethod("call",new Class[]{String.class,Object[].class});
			// The lookup matches callScript, but the script's result is returned; any failure is
			// printed and gives null.
			return mCall.invoke(window,new Object[]{name,arg});
    	}catch(Exception e){
    		System.out.println(e);
    		return null;
    	}
    	
    }

	public WindowSystemClient createNewProject() {
		throw new UnsupportedOperationException();
	}

	public LayerManager createLayerManager(Project project, String zoneName) {
		throw new UnsupportedOperationException();
	}

	public String getApplicationParameter(String key) {
		// Reads applet parameters directly; a key the page does not define yields null.
		return mApplet.getParameter(key);
	}

	public GeomPerser getGeomPerser() {
		throw new UnsupportedOperationException();
	}

}
