/*
 * Runs one sync pass as a WorkManager job: it loads the client config for the database name from
 * its input data, syncs through SyncRepository, and maps the outcome to success, failure or retry,
 * keeping the retry count in the client store between runs.
 */
package com.zomato.kmm.jumbo.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zomato.kmm.jumbo.cache.CacheDriverFactory
import com.zomato.kmm.jumbo.core.CoreProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class OneTimeWorker(context: Context, workerParameters: WorkerParameters) :
  CoroutineWorker(context, workerParameters) {

  private val dbName = inputData.getString("client_db_name")

  private val workerContext: CoroutineContext =
    CoreProvider.coroutineContext("AndroidWorker")

  private val repository: SyncRepository = SyncRepository(CacheDriverFactory(context))

  private var retryCount = 0

  override suspend fun doWork(): Result {
    return withContext(workerContext) {
      // Only the first emitted config is used; with no store or no config the job fails without
      // retrying.
      val clientConfig = CoreProvider.clientStore()?.observeConfig(dbName)?.first()

      if (clientConfig == null) {
        CoreProvider.logger().d { "OneTimeWorker: Client config is null!" }
        return@withContext Result.failure()
      }

      CoreProvider.logger().d { "Starting worker - $dbName!" }

      retryCount = CoreProvider.clientStore()?.loadRetryCount() ?: 0
      val result = repository.sync(clientConfig)
      // A stored count of 3 or more stops retrying: a failed sync then gives failure and resets
      // the count to 0.
      if (result || retryCount >= 3) {
        CoreProvider.clientStore()?.saveRetryCount(0)
        if (result) Result.success() else Result.failure()
      } else {
        // The count is raised and saved only when a client store exists, so stored 1 becomes 2
        // before this retry.
        CoreProvider.clientStore()?.also { retryCount++ }?.saveRetryCount(retryCount)
        Result.retry()
      }
    }
  }
}
