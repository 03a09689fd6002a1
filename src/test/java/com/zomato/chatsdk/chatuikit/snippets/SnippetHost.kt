package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The set-up the chat kit's snippet tests share: the UI library gets the app's context, as
 * ElsaVoApp's start hands it, and an activity on the app's theme is opened to show the snippet.
 * The test destroys the host it gets.
 */
internal fun openSnippetHost(): ActivityController<AppCompatActivity> {
    val application = RuntimeEnvironment.getApplication()
    AtomicLibInit.init(object : AtomicLibInit {
        override val context: Context = application
        override val gson: Gson = Gson()
    })
    return Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
}
