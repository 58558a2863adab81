/*
 * Rejects names ending in thumb.jpg, ignoring case, so thumbnails stay out of image lists.
 */
package com.ObdaNo.BoxPuzzle;

import java.io.File;
import java.io.FilenameFilter;

class NonThumbnailFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return !name.toLowerCase().endsWith("thumb.jpg");
    }
}
