/*
 * Handles the camera permission request and saves a picked image as the user picture.
 * requestCameraPermission asks Dexter for the CAMERA permission and reports back through
 * PermissionCallback.onResume once Dexter gives a result. saveBitmapToFile decodes the Uri with
 * MediaUtils.loadBitmap, then writes it as a PNG to the path from MediaUtils.getUserPictureFile,
 * replacing any earlier content there.
 */
package app.media;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class CameraUtils {
    public static void requestCameraPermission(final Context context, final PermissionCallback callback) {
        Dexter.withContext(context).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                callback.onResume();
            }

            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                callback.onResume();

            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                // Continuing the token lets the system dialog appear without first showing a
                // rationale.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    public static void saveBitmapToFile(Context context, Uri uri) {
        Bitmap loadBitmap = MediaUtils.loadBitmap(context, uri);
        File userPictureFile = MediaUtils.getUserPictureFile(context);
        // try-with-resources closes the stream even if compress fails, and opening it truncates
        // any existing file.
        try (FileOutputStream stream = new FileOutputStream(userPictureFile)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            loadBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface PermissionCallback {
        void onResume();
    }
}
