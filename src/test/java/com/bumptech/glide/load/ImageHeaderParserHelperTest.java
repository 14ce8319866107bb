/*
 * Checks that Glide's header-parser helper reports an image's type and EXIF orientation from a
 * stream, using the default header parser and an LRU array pool. Two hand-built byte headers serve
 * as input. The PNG gives -1 for orientation. The JPEG is read through a stream that refuses mark.
 * A null stream gives UNKNOWN as its type and -1 as its orientation.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserHelperTest {
    // a PNG's signature and IHDR up to its colour type (2: no alpha)
    static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0);
    // a JPEG whose EXIF segment says orientation 6 (rotate 90)
    static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 0x22, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 0x2A, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9);

    final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    final ArrayPool pool = new LruArrayPool();

    @Test
    public void orientationAndTypeOfAPngAndAJpeg() throws Exception {
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserHelper.getType(parsers, new ByteArrayInputStream(PNG), pool));
        // -1 is the helper's answer when no orientation is found, and a PNG header carries no EXIF
        // orientation.
        assertEquals(-1, ImageHeaderParserHelper.getOrientation(parsers, new ByteArrayInputStream(PNG), pool));
        // a stream without mark is read through a buffered one
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParserHelper.getType(parsers, unmarkable(JPEG), pool));
        assertEquals(6, ImageHeaderParserHelper.getOrientation(parsers, unmarkable(JPEG), pool));
    }

    @Test
    public void nullStreamIsUnknown() throws Exception {
        assertEquals(-1, ImageHeaderParserHelper.getOrientation(parsers, null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserHelper.getType(parsers, null, pool));
    }

    /**
     * Only markSupported is overridden, so reads still pass straight through to the byte array
     * underneath.
     */
    static InputStream unmarkable(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    /**
     * Narrows each int to a byte, so a value above 127 such as 0xFF becomes a negative byte with
     * the same bit pattern. This lets the header tables mix unsigned hex values and characters.
     */
    static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }
}
