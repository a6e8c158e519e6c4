/*
 * Builds a browser-compatible multipart body whose writeTo wraps the target stream in a
 * CountingOutputStream. Each write passes the bytes through and then calls
 * ProgressListener.transferred with the running total, on the thread doing the upload.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A multipart upload body that reports how many bytes have been written so far, so the caller
 * can show the upload progress.
 */
@SuppressWarnings("deprecation")
public class AndroidMultiPartEntity extends MultipartEntity {

    private final ProgressListener listener;

    public AndroidMultiPartEntity(final ProgressListener listener) {
        super(HttpMultipartMode.BROWSER_COMPATIBLE);
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // The wrapper is new for each writeTo call, so a repeated write counts from 0 again.
        super.writeTo(new CountingOutputStream(outstream, this.listener));
    }

    public interface ProgressListener {
        void transferred(long num);
    }

    public static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long transferred;

        public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            // The total accumulates: writes of 4096 and then 100 bytes report 4096 and then 4196.
            this.transferred += len;
            // The listener is called after every write with no null check, so the constructor
            // needs a non-null listener.
            this.listener.transferred(this.transferred);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred);
        }
    }
}
