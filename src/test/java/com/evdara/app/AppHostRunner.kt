package com.evdara.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import app.networking.BaseUrlHolder
import java.net.ServerSocket
import javax.inject.Named
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy

/**
 * Runs tests the way a device starts the app: the manifest's content providers (Firebase's init
 * provider among them) are installed before Application.onCreate, which Robolectric leaves out by
 * default. All its test classes share one injector, and so one sandbox: an injector per class built
 * a sandbox per class, and the run outgrew its heap.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass, INJECTOR) {
    private companion object {
        val INJECTOR = defaultInjector().bind(
            AndroidSandbox.TestEnvironmentSpec::class.java,
            AndroidSandbox.TestEnvironmentSpec(AppHostEnvironment::class.java)
        ).build()
    }
}

class AppHostEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }

    /**
     * The app's endpoints keep the first base URL that they read in the sandbox, which all these
     * test classes share: every start points the app at this machine, where TestServer listens.
     */
    override fun setUpApplicationState(
        tmpDirName: String,
        configuration: ConfigurationStrategy.Configuration,
        appManifest: AndroidManifest
    ) {
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"http://localhost:$LOCAL_PORT/\"}")
        super.setUpApplicationState(tmpDirName, configuration, appManifest)
    }

    /**
     * What a library keeps for the process outlives a test in the shared sandbox: AppCompat's list
     * of live screens, whose night-mode switch would recreate an earlier test's screens, and
     * FileProvider's roots, while each test has folders of its own.
     */
    override fun tearDownApplication() {
        super.tearDownApplication()
        (staticField(AppCompatDelegate::class.java, "sActivityDelegates") as MutableCollection<*>).clear()
        (staticField(FileProvider::class.java, "sCache") as MutableMap<*, *>).clear()
    }

    private fun staticField(type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private companion object {
        val LOCAL_PORT = ServerSocket(0).use { it.localPort }
    }
}
