/*
 * The four public entry points all end in start. start calls onStart on the caller's thread, then
 * a worker thread runs copyTracks and posts onSuccess or onFail to the main looper. copyTracks
 * registers every source track with the muxer and streams the samples through one reused buffer.
 * It posts onProgress whenever the whole-number percentage changes. Any exception in the copy
 * becomes a false result, so each call ends with exactly one of onSuccess or onFail, queued after
 * its progress posts.
 */
package com.za.app.cab.utils.videocompress;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Writes a picked video to destPath on a background thread and reports to the listener on the
 * main thread. No video transcoder is available here, so the audio and video tracks are copied
 * into a fresh MP4 (MediaExtractor to MediaMuxer) at every quality level; a source that cannot be
 * read or written ends in onFail, after which the callers upload the original.
 */
public class VideoCompressor {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        /**
         * The video could not be written. Unless overridden this is reported as onFinish.
         */
        default void onFail() {
            // Routing failure to onFinish means a listener that only overrides onFinish still
            // hears of it. onSuccess does not go through onFinish.
            onFinish();
        }

        default void onFinish() {
        }

        void onProgress(float percent);
    }

    public static void compress(String srcPath, String destPath, CompressListener listener) {
        // compress uses the medium level, and every level runs the same copy.
        compressMedium(srcPath, destPath, listener);
    }

    public static void compressHigh(String srcPath, String destPath, CompressListener listener) {
        start(srcPath, destPath, listener);
    }

    public static void compressMedium(String srcPath, String destPath, CompressListener listener) {
        start(srcPath, destPath, listener);
    }

    public static void compressLow(String srcPath, String destPath, CompressListener listener) {
        start(srcPath, destPath, listener);
    }

    private static void start(final String srcPath, final String destPath, final CompressListener listener) {
        // The handler is created before the thread starts so that each listener call after onStart
        // runs on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        // onStart runs on the calling thread, before the worker starts.
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = copyTracks(srcPath, destPath, main, listener);
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }, "VideoCompressor").start();
    }

    private static boolean copyTracks(String srcPath, String destPath, Handler main, final CompressListener listener) throws Exception {
        File dest = new File(destPath);
        // Parent folders are created before MediaMuxer opens the destination file.
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            int trackCount = extractor.getTrackCount();
            // A source with no tracks reports failure before the muxer is created, so no output
            // file is opened.
            if (trackCount == 0) {
                return false;
            }
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] targetTracks = new int[trackCount];
            long duration = 0;
            // The buffer starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any track
            // declares, so a sample up to that size fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // With every track selected, the extractor returns the samples of all tracks
                // interleaved in one stream.
                extractor.selectTrack(i);
                // addTrack must run for every track before muxer.start. targetTracks maps each
                // extractor track index to its muxer track index.
                targetTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    // The longest declared track duration is the 100% mark for progress.
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int lastPercent = -1;
            while (true) {
                info.offset = 0;
                // A negative size means no samples are left, which ends the copy.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.presentationTimeUs = extractor.getSampleTime();
                // Only the sync flag carries over, turned into the key-frame flag the muxer reads.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(targetTracks[extractor.getSampleTrackIndex()], buffer, info);
                if (duration > 0) {
                    // Example: duration 10,000,000 µs and a sample at 2,530,000 µs gives
                    // 253,000,000 / 10,000,000 = 25. The min caps samples timed past the declared
                    // duration at 100.
                    final int percent = (int) Math.min(100, info.presentationTimeUs * 100 / duration);
                    // A post is sent only when the whole percentage changes, so far fewer tasks
                    // reach the main thread than there are samples.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(percent);
                            }
                        });
                    }
                }
                extractor.advance();
            }
            muxer.stop();
            // A muxer that stopped but wrote an empty file still counts as a failure.
            return dest.length() > 0;
        } finally {
            // Release runs on every exit, including the early return and exceptions. A muxer
            // release error is swallowed so it cannot replace the result or the exception already
            // thrown.
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
