/*
 * Gates phone calls, camera, microphone and contacts behind Android runtime permissions. Each
 * check returns true when the permission is already held or the device is below API 23. Otherwise
 * it starts a request and returns false, so the caller has to wait for the permission result
 * callback. When the platform reports that a rationale is due, the call, camera, microphone and
 * Snackbar-based contacts checks show an indefinite Snackbar whose OK action makes the request;
 * otherwise they request at once. Each permission uses a fixed request code (call 6, camera 4,
 * microphone 8, contacts 9), and result handlers must match on those values.
 */
package com.zomato.android.zcommons.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.zomato.kits.zcommonscore.Analytics;
import com.zomato.kits.zcommonscore.init.KitInitializer;
import com.zomato.ui.atomiclib.utils.ListUtils2;

import kotlin.Unit;

public class PermissionChecks {

  // Runtime Permissions

  private static String[] LOCATION_PERMISSIONS = {
      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
  };

  /**
   * Returns true only when CALL_PHONE is held or the device is pre-M. An invalid activity yields
   * false before the permission lookup. Every not-granted path returns false, whether or not the
   * request could be started.
   */
  public static boolean checkCallPermission(final Activity activity) {
    if (isPreMarshmallow()) {
      // Pre-Marshmallow
      return true;
    }

    if (ListUtils2.isActivityInvalid(activity)) {
      return false;
    }

    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
        != PackageManager.PERMISSION_GRANTED) {

      // shouldShowRequestPermissionRationale is true after an earlier plain denial, which is why
      // that case gets an explanation first instead of an immediate system prompt.
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {

        // The Snackbar is anchored on the first child of the window's content frame, so the
        // content view must be a ViewGroup that already holds the layout set on the activity.
        View rootView = activity.findViewById(android.R.id.content);
        rootView = ((ViewGroup) rootView).getChildAt(0);
        ViewGroup viewGroup = (ViewGroup) rootView;

        // Any failure building or showing the Snackbar is swallowed. The user then sees no prompt,
        // and the method still returns false.
        try {
          Snackbar.make(viewGroup,
              Analytics.getPermissionMessage(KitInitializer.PermissionType.PHONE),
              Snackbar.LENGTH_INDEFINITE)
              .setAction(android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Request code 6 is the value the activity's onRequestPermissionsResult receives
                  // for this prompt.
                  ActivityCompat.requestPermissions(activity,
                      new String[] { android.Manifest.permission.CALL_PHONE },
                      6);
                }
              }).show();
        } catch (Throwable ignored) {
        }

      } else {
        try {
          ActivityCompat.requestPermissions(activity, new String[] { android.Manifest.permission.CALL_PHONE }, 6);
        } catch (Throwable ignored) {

        }
      }
      // False means not granted yet; the outcome arrives later through the permission result
      // callback.
      return false;
    }
    return true;
  }

  /**
   * Same flow as checkCallPermission, for CAMERA with request code 4. Here the Snackbar and
   * request calls are not wrapped in try/catch, so any exception they throw propagates to the
   * caller.
   */
  public static boolean checkCameraPermission(final Activity activity) {
    if (isPreMarshmallow()) {
      // Pre-Marshmallow
      return true;
    }

    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED) {
      return true;
    }

    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {

      View rootView = activity.findViewById(android.R.id.content);
      rootView = ((ViewGroup) rootView).getChildAt(0);
      ViewGroup viewGroup = (ViewGroup) rootView;

      Snackbar.make(viewGroup,
          Analytics.getPermissionMessage(KitInitializer.PermissionType.CAMERA),
          Snackbar.LENGTH_INDEFINITE)
          .setAction(android.R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ActivityCompat.requestPermissions(activity,
                  new String[] { Manifest.permission.CAMERA },
                  4);
            }
          }).show();
    } else {
      ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA }, 4);
    }
    return false;
  }

  /**
   * Below API 23 (M), permissions are granted at install time, so every check short-circuits to
   * true.
   */
  public static boolean isPreMarshmallow() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
  }

  /**
   * Same flow as checkCallPermission, for RECORD_AUDIO, using request code 8 in both the Snackbar
   * action and the direct request.
   */
  public static boolean checkMicrophonePermission(final Activity activity) {
    if (isPreMarshmallow()) {
      // Pre-Marshmallow
      return true;
    }

    if (ListUtils2.isActivityInvalid(activity)) {
      return false;
    }

    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED) {

      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {

        View rootView = activity.findViewById(android.R.id.content);
        rootView = ((ViewGroup) rootView).getChildAt(0);
        ViewGroup viewGroup = (ViewGroup) rootView;

        try {
          Snackbar.make(viewGroup,
              Analytics.getPermissionMessage(KitInitializer.PermissionType.MICROPHONE),
              Snackbar.LENGTH_INDEFINITE)
              .setAction(android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  ActivityCompat.requestPermissions(activity,
                      new String[] { Manifest.permission.RECORD_AUDIO },
                      8);
                }
              }).show();
        } catch (Throwable ignored) {
        }
      } else {
        try {
          ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.RECORD_AUDIO }, 8);
        } catch (Throwable ignored) {

        }
      }
      return false;
    }
    return true;
  }

  /**
   * Check contacts permission for a fragment and show rationale if needed.
   * Returns true if permission is already granted.
   */
  public static boolean checkContactsPermission(Fragment fragment) {
    // A one-element array lets the lambda write its result back. res[0] stays false unless
    // runWithFragment invokes the callback before returning, so a callback that never runs reads
    // as not granted.
    final boolean[] res = { false };
    ListUtils2.runWithFragment(fragment, f -> checkContactsPermissionForFragment(res, f));
    return res[0];
  }

  /**
   * Finds the Snackbar anchor the same way the activity checks do (first child of the content
   * frame) and stores the check's outcome in res[0]. It returns Unit so it fits the Kotlin
   * function type that runWithFragment takes.
   */
  private static Unit checkContactsPermissionForFragment(boolean[] res, Fragment fragment) {
    View rootView = fragment.getActivity().findViewById(android.R.id.content);
    rootView = ((ViewGroup) rootView).getChildAt(0);
    ViewGroup viewGroup = (ViewGroup) rootView;

    res[0] = checkContactsPermissionWithSnackbar(fragment, viewGroup);
    return Unit.INSTANCE;
  }

  /**
   * Checks contacts permission, showing a Snackbar on the given anchor when a rationale is needed.
   * Returns true if granted.
   */
  public static boolean checkContactsPermissionWithSnackbar(Fragment fragment, ViewGroup anchor) {
    if (isPreMarshmallow()) {
      return true;
    }

    // A null or unattached fragment, or an activity that is missing, finishing or destroyed,
    // returns false with no request made. Fragment.requestPermissions needs the fragment to be
    // attached.
    if (fragment == null || !fragment.isAdded()) {
      return false;
    }

    Activity activity = fragment.getActivity();
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return false;
    }

    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_CONTACTS)
        != PackageManager.PERMISSION_GRANTED) {
      boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
          android.Manifest.permission.READ_CONTACTS);

      if (shouldShowRationale) {
        try {
          // Requests go through the fragment, so the result reaches the fragment's
          // onRequestPermissionsResult with request code 9.
          Snackbar.make(anchor,
              Analytics.getPermissionMessage(KitInitializer.PermissionType.READ_CONTACTS),
              Snackbar.LENGTH_INDEFINITE)
              .setAction(android.R.string.ok, v -> ListUtils2.runWithFragment(fragment, PermissionChecks::requestContacts))
              .show();
        } catch (Throwable ignored) {
        }
      } else {
        try {
          ListUtils2.runWithFragment(fragment, PermissionChecks::requestContactsPermission);
        } catch (Throwable ignored) {
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Checks contacts permission and requests it if not granted. Returns true if granted.
   */
  public static boolean checkContactsPermissionWithRationale(Fragment fragment, ViewGroup anchor) {
    if (isPreMarshmallow()) {
      return true;
    }

    if (fragment == null || !fragment.isAdded()) {
      return false;
    }

    Activity activity = fragment.getActivity();
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return false;
    }

    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_CONTACTS)
        != PackageManager.PERMISSION_GRANTED) {
      boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
          android.Manifest.permission.READ_CONTACTS);

      if (shouldShowRationale) {
        try {
          ListUtils2.runWithFragment(fragment, PermissionChecks::requestContactsPermissionAfterRationale);
        } catch (Throwable ignored) {
        }
      } else {
        // No rationale needed, request directly
        try {
          ListUtils2.runWithFragment(fragment, PermissionChecks::requestContactsPermissionDirect);
        } catch (Throwable ignored) {
        }
      }
      return false;
    }
    return true;
  }

  /**
   * requestContacts, requestContactsPermission, requestContactsPermissionAfterRationale and
   * requestContactsPermissionDirect each make the same READ_CONTACTS request with code 9. They
   * return Unit so they can be passed as method references to runWithFragment.
   */
  private static Unit requestContacts(Fragment f) {
    f.requestPermissions(
        new String[] { android.Manifest.permission.READ_CONTACTS },
        9);
    return Unit.INSTANCE;
  }

  private static Unit requestContactsPermission(Fragment f) {
    f.requestPermissions(
        new String[] { android.Manifest.permission.READ_CONTACTS },
        9);
    return Unit.INSTANCE;
  }

  private static Unit requestContactsPermissionAfterRationale(Fragment f) {
    f.requestPermissions(
        new String[] { android.Manifest.permission.READ_CONTACTS },
        9);
    return Unit.INSTANCE;
  }

  private static Unit requestContactsPermissionDirect(Fragment f) {
    f.requestPermissions(
        new String[] { android.Manifest.permission.READ_CONTACTS },
        9);
    return Unit.INSTANCE;
  }
}
