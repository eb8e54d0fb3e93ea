package com.kt.io;

/**
 * The resource library as the server sent it.
 */
public class FileSystem2 {
    private byte[] mTransData;

    public FileSystem2() {
    }

    /**
     * Keeps the data received from the server.
     * @param data byte[]
     */
    public void setTransData(byte[] data) {
        // The array is kept as given, not copied.
        mTransData = data;
    }
}
