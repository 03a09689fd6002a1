/*
 * Deletes the stored events of one client, chosen by the "client_db_name" input entry, as a
 * WorkManager coroutine job. It looks up that client's config from the core instance's flow and
 * passes it to SyncRepository.deleteEvents. A missing config or a thrown error gives failure, a
 * completed delete gives success, and no path asks for a retry.
 */
package com.zomato.kmm.jumbo.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zomato.kmm.jumbo.cache.CacheDriverFactory
import com.zomato.kmm.jumbo.core.CoreProvider
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * Android Worker that executes the delete of a client's KMM events.
 *
 * Used to run delete of the events asynchronously via worker.
 */
class SyncDeleteWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    private val workContext = CoreProvider.createContext("AndroidWorker")
    private val syncService = SyncRepository(CacheDriverFactory(context))
    /**
     * Read once when the worker is built; it is null when the input lacks the key and is still
     * passed to clientConfig unchanged.
     */
    private val clientDbName = inputData
        .getString("client_db_name")

    override suspend fun doWork(): Result =
        withContext(workContext) {
            // A missing core instance, a null config or an empty flow all end the run here as a
            // failure.
            val config =
                CoreProvider.coreInstance()
                    ?.clientConfig(clientDbName)
                    ?.firstOrNull()
                    ?: run {
                        CoreProvider.logger().d("DeleteWorker: Client config is null!")
                        return@withContext Result.failure()
                    }

            CoreProvider.logger().d("Starting delete worker - $clientDbName!")

            try {
                syncService.deleteEvents(config)
            } catch (error: Throwable) {
                CoreProvider.logger().e("Error occurred during sync partial events: $error")
                return@withContext Result.failure()
            }

            Result.success()
        }
}
