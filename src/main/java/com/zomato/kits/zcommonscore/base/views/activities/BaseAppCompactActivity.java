/*
 * Base activity that wraps its context for app language and font scale, reports every lifecycle
 * step to Analytics under getPageName(), and forwards in-app update results and page creation to
 * the communicator held by CommonsKitRegistry. For activities that are PresenterHost, onCreate
 * reads a commons tag from the launching Intent and passes it to the presenter. putCommonsTag
 * writes the same "KeyCommonsTag" extra that onCreate reads, so a PresenterHost activity must be
 * started with an Intent prepared by it, or it finishes straight away.
 */
package com.zomato.kits.zcommonscore.base.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.kits.zcommonscore.Analytics;
import com.zomato.kits.zcommonscore.base.data.PageEvent;
import com.zomato.kits.zcommonscore.base.data.PageType;
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost;
import com.zomato.kits.zcommonscore.init.AppInitConfig;
import com.zomato.kits.zcommonscore.init.CommonsKitRegistry;
import com.zomato.kits.zcommonscore.vernac.VernacContextHelper;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

import java.util.Locale;

public class BaseAppCompactActivity extends BaseCommonsActivity {
  public boolean enabled = true;
  /**
   * Stays null until onCreate reads it from the Intent.
   */
  protected String commonsTag = null;

  /**
   * Needs a non-null intent; the key must match the one read in onCreate.
   */
  public static void putCommonsTag(String commonsTag, Intent intent) {
    intent.putExtra("KeyCommonsTag", commonsTag);
  }

  public Integer getContentViewId() {
    return android.R.id.content;
  }

  public String getCommonsTag() {
    return commonsTag;
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Any exception below is logged and the activity falls back to the unwrapped newBase, so a
    // context is always attached.
    try {
      // attachBaseContext runs before onCreate, so here getCommonsTag() returns what a subclass
      // override supplies, or null by default.
      Context wrappedContext = VernacContextHelper.wrapContext(newBase, getCommonsTag());
      AppInitConfig app = Analytics.getInitConfig(getCommonsTag());
      // With no init config only the vernacular wrap applies: no language override, no
      // onContextAttached, no font cap.
      if (app == null) {
        super.attachBaseContext(wrappedContext);
        return;
      }
      // Below Android 13, the stored "selected_language", falling back to the current default
      // language, becomes the JVM-wide default locale and the context is rebuilt with it.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && app.shouldApplySelectedLanguage()) {
        String lang = BasePreferencesManager.getString("selected_language", Locale.getDefault().getLanguage());
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = wrappedContext.getResources().getConfiguration();
        configuration.setLocale(Locale.getDefault());
        wrappedContext = wrappedContext.createConfigurationContext(configuration);
      }
      app.onContextAttached();
      // Failures here are only logged, so the wrapped context is still attached. For example
      // fontScale 1.5 becomes 1.3, while 1.2 is left alone; the Configuration from getResources is
      // changed in place.
      try {
        // Cap the font scale so that layouts stay usable
        if (wrappedContext.getResources().getConfiguration().fontScale > 1.3f) {
          wrappedContext.getResources().getConfiguration().fontScale = 1.3f;
        }
      } catch (Throwable e) {
        AtomicLibInit.logException(e);
      }
      super.attachBaseContext(wrappedContext);
    } catch (Exception e) {
      AtomicLibInit.logException(e);
      super.attachBaseContext(newBase);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Only request code 17363 is handled, and only when a communicator exists; RESULT_OK (-1),
    // RESULT_CANCELED (0) and 1 map to strings, and any other result code is ignored.
    if (requestCode == 17363 && CommonsKitRegistry.getCommunicator() != null) {
      switch(resultCode){
        case RESULT_OK:
          CommonsKitRegistry.getCommunicator().onInAppUpdateResult("RESULT_OK");
          break;
        case RESULT_CANCELED:
          CommonsKitRegistry.getCommunicator().onInAppUpdateResult("RESULT_CANCELED");
          break;
        case 1:
          CommonsKitRegistry.getCommunicator().onInAppUpdateResult("RESULT_IN_APP_UPDATE_FAILED");
          break;
      }
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The communicator hears about page creation before the analytics CREATED event; with no
    // communicator only analytics fires.
    if (CommonsKitRegistry.getCommunicator() != null) {
      CommonsKitRegistry.getCommunicator().onPageCreated(getPageName());
    }
    com.zomato.kits.zcommonscore.Analytics.INSTANCE.trackLifecycleEvent(getPageName(), PageType.ACTIVITY, PageEvent.CREATED);
    if (this instanceof PresenterHost) {
      PresenterHost presenterHost = ((PresenterHost)this);
      Bundle extras = getIntent().getExtras();
      // commonsTag is set only for PresenterHost activities; one started without a tag closes, and
      // its presenter gets no tag.
      commonsTag = extras != null ? extras.getString("KeyCommonsTag") : null;
      // finish() then return skips tagging the presenter; the CREATED event above has already been
      // sent.
      if (commonsTag == null) {
        finish();
        return;
      }
      // A null presenter is skipped, so the tag reaches the presenter only when getPresenter
      // returns one.
      if (presenterHost.getPresenter() != null) {
        presenterHost.getPresenter().setCurrentTag(commonsTag);
      }
    }
  }

  @Override
  protected void onDestroy() {
    // DESTROYED and STOPPED are tracked before calling super, while the other events are tracked
    // after it.
    com.zomato.kits.zcommonscore.Analytics.INSTANCE.trackLifecycleEvent(getPageName(), PageType.ACTIVITY, PageEvent.DESTROYED);
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    com.zomato.kits.zcommonscore.Analytics.INSTANCE.trackLifecycleEvent(getPageName(), PageType.ACTIVITY, PageEvent.PAUSED);
  }

  @Override
  protected void onResume() {
    super.onResume();
    com.zomato.kits.zcommonscore.Analytics.INSTANCE.trackLifecycleEvent(getPageName(), PageType.ACTIVITY, PageEvent.RESUMED);
  }

  /**
   * Because super is not called, the framework writes nothing into outState, so views and
   * fragments are not restored from it after recreation.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Instance state is intentionally not saved.
  }

  @Override
  protected void onStart() {
    super.onStart();
    com.zomato.kits.zcommonscore.Analytics.INSTANCE.trackLifecycleEvent(getPageName(), PageType.ACTIVITY, PageEvent.STARTED);
  }

  @Override
  protected void onStop() {
    com.zomato.kits.zcommonscore.Analytics.INSTANCE.trackLifecycleEvent(getPageName(), PageType.ACTIVITY, PageEvent.STOPPED);
    super.onStop();
  }
}
