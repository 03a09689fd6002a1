/*
 * Static helpers for the media picker: building time-stamped capture file names, mapping
 * media-type strings to enums and labels, deleting files, writing a bitmap or file into the shared
 * gallery, and returning or previewing a selection. saveMedia is the core path: it decides image
 * or video from its inputs and fills MediaStore columns. On Android Q and above it inserts a
 * pending row, streams the content into it and then clears the pending flag. Before Q it writes
 * into the public Pictures or Movies folder first and inserts the row afterwards.
 * saveFileToGallery and copyStream feed it, and getAppName names the gallery subfolder;
 * copyStream, deleteFiles, getAppName and takePersistableUriPermission2 log failures through
 * AtomicLibInit instead of throwing.
 */
package com.zomato.android.zmediakit.photos.photos;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zomato.android.zcommons.permissions.PermissionMediaType;
import com.zomato.android.zmediakit.ColorRes;
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto;
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2;
import com.zomato.android.zmediakit.photos.photos.model.MediaItemType;
import com.zomato.android.zmediakit.photos.photos.model.MediaConstants;
import com.zomato.android.zmediakit.photos.photos.model.MediaType;
import com.zomato.android.zmediakit.utils.FileUtils;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MediaUtils {

    /**
     * buildFileName compares against this label exactly to choose imageExtension; every other
     * label, including videoLabel, gets videoExtension. These four fields are public and
     * non-final, so changing one alters every later name built from it.
     */
    public static String cameraLabel = "Camera";
    public static String videoLabel = "Video";
    public static String imageExtension = ".jpg";
    /**
     * startMediaPreview also uses this ending to recognise a video path.
     */
    public static String videoExtension = ".mp4";

    /**
     * Builds label_yyyyMMdd_HHmmssSSS plus an extension from the current local time, .jpg for
     * cameraLabel and .mp4 otherwise. The label must be non-null because equals is called on it.
     * Millisecond precision separates captures taken close together, but two calls in the same
     * millisecond with the same label give the same name.
     */
    public static String buildFileName(String label) {
        long timeStamp = System.currentTimeMillis();
        Date date = new Date(timeStamp);
        String timeFormat = "yyyyMMdd_HHmmssSSS";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
        String timeText = simpleDateFormat.format(date);
        if (label.equals(cameraLabel)) {
            return label + "_" + timeText + imageExtension;
        } else {
            return label + "_" + timeText + videoExtension;
        }
    }

    /**
     * Copies in 1024-byte chunks until read reports end of stream, then flushes and closes both
     * streams itself, so callers cannot write to either afterwards. Any exception is logged and
     * swallowed, so the caller cannot tell that a copy may be partial.
     */
    private static void copyStream(InputStream input, OutputStream output) {
        try {
            byte[] buffer = new byte[1024];
            int size;

            while ((size = input.read(buffer)) > 0) {
                output.write(buffer, 0, size);
            }
            input.close();
            output.flush();
            output.close();

        } catch (Exception e) {
            AtomicLibInit.logError(e);
        }
    }

    public static void deleteFiles(List<String> filepathList) {
        try {
            int size = filepathList.size();

            for (int i = 0; i < size; i++) {
                Uri fileUri = Uri.parse(filepathList.get(i));
                File file = new File(fileUri.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }

        } catch (Exception e) {
            AtomicLibInit.logError(e);
        }
    }

    /**
     * Reads the application label from the package manager; if that throws or yields an empty or
     * whitespace-only string, PhotoKit is used instead. saveMedia uses the result as the gallery
     * subfolder name.
     */
    public static String getAppName(Context context) {
        String appName = "";
        try {
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Throwable any) {
            AtomicLibInit.logError(any);
        }
        if ((appName.isEmpty()) || appName.isBlank()) {
            appName = "PhotoKit";
        }
        return appName;
    }

    /**
     * Treats null like IMAGES; IMAGES_AND_VIDEOS maps to albumsLabel.
     */
    public static String getMediaTypeConstant(MediaType type){
        if(type == null){
            type = MediaType.IMAGES;
        }
        switch (type) {
            case VIDEOS:
                return MediaConstants.videosLabel;

            case IMAGES_AND_VIDEOS:
                return MediaConstants.albumsLabel;

            case IMAGES:
            default:
                return MediaConstants.imagesLabel;
        }
    }

    /**
     * Null and any unrecognised string both fall back to IMAGES, so media_type_video gives VIDEOS
     * while media_type_gif gives IMAGES.
     */
    public static MediaType parseMediaType(String mediaString) {
        if (mediaString == null) {
            mediaString = "media_type_image";
        }

        switch (mediaString) {
            case "media_type_image_and_video":
                return MediaType.IMAGES_AND_VIDEOS;

            case "media_type_video":
                return MediaType.VIDEOS;

            case "media_type_image":
            default:
                return MediaType.IMAGES;
        }
    }


    /**
     * Applies the same three keys and the same IMAGES fallback, but returns the permission enum.
     */
    public static PermissionMediaType parsePermissionMediaType(String mediaString) {
        if (mediaString == null) {
            mediaString = "media_type_image";
        }

        switch (mediaString) {
            case "media_type_image_and_video":
                return PermissionMediaType.IMAGES_AND_VIDEOS;

            case "media_type_video":
                return PermissionMediaType.VIDEOS;

            case "media_type_image":
            default:
                return PermissionMediaType.IMAGES;
        }
    }

    /**
     * Persists read access to the URI across restarts, since mode 1 is
     * Intent.FLAG_GRANT_READ_URI_PERMISSION. A null context or URI does nothing, and any failure,
     * such as a URI that carries no persistable grant, is logged rather than thrown.
     */
    public static void takePersistableUriPermission2(Context context, Uri uri) {

        try {
            if (context != null && uri != null) {
                context.getContentResolver().takePersistableUriPermission(uri, 1);
            }
        } catch (Throwable any) {
            AtomicLibInit.logError(any);
        }

    }

    /**
     * Saves either a bitmap, compressed as JPEG at quality 100, or the file at mediaUri into the
     * shared gallery under name. It returns the new content URI as a string, or null when both
     * inputs are null, the insert fails or an IOException occurs. Only IOException is caught, so
     * other exceptions reach the caller. On success the source file at mediaUri is deleted.
     */
    public static String saveMedia(Context context, Bitmap bitmap, String mediaUri, String name) {

        if (bitmap == null && mediaUri == null) {
            return null;
        }

        ContentResolver resolver = context.getContentResolver();
        ContentValues itemValues = new ContentValues();
        String cacheUri = null;

        String appName = getAppName(context);

        boolean isImage;
        File file = null;
        Uri uri = null;

        try {

            // A bitmap alone means image; when mediaUri is given, FileUtils.isImageUri decides
            // instead, even if a bitmap was also passed, and the bitmap is still what gets
            // written.
            if (bitmap != null) {
                isImage = true;
            } else {
                isImage = false;
            }

            if (mediaUri != null) {
                Uri fileUri = Uri.parse(mediaUri);
                file = new File(fileUri.getPath());

                isImage = FileUtils.isImageUri(fileUri, context);
            }


            // DATE_ADDED is stored in seconds while DATE_TAKEN below is in milliseconds, hence the
            // division here only; for example 5000 ms becomes 5.
            itemValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            itemValues.put(MediaStore.MediaColumns.TITLE, name);
            itemValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);

            if (bitmap != null) {
                itemValues.put(MediaStore.MediaColumns.WIDTH, bitmap.getWidth());
                itemValues.put(MediaStore.MediaColumns.HEIGHT, bitmap.getHeight());
            } else if (file != null) {
                // inJustDecodeBounds reads only the header for the dimensions without allocating
                // pixels; for a video or an undecodable file the platform reports -1 for both.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);

                itemValues.put(MediaStore.MediaColumns.WIDTH, options.outWidth);
                itemValues.put(MediaStore.MediaColumns.HEIGHT, options.outHeight);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                itemValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                if (isImage) {
                    // Places the item in Pictures/<app name> or Movies/<app name> on the primary
                    // external volume.
                    itemValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + appName);
                } else {
                    itemValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + appName);
                }
                // Keep the entry hidden until its content has been written
                itemValues.put(MediaStore.Images.Media.IS_PENDING, 1);


                if (isImage) {
                    uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), itemValues);
                } else {
                    uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), itemValues);
                }

                // A null from insert means no row exists, so nothing is written and null is
                // returned at once.
                if (uri == null) {
                    return null;
                }

                // The content is written through the resolver stream of the new row. The finally
                // closes it even when compression or copying throws, before the catch below
                // deletes the pending row.
                OutputStream stream = resolver.openOutputStream(uri);

                try {
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    } else if (mediaUri != null) {
                        InputStream inputStream = new FileInputStream(file);
                        copyStream(inputStream, stream);
                        inputStream.close();
                    }
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }

                // Clearing the values first makes the update touch only IS_PENDING, and setting it
                // to 0 makes the finished item visible to other apps.
                itemValues.clear();
                itemValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, itemValues, null, null);

            } else {

                // Before Q the file is written straight into the public Pictures or Movies folder,
                // creating the app subfolder if needed, and is registered in MediaStore through
                // its DATA path only afterwards.
                File storageDir;
                if (isImage) {
                    storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/" + appName);
                } else {
                    storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "/" + appName);
                }
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
                String filePath = storageDir.getPath() +
                        File.separator +
                        name;

                FileOutputStream stream = new FileOutputStream(filePath);

                try {
                    if (bitmap != null) {
                        // The JPEG is encoded into memory first and written in one call, so the
                        // whole encoded image is held in memory at once.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        stream.write(baos.toByteArray());
                        baos.close();
                    } else if (mediaUri != null) {
                        InputStream inputStream = new FileInputStream(file);
                        copyStream(inputStream, stream);
                        inputStream.close();
                    }
                } finally {
                    stream.close();
                }

                itemValues.put(MediaStore.Images.Media.DATA, new File(filePath).getAbsolutePath());

                // A null result here leads to a null return below, although the file has already
                // been written to disk.
                if (isImage) {
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, itemValues);
                } else {
                    uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, itemValues);
                }
            }


            // Reached only after a successful save, because an IOException jumps to the catch and
            // keeps the source file.
            if (file != null) {
                file.delete();
            }

        } catch (IOException e) {
            AtomicLibInit.logError(e);
            // Removes a row inserted on Q and above, so a failed write leaves no pending gallery
            // entry; before Q uri is set only after writing, so nothing is removed there.
            if (uri != null) {
                resolver.delete(uri, null, null);
                uri = null;
            }
        }

        // cacheUri is never assigned, so every failure path returns null.
        return uri == null ? cacheUri : uri.toString();
    }


    public static String saveFileToGallery(Context context, String mediaUri) {

        Uri fileUri = Uri.parse(mediaUri);
        String[] array = fileUri.getPath().split(File.separator);
        String filename = array[array.length - 1];

        return saveMedia(context, null, mediaUri, filename);
    }

    /**
     * Asks the media scanner by broadcast to index the file at mediaUri; a null string does
     * nothing.
     */
    public static void scanFile(Context context, String mediaUri) {
        if (mediaUri == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri fileUri = Uri.parse(mediaUri);
        intent.setData(fileUri);
        context.sendBroadcast(intent);
    }

    /**
     * Returns the selection under selected_media_photo_list with RESULT_OK and closes the
     * activity, echoing the launching intent's extra value back under the same key. setResult must
     * come before finish for the result to be delivered.
     */
    public static void finishWithSelection(ArrayList<GalleryPhoto> selection, Activity activity) {
        Intent intent = new Intent();
        Intent data = activity.getIntent();
        if (data != null) {
            intent.putExtra("extra", data.getSerializableExtra("extra"));
        }
        intent.putExtra("selected_media_photo_list", selection);

        Activity galleryActivity = activity;
        int resultOk = Activity.RESULT_OK;

        galleryActivity.setResult(resultOk, intent);
        galleryActivity.finish();
    }

    /**
     * Shows the first of the media over the activity's content in MediaPreviewFragment; back
     * closes it.
     */
    public static void startMediaPreview(ArrayList<GalleryPhoto> mediaList, androidx.fragment.app.FragmentActivity activity) {
        if (mediaList == null || mediaList.isEmpty()) {
            return;
        }
        String path = mediaList.get(0).getMediaPath();
        // The item counts as a video when its path has a /video/ segment, as MediaStore video
        // content URIs do, or ends with .mp4; anything else, including a null path, is previewed
        // as an image.
        boolean isVideo = path != null && (path.contains("/video/") || path.endsWith(videoExtension));
        MediaItem2 item = new MediaItem2(path, isVideo ? MediaItemType.VIDEO : MediaItemType.IMAGE, 0);
        // An intent extra can override the preview colour; otherwise the colour resource is
        // resolved.
        int primaryColor = activity.getIntent().getIntExtra("primaryColor",
                androidx.core.content.ContextCompat.getColor(activity, ColorRes.primaryColor));
        // The preview is added on top of android.R.id.content rather than replacing it, so the
        // existing content stays beneath it.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.zomato.android.zmediakit.photos.photos.view.MediaPreviewFragment.Companion.newInstance(item, primaryColor))
                .addToBackStack(null)
                .commit();
    }
}
