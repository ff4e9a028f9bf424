/*
 * Holds the text fields and files of an HTTP request and turns them into its body. put stores text
 * fields in urlParams and checks each file exists before storing it under its key; getEntity then
 * picks a url-encoded form when there are no files and multipart is not forced, or else builds a
 * Multipart entity. Multipart renders the text fields into header bytes when built, then in
 * writeTo streams each file between its own part header and a CRLF, followed by the closing
 * boundary, reporting progress to the handler as it goes.
 */
package lib.http.client.params;

import b.d.a.a.ResponseHandlerInterface;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's http client (android-async-http's RequestParams as bundled): the text fields and files
 * of a request. {@link #getEntity(ResponseHandlerInterface)} makes the request body: a url-encoded
 * form, or a multipart form when files are present or {@link #forceMultipartEntity} is set.
 */
public class RequestParams {

    /** Text fields. */
    public final ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<String, String>();
    /** Send a multipart form even when there are no files. */
    public boolean forceMultipartEntity;

    /**
     * Files by key in the order keys were first added; putting a key again replaces its list.
     */
    private final Map<String, List<File>> files = new LinkedHashMap<String, List<File>>();

    /** Adds a text field; a null value is left out. */
    public void put(String key, String value) {
        // Leaving nulls out also matters because ConcurrentHashMap rejects null keys and values.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    /** Adds a file under key. */
    public void put(String key, File file) throws FileNotFoundException {
        put(key, new File[]{file});
    }

    /** Adds several files under one key. */
    public void put(String key, File[] fileArray) throws FileNotFoundException {
        List<File> list = new ArrayList<File>();
        // One null or missing file rejects the whole array and nothing is stored; an empty array
        // stores an empty list, which still makes getEntity choose multipart.
        for (File file : fileArray) {
            if (file == null || !file.exists()) {
                throw new FileNotFoundException(String.valueOf(file));
            }
            list.add(file);
        }
        files.put(key, list);
    }

    /** The request body; the multipart body reports its sending progress to progressHandler. */
    public HttpEntity getEntity(ResponseHandlerInterface progressHandler) throws IOException {
        // The form pairs follow the map's iteration order, not the order of put.
        if (!forceMultipartEntity && files.isEmpty()) {
            List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
            return new UrlEncodedFormEntity(pairs, "UTF-8");
        }
        return new Multipart(urlParams, files, progressHandler);
    }

    /** A multipart/form-data body. */
    private static class Multipart extends AbstractHttpEntity {
        private static final byte[] CRLF = "\r\n".getBytes(StandardCharsets.UTF_8);
        /**
         * The hex nanosecond clock makes the boundary differ between bodies.
         */
        private final String boundary = "-----------" + Long.toHexString(System.nanoTime());
        private final byte[] head;
        private final Map<String, List<File>> files;
        private final ResponseHandlerInterface progressHandler;

        Multipart(Map<String, String> fields, Map<String, List<File>> files, ResponseHandlerInterface progressHandler) {
            this.files = files;
            this.progressHandler = progressHandler;
            // Text parts are rendered once here, so fields added after getEntity are not in this
            // body, while the file map is read again on each length and write.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                write(out, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n"
                        + "Content-Type: text/plain; charset=UTF-8\r\n\r\n"
                        + entry.getValue() + "\r\n");
            }
            head = out.toByteArray();
            setContentType("multipart/form-data; boundary=" + boundary);
        }

        private static void write(OutputStream out, String text) {
            try {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }

        private String fileHeader(String key, File file) {
            // Type guessed from the file name, with application/octet-stream when nothing matches.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: " + (type != null ? type : "application/octet-stream") + "\r\n\r\n";
        }

        private String tail() {
            return "--" + boundary + "--\r\n";
        }

        @Override
        public boolean isRepeatable() {
            // Repeatable because the header bytes are kept and each writeTo reopens the files.
            return true;
        }

        @Override
        public long getContentLength() {
            // Sum of the text header, each file's part header, size and trailing CRLF, and the
            // closing boundary, e.g. 100 + (110 + 2000 + 2) + 30 = 2242 bytes for one file.
            long length = head.length + tail().getBytes(StandardCharsets.UTF_8).length;
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    length += fileHeader(entry.getKey(), file).getBytes(StandardCharsets.UTF_8).length
                            + file.length() + CRLF.length;
                }
            }
            return length;
        }

        @Override
        public InputStream getContent() {
            // The body exists only as what writeTo writes.
            throw new UnsupportedOperationException("getContent() is not supported, use writeTo()");
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            long total = getContentLength();
            long written = head.length;
            out.write(head);
            byte[] buffer = new byte[4096];
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    byte[] header = fileHeader(entry.getKey(), file).getBytes(StandardCharsets.UTF_8);
                    out.write(header);
                    written += header.length;
                    // Closed in finally so a failed write doesn't leave the file open.
                    InputStream in = new FileInputStream(file);
                    try {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            written += n;
                            if (progressHandler != null) {
                                // Progress after each buffer of up to 4096 bytes, against the
                                // length computed before writing; written reaches total only if no
                                // file changes size meanwhile.
                                progressHandler.onProgress(written, total);
                            }
                        }
                    } finally {
                        in.close();
                    }
                    out.write(CRLF);
                    written += CRLF.length;
                }
            }
            byte[] end = tail().getBytes(StandardCharsets.UTF_8);
            out.write(end);
            written += end.length;
            // A final report after the closing boundary, so a body with no file parts still
            // reports once.
            if (progressHandler != null) {
                progressHandler.onProgress(written, total);
            }
            out.flush();
        }

        @Override
        public boolean isStreaming() {
            // The body is produced anew by each writeTo rather than read from a one-shot stream.
            return false;
        }
    }
}
