package com.welbetia.badminton

import apiserver.ApiServer
import com.facebook.soloader.SoLoader

/**
 * What the host provides before the app starts: the API stand-in (stubs/server), started once per
 * test JVM with the app pointed at it, and SoLoader's own test mode (Robolectric has no native
 * library folder).
 */
object TestServer {
    val server: ApiServer by lazy {
        // SoLoader must be in test mode before anything loads native libraries.
        SoLoader.setInTestMode()
        ApiServer.start(0).also { System.setProperty("badminton.api.url", it.baseUrl()) }
    }

    fun start() = server
}
