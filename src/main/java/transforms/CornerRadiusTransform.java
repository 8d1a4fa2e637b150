/*
 * Glide bitmap transformation that rounds a bitmap's corners by a fixed pixel radius. equals,
 * hashCode and the disk cache key are all derived from the radius alone, so two instances with the
 * same radius share cached results.
 */
package transforms;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners by the given radius in pixels.
 */
public final class CornerRadiusTransform extends BitmapTransformation {
    private final int radius;

    public CornerRadiusTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Only the radius is used here; outWidth and outHeight are not passed on.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerRadiusTransform && ((CornerRadiusTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("corner" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("corner" + radius).getBytes(StandardCharsets.UTF_8));
        // The radius is also added as four big-endian bytes, so radius 8 feeds the text "corner8"
        // and then the bytes 00 00 00 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
