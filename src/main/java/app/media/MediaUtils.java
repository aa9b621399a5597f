/*
 * Static helpers for media and sharing. They decode a content Uri into a Bitmap, return fixed
 * lists of ItemModel and ContactModel entries built from resources, name the stored user-picture
 * file, and open a share chooser. CameraUtils reads with loadBitmap and writes to
 * getUserPictureFile, so both depend on the single file name defined here. Each list getter builds
 * a new ArrayList on every call, so a caller can change the result without affecting later calls.
 */
package app.media;

import app.model.ItemModel;
import res.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.main.model.ContactModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaUtils {

    public static final MediaUtils INSTANCE = new MediaUtils();

    private MediaUtils() {
    }

    /**
     * Decodes the image at the Uri through the content resolver. Any failure, checked or not,
     * leaves through sneakyThrow unchanged, so callers can receive an IOException that no throws
     * clause declares.
     */
    public static final Bitmap loadBitmap(Context context, Uri uri) {
        try {
            Bitmap decodeBitmap;
            // These checks sit inside the try, so their exceptions also pass through sneakyThrow
            // as they are.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "imageUri");
            // API 28 and later use ImageDecoder; older versions fall back to MediaStore getBitmap,
            // which newer versions deprecate.
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.Source createSource = ImageDecoder.createSource(context.getContentResolver(), uri);
                decodeBitmap = ImageDecoder.decodeBitmap(createSource);
                // Throws NullPointerException if decoding yields null instead of returning it.
                Intrinsics.checkNotNull(decodeBitmap);
            } else {
                decodeBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                Intrinsics.checkNotNull(decodeBitmap);
            }
            return decodeBitmap;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw never completes; it only gives the compiler
            // a terminating statement.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns 11 entries in order, each pairing a primary string with the raw resource of the same
     * number.
     */
    public static final List<ItemModel> getPrimaryItems() {
        ArrayList<ItemModel> arrayList = new ArrayList<>();
        arrayList.add(new ItemModel(R.string.primary1, R.raw.primary1));
        arrayList.add(new ItemModel(R.string.primary2, R.raw.primary2));
        arrayList.add(new ItemModel(R.string.primary3, R.raw.primary3));
        arrayList.add(new ItemModel(R.string.primary4, R.raw.primary4));
        arrayList.add(new ItemModel(R.string.primary5, R.raw.primary5));
        arrayList.add(new ItemModel(R.string.primary6, R.raw.primary6));
        arrayList.add(new ItemModel(R.string.primary7, R.raw.primary7));
        arrayList.add(new ItemModel(R.string.primary8, R.raw.primary8));
        arrayList.add(new ItemModel(R.string.primary9, R.raw.primary9));
        arrayList.add(new ItemModel(R.string.primary10, R.raw.primary10));
        arrayList.add(new ItemModel(R.string.primary11, R.raw.primary11));
        return arrayList;
    }

    /**
     * Follows the same pattern as getPrimaryItems, with 17 secondary entries numbered 1 to 17 in
     * order.
     */
    public static final List<ItemModel> getSecondaryItems() {
        ArrayList<ItemModel> arrayList = new ArrayList<>();
        arrayList.add(new ItemModel(R.string.secondary1, R.raw.secondary1));
        arrayList.add(new ItemModel(R.string.secondary2, R.raw.secondary2));
        arrayList.add(new ItemModel(R.string.secondary3, R.raw.secondary3));
        arrayList.add(new ItemModel(R.string.secondary4, R.raw.secondary4));
        arrayList.add(new ItemModel(R.string.secondary5, R.raw.secondary5));
        arrayList.add(new ItemModel(R.string.secondary6, R.raw.secondary6));
        arrayList.add(new ItemModel(R.string.secondary7, R.raw.secondary7));
        arrayList.add(new ItemModel(R.string.secondary8, R.raw.secondary8));
        arrayList.add(new ItemModel(R.string.secondary9, R.raw.secondary9));
        arrayList.add(new ItemModel(R.string.secondary10, R.raw.secondary10));
        arrayList.add(new ItemModel(R.string.secondary11, R.raw.secondary11));
        arrayList.add(new ItemModel(R.string.secondary12, R.raw.secondary12));
        arrayList.add(new ItemModel(R.string.secondary13, R.raw.secondary13));
        arrayList.add(new ItemModel(R.string.secondary14, R.raw.secondary14));
        arrayList.add(new ItemModel(R.string.secondary15, R.raw.secondary15));
        arrayList.add(new ItemModel(R.string.secondary16, R.raw.secondary16));
        arrayList.add(new ItemModel(R.string.secondary17, R.raw.secondary17));
        return arrayList;
    }

    /**
     * Returns a raw List of 10 ContactModel entries, each made of a display name, a phone string
     * and the contact drawable with the same number.
     */
    public static final List getSantaContacts() {
        ArrayList<ContactModel> arrayList = new ArrayList<>();
        arrayList.add(new ContactModel("Santa Claus", "+1 893 325 56870", R.drawable.contact1));
        arrayList.add(new ContactModel("Santa", "+60 789 765 45230", R.drawable.contact2));
        arrayList.add(new ContactModel("Father Christmas", "+33 720 917 04320", R.drawable.contact3));
        arrayList.add(new ContactModel("Pere Noel", "+65 454 891 02310", R.drawable.contact4));
        arrayList.add(new ContactModel("Saint Nicholas", "+34 645 129 87430", R.drawable.contact5));
        arrayList.add(new ContactModel("Saint Nick", "+55 821 735 01920", R.drawable.contact6));
        arrayList.add(new ContactModel("Kris Kringle", "+966 374 920 56810", R.drawable.contact7));
        arrayList.add(new ContactModel("Jolly Old Saint Nicholas", "+49 517 409 28760", R.drawable.contact8));
        arrayList.add(new ContactModel("The Gift Giver", "+90 932 761 05480", R.drawable.contact9));
        arrayList.add(new ContactModel("The Big Red Guy", "+44 689 243 01570", R.drawable.contact10));
        return arrayList;
    }

    /**
     * Always the same path, user_picture.png in the app's private files directory; File only names
     * it, so the file may not exist yet.
     */
    public static final File getUserPictureFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new File(context.getFilesDir(), "user_picture.png");
    }

    /**
     * Opens a chooser to share plain text made of appName, a blank line, then the store listing
     * URL built from this package name. A null chooser title leaves the system default.
     */
    public static final void shareApp(Activity activity, String appName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, appName + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked at run time, so the original throwable is thrown as it
        // is and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
