/*
 * Accepts only names that contain no dot, so entries with an extension are skipped.
 */
package com.ObdaNo.BoxPuzzle;

import java.io.File;
import java.io.FilenameFilter;

class NoDotFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return !name.contains(".");
    }
}
