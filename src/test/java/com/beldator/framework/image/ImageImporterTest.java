/*
 * Feeds ImageImporter real JPEG files of a chosen size and EXIF orientation, passed as a data Uri
 * in an Intent. It then reads the image written to the local file import.img back as a Pixmap to
 * check its size.
 */
package com.beldator.framework.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class ImageImporterTest {

    /**
     * Holds the generated JPEGs; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Device phone;

    @Before
    public void startApp() throws Exception {
        phone = Device.start();
    }

    /** A JPEG of the given size and EXIF orientation. */
    private File picture(int width, int height, int orientation) throws Exception {
        // A blank image is enough, since only the size and the orientation tag are checked; the
        // tag is written into the file after ImageIO has saved it.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        File file = folder.newFile();
        ImageIO.write(image, "jpg", file);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    private Pixmap importPicture(File file) {
        assertTrue(new ImageImporter(new Intent().setData(Uri.fromFile(file)), phone.activity, "import.img", 1024, 1024, 1024).copyImage());
        return new Pixmap(Gdx.files.local("import.img"));
    }

    @Test
    public void aLargePictureIsHalvedWhileItsHalfStillExceedsTheBox() throws Exception {
        // 4000x3000 halves to 2000x1500, and its half, 1000x750, no longer exceeds the box, so
        // halving stops there. 600x400 is kept, since its half already fits.
        Pixmap large = importPicture(picture(4000, 3000, ExifInterface.ORIENTATION_NORMAL));
        assertEquals(2000, large.getWidth());
        assertEquals(1500, large.getHeight());

        Pixmap small = importPicture(picture(600, 400, ExifInterface.ORIENTATION_NORMAL));
        assertEquals(600, small.getWidth());
        assertEquals(400, small.getHeight());
    }

    @Test
    public void theExifOrientationTurnsThePictureUpright() throws Exception {
        // A 90 or 270 degree turn swaps the sides, so 600x400 comes out 400 wide and 600 high.
        Pixmap turned = importPicture(picture(600, 400, ExifInterface.ORIENTATION_ROTATE_90));
        assertEquals(400, turned.getWidth());
        assertEquals(600, turned.getHeight());

        Pixmap turnedBack = importPicture(picture(600, 400, ExifInterface.ORIENTATION_ROTATE_270));
        assertEquals(400, turnedBack.getWidth());
    }
}
