// Stand-in for ML Kit's InputImage: the picture read from a uri, kept as its pixel size.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    public final int width;
    public final int height;

    InputImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Reads the image's bounds; an unreadable or non-image uri throws IOException. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded and no pixels kept, unlike ML Kit, whose fromFilePath loads
        // the bitmap itself.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not an image: " + uri);
        return new InputImage(bounds.outWidth, bounds.outHeight);
    }
}
