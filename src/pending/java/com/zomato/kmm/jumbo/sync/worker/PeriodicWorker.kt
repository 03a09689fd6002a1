/*
 * Syncs events for each client configured with the PERIODIC worker type, as a WorkManager
 * coroutine job running in its own core context. It reads the client list once from the core
 * instance's config flow and passes each matching client to SyncRepository. It then turns the
 * combined outcome into a WorkManager Result. A retry count kept by the core instance caps how
 * often a partial failure asks for a retry.
 */
package com.zomato.kmm.jumbo.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zomato.kmm.jumbo.cache.CacheDriverFactory
import com.zomato.kmm.jumbo.core.CoreProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * [PeriodicWorker] is a background worker that inherits from [CoroutineWorker].
 * It is responsible for handling background tasks.
 *
 * @param context The application context.
 * @param workerParameters The parameters for the worker.
 */
class PeriodicWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    private val workContext = CoreProvider.createContext("AndroidWorker")
    private val syncService = SyncRepository(CacheDriverFactory(context))
    private var retryCount: Int = 0

    override suspend fun doWork(): Result =
        withContext(
            workContext,
        ) {
            val clients =
                CoreProvider.coreInstance()?.clientConfigs()?.firstOrNull()

            // A missing core instance or an empty config flow yields null here, and the run still
            // reports success.
            if (clients == null) {
                CoreProvider.logger().d("PeriodicTimeWorker: No clients found")
                return@withContext Result.success()
            }

            // The stored count is loaded so it carries across runs; it falls back to 0 when there
            // is no core instance.
            retryCount = CoreProvider.coreInstance()?.getRetryCount() ?: 0

            var doAllWork = true

            clients.forEach { client ->
                if (client.workerType == WorkerType.PERIODIC) {
                    CoreProvider.logger().d("PeriodicTimeWorker: Processing client id: ${client.clientId}")
                    // Each async is awaited at once, so clients sync one at a time; a false result
                    // flags the run, but later clients are still synced.
                    if (!async {
                            syncService.syncEvents(
                                client,
                            )
                        }.await()
                    ) {
                        doAllWork = false
                    }
                }
            }

            // With MAX_RETRY at 3, failed runs that read 0, 1 and 2 store 1, 2 and 3 and retry; a
            // failed run that reads 3 resets the count to 0 and fails.
            if (doAllWork || retryCount >= MAX_RETRY) {
                if (!doAllWork) {
                    CoreProvider.coreInstance()?.setRetryCount(0)
                    return@withContext Result.failure()
                }

                CoreProvider.coreInstance()?.setRetryCount(0)
                return@withContext Result.success()
            } else {
                // The count only advances when a core instance exists.
                CoreProvider.coreInstance()?.let {
                    retryCount += 1
                    it.setRetryCount(retryCount)
                }

                return@withContext Result.retry()
            }
        }

    private companion object {
        private const val MAX_RETRY = 3
    }
}
