package com.norrevex.fmskit.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Streams a content URI as an octet-stream upload and reports progress as it writes.
 */
public class ProgressRequestBody extends RequestBody {
    protected Listener listener;
    private Uri mUri;
    private Context mContext;

    public ProgressRequestBody(Listener listener, Uri uri, Context ctx) {
        this.listener = listener;
        mUri = uri;
        mContext = ctx;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        // The size comes from the provider's SIZE column; the whole body is sent from that URI. A
        // zero size is reported as unknown (-1), since a declared length of 0 would not match the
        // bytes written.
        long size = getFileSize();
        return size > 0 ? size : -1;
    }

    private long getFileSize() {
        // Assumes the provider returns a row with SIZE; a null cursor or missing column throws
        // here.
        Cursor cursor = mContext.getContentResolver().query(mUri, null, null, null, null);

        /*
         * Get the column index of the size in the Cursor,
         * move to the first row in the Cursor and read it.
         */
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

        cursor.moveToFirst();
        long size = cursor.getLong(sizeIndex);
        cursor.close();
        return size;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileSize = getFileSize();
        byte[] buffer = new byte[2048];
        InputStream in = mContext.getContentResolver().openInputStream(mUri);

        try {
            // Created but unused, so the listener runs on the thread that writes the request.
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0;
            int read;
            int progress, prev_progress = 0;
            while ((read = in.read(buffer)) != -1) {
                // Progress is measured before adding the current chunk, and a zero size reports no
                // progress.
                progress = fileSize > 0 ? (int) (uploaded * 100 / fileSize) : 0;
                // Reports only after progress moves more than one point, roughly every 2 percent,
                // to limit callbacks; the final 100 percent is never reported.
                if (progress > prev_progress + 1) {
                    listener.onRequestProgress(uploaded, fileSize);
                    prev_progress = progress;
                }
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    public interface Listener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }
}
