/*
 * Asks image header parsers, in list order, for an image's orientation or type and returns the
 * first answer that is not unknown. Both methods wrap a stream that cannot mark in a
 * RecyclableBufferedInputStream backed by the given ArrayPool, mark it once, and reset it after
 * every parser so each one reads from the same start.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserHelper {

    /**
     * A null stream or an empty parser list gives -1; if a parser throws, finally still resets the
     * stream and the exception reaches the caller.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return UNKNOWN_ORIENTATION;
        }

        InputStream toRestore = is;

        if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Under the InputStream mark contract, reset may fail once a parser has read more than
        // 5242880 bytes past this mark.
        toRestore.mark(5242880);

        // Every parser reads from the marked position, so the stream is reset after each attempt.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int result = parser.getOrientation(toRestore, byteArrayPool);
                if (result != UNKNOWN_ORIENTATION) {
                    return result;
                }
            } finally {
                toRestore.reset();
            }
        }

        return UNKNOWN_ORIENTATION;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        InputStream toRestore = is;

        if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        toRestore.mark(5242880);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                // Unlike getOrientation, the pool is not handed to the parser here.
                ImageHeaderParser.ImageType type = parser.getType(toRestore);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                toRestore.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    private static final int UNKNOWN_ORIENTATION = -1;
}
