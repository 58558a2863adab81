/*
 * Imports an image picked through an Android intent into local storage, downscaled and turned
 * upright. copyImage drives it: the source URI is copied raw to the local file, then reopened to
 * read only its pixel size, then reopened and decoded with a power-of-two sample size. The bitmap
 * is rotated by the copy's EXIF orientation and written over that same file as PNG. The options
 * field carries the bounds from the size pass to the decode pass, so these steps must run in this
 * order.
 */
package com.beldator.framework.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageImporter {

    private Activity activity;
    private String path;
    private int limit;
    private int width, height;

    private Uri sourceUri;
    private BitmapFactory.Options options;

    /**
     * width and height describe the target box for the device's natural orientation; getTargetSize
     * swaps them when the screen is turned.
     */
    public ImageImporter(Intent data, Activity callerActivity, String path, int lengthLimit, int width, int height) {
        activity = callerActivity;
        limit = lengthLimit;
        this.path = path;
        sourceUri = data.getData();
        this.width = width;
        this.height = height;
    }

    /**
     * The raw copy must come first because saveBitmap reads EXIF tags from that local file; the
     * pixels themselves are decoded from the source URI, not from the copy.
     */
    private Bitmap loadScaledBitmap(FileHandle destinationFile) {
        copyToLocal(destinationFile);
        readImageBounds();
        return decodeSampled();
    }

    private static OutputStream saveBitmap(FileHandle handle, Bitmap bitmap) {
        OutputStream outputStream = null;
        try {
            // EXIF is read here, before handle.write truncates the file, so the raw copy's
            // orientation is still there; a null bitmap from a failed decode fails here and
            // surfaces as a GdxRuntimeException.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), getExifRotationMatrix(handle), true);
            outputStream = handle.write(false);
            rotated.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (Exception e) {
            throw new GdxRuntimeException("saveBitmap failed", e);
        } finally {
            closeQuietly(outputStream);
        }

        return outputStream;
    }

    /**
     * Null-safe because opening may have failed before assignment; a failing close is only
     * printed, so it cannot replace the result or exception already leaving the caller.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void readImageBounds() {
        InputStream stream = null;
        try {
            stream = activity.getContentResolver().openInputStream(sourceUri);
            BitmapFactory.Options result = new BitmapFactory.Options();
            // Each pass reopens the URI because a content stream is consumed by one read;
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
            result.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, result);
            options = result;
        } catch (Exception e) {
            throw new GdxRuntimeException("copyImageToLocalStorage failed", e);
        } finally {
            closeQuietly(stream);
        }
    }

    private void copyToLocal(FileHandle destinationFile) {
        InputStream stream = null;
        try {
            stream = activity.getContentResolver().openInputStream(sourceUri);
            destinationFile.write(stream, false);
        } catch (Exception e) {
            throw new GdxRuntimeException("copyImageToLocalStorage failed", e);
        } finally {
            closeQuietly(stream);
        }
    }

    private Bitmap decodeSampled() {
        InputStream stream = null;
        try {
            stream = activity.getContentResolver().openInputStream(sourceUri);
            options.inSampleSize = calculateSampleSize();
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            throw new GdxRuntimeException("copyImageToLocalStorage failed", e);
        } finally {
            closeQuietly(stream);
        }
    }

    /**
     * Only the three pure rotations are mapped; a missing tag, flips and transposes leave an
     * identity matrix, so the bitmap is copied unrotated.
     */
    private static Matrix getExifRotationMatrix(FileHandle destinationFile) throws IOException {
        ExifInterface exif = new ExifInterface(destinationFile.file().getAbsolutePath());
        int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int exifRotation = 0;
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            exifRotation = 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            exifRotation = 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            exifRotation = 270;
        }

        Matrix rotateMatrix = new Matrix();
        if (exifRotation != 0) {
            rotateMatrix.preRotate(exifRotation);
        }
        return rotateMatrix;
    }

    private int calculateSampleSize() {
        Vector2 targetSize = getTargetSize();
        int targetWidth = (int) targetSize.x;
        int targetHeight = (int) targetSize.y;

        int sampleSize = 1;
        // Example: a 4000x3000 source with an 800x480 box gives a 640x480 target; halves are 1500
        // and 2000, and sampleSize doubles 1, 2, 4, stopping when 1500/4 = 375 is not above 480
        // and 2000/4 = 500 is not above 640, so the decode is about 1000x750.
        if (options.outHeight > targetHeight || options.outWidth > targetWidth) {

            final int halfHeight = options.outHeight / 2;
            final int halfWidth = options.outWidth / 2;

            // && binds tighter than ||: only the width check is bounded by the length limit
            while ((halfHeight / sampleSize) > targetHeight
                    || (halfWidth / sampleSize) > targetWidth
                    && (options.outHeight / sampleSize) > limit
                    && (options.outWidth / sampleSize) > limit) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    /**
     * Fits the source's aspect ratio inside the box: div is the larger shrink factor, so both
     * results stay within it. For 4000x3000 into 800x480, div = max(5, 6.25) = 6.25, giving
     * 640x480.
     */
    private Vector2 getTargetSize() {
        float orientation = Gdx.input.getRotation();
        float targetWidth = orientation == 0 || orientation == 180 ? width : height;
        float targetHeight = orientation == 0 || orientation == 180 ? height : width;
        float div = Math.max(options.outWidth / targetWidth, options.outHeight / targetHeight);
        return new Vector2(options.outWidth / div, options.outHeight / div);
    }

    /**
     * Any failure along the way, such as an unreadable URI or an undecodable image, is logged and
     * yields false; true means the PNG was written.
     */
    public boolean copyImage() {
        FileHandle destinationFile = Gdx.files.local(path);
        try {
            saveBitmap(destinationFile, loadScaledBitmap(destinationFile));
        } catch (Exception e) {
            Gdx.app.log("FILE", "Could not copy file");
            e.printStackTrace();
            return false;
        }

        return true;
    }

}
