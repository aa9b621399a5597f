package app.media;

import app.model.ItemModel;
import app.res.Drawables;
import app.res.ItemResources;
import app.res.ItemTitles;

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
     * Decodes with ImageDecoder on API 28 and above, otherwise with MediaStore; any failure
     * propagates unwrapped through sneakyThrow.
     */
    public static final Bitmap loadBitmap(Context context, Uri uri) {
        try {
            Bitmap decodeBitmap;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "imageUri");
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.Source createSource = ImageDecoder.createSource(context.getContentResolver(), uri);
                decodeBitmap = ImageDecoder.decodeBitmap(createSource);
                // A null bitmap raises NullPointerException, which the catch rethrows like any
                // other failure.
                Intrinsics.checkNotNull(decodeBitmap);
            } else {
                decodeBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                Intrinsics.checkNotNull(decodeBitmap);
            }
            return decodeBitmap;
        } catch (Throwable throwable) {
            // Rethrows the original throwable, including checked IOException, without wrapping it
            // or declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns a new mutable list of 11 items on each call, in fixed order from primary1 to
     * primary11.
     */
    public static final List getPrimaryItems() {
        ArrayList<ItemModel> arrayList = new ArrayList<>();
        arrayList.add(new ItemModel(ItemTitles.primary1, ItemResources.primary1));
        arrayList.add(new ItemModel(ItemTitles.primary2, ItemResources.primary2));
        arrayList.add(new ItemModel(ItemTitles.primary3, ItemResources.primary3));
        arrayList.add(new ItemModel(ItemTitles.primary4, ItemResources.primary4));
        arrayList.add(new ItemModel(ItemTitles.primary5, ItemResources.primary5));
        arrayList.add(new ItemModel(ItemTitles.primary6, ItemResources.primary6));
        arrayList.add(new ItemModel(ItemTitles.primary7, ItemResources.primary7));
        arrayList.add(new ItemModel(ItemTitles.primary8, ItemResources.primary8));
        arrayList.add(new ItemModel(ItemTitles.primary9, ItemResources.primary9));
        arrayList.add(new ItemModel(ItemTitles.primary10, ItemResources.primary10));
        arrayList.add(new ItemModel(ItemTitles.primary11, ItemResources.primary11));
        return arrayList;
    }

    /**
     * Returns a new mutable list of 17 items on each call, in fixed order from secondary1 to
     * secondary17.
     */
    public static final List getSecondaryItems() {
        ArrayList<ItemModel> arrayList = new ArrayList<>();
        arrayList.add(new ItemModel(ItemTitles.secondary1, ItemResources.secondary1));
        arrayList.add(new ItemModel(ItemTitles.secondary2, ItemResources.secondary2));
        arrayList.add(new ItemModel(ItemTitles.secondary3, ItemResources.secondary3));
        arrayList.add(new ItemModel(ItemTitles.secondary4, ItemResources.secondary4));
        arrayList.add(new ItemModel(ItemTitles.secondary5, ItemResources.secondary5));
        arrayList.add(new ItemModel(ItemTitles.secondary6, ItemResources.secondary6));
        arrayList.add(new ItemModel(ItemTitles.secondary7, ItemResources.secondary7));
        arrayList.add(new ItemModel(ItemTitles.secondary8, ItemResources.secondary8));
        arrayList.add(new ItemModel(ItemTitles.secondary9, ItemResources.secondary9));
        arrayList.add(new ItemModel(ItemTitles.secondary10, ItemResources.secondary10));
        arrayList.add(new ItemModel(ItemTitles.secondary11, ItemResources.secondary11));
        arrayList.add(new ItemModel(ItemTitles.secondary12, ItemResources.secondary12));
        arrayList.add(new ItemModel(ItemTitles.secondary13, ItemResources.secondary13));
        arrayList.add(new ItemModel(ItemTitles.secondary14, ItemResources.secondary14));
        arrayList.add(new ItemModel(ItemTitles.secondary15, ItemResources.secondary15));
        arrayList.add(new ItemModel(ItemTitles.secondary16, ItemResources.secondary16));
        arrayList.add(new ItemModel(ItemTitles.secondary17, ItemResources.secondary17));
        return arrayList;
    }

    /**
     * Returns a new list of 10 contacts on each call, paired in order with the contact1 to
     * contact10 drawables.
     */
    public static final List getSantaContacts() {
        ArrayList<ContactModel> arrayList = new ArrayList<>();
        arrayList.add(new ContactModel("Santa Claus", "+1 893 325 56870", Drawables.contact1));
        arrayList.add(new ContactModel("Santa", "+60 789 765 45230", Drawables.contact2));
        arrayList.add(new ContactModel("Father Christmas", "+33 720 917 04320", Drawables.contact3));
        arrayList.add(new ContactModel("Pere Noel", "+65 454 891 02310", Drawables.contact4));
        arrayList.add(new ContactModel("Saint Nicholas", "+34 645 129 87430", Drawables.contact5));
        arrayList.add(new ContactModel("Saint Nick", "+55 821 735 01920", Drawables.contact6));
        arrayList.add(new ContactModel("Kris Kringle", "+966 374 920 56810", Drawables.contact7));
        arrayList.add(new ContactModel("Jolly Old Saint Nicholas", "+49 517 409 28760", Drawables.contact8));
        arrayList.add(new ContactModel("The Gift Giver", "+90 932 761 05480", Drawables.contact9));
        arrayList.add(new ContactModel("The Big Red Guy", "+44 689 243 01570", Drawables.contact10));
        return arrayList;
    }

    public static final File getUserPictureFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds the same path on every call for a given context; nothing is created on disk here.
        return new File(context.getFilesDir().getAbsolutePath() + "user_picture.png");
    }

    public static final void shareApp(Activity activity, String appName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appName, "appName");
        // Plain-text share: the text is the app name, a blank line, then the store link for this
        // package.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", appName + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable passes; the RuntimeException return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
