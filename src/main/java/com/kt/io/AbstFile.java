package com.kt.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A file held in memory.
 */
public class AbstFile {
    /**
     * Null until openNewFileToBuffer runs, so that call must come before the stream or the data is
     * asked for.
     */
    private ByteArrayOutputStream mBuffer;

    /**
     * Starts an empty buffer.
     * @param name String
     */
    public void openNewFileToBuffer(String name) {
        // Each call starts afresh and drops any bytes written before.
        mBuffer = new ByteArrayOutputStream();
    }

    public OutputStream getOutpuStreamToBuffer() {
        return mBuffer;
    }

    public void closeNewFileToBuffer() {
        try {
            // Closing a ByteArrayOutputStream has no effect, so getData still works afterwards.
            mBuffer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return byte[] the bytes written to the buffer
     */
    public byte[] getData() {
        return mBuffer.toByteArray();
    }
}
