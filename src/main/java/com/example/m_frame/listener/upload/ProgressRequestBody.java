/*
 * Wraps another RequestBody so that the bytes OkHttp writes are counted and reported to an
 * UploadProgressListener while the request is sent. contentType and contentLength pass straight
 * through, and writeTo routes the wrapped body through a counting ForwardingSink.
 */
package com.example.m_frame.listener.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 带上传进度回调的 RequestBody，包装原始请求体
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final UploadProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, UploadProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is built on every writeTo call, so its counters start from zero each
        // time the body is sent.
        BufferedSink bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        // The buffered wrapper may still hold the last bytes, and without this flush they would
        // not reach the sink or be reported.
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long writtenBytesCount = 0L;
            long totalBytesCount = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                writtenBytesCount += byteCount;
                // The length is read lazily on the first write. A length of 0 is read again on
                // every write, while -1 (unknown) is passed on as is. Example: a 10000-byte body
                // written as 8192 and then 1808 bytes reports 8192/10000, then 10000/10000.
                if (totalBytesCount == 0) {
                    totalBytesCount = contentLength();
                }
                if (progressListener != null) {
                    progressListener.onProgress(writtenBytesCount, totalBytesCount);
                }
            }
        };
    }
}
