/*
 * Runs as a WorkManager task that does one blocking JCacheSyncManager sync, logs the result and
 * reports it. A failed sync returns Result.failure, so WorkManager marks this run failed and does
 * not retry it.
 */
package com.library.zomato.jumbo2.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.Jumbo

class JumboDataSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

  companion object {
    private const val TAG = "JumboDataSyncWorker"
  }

  override fun doWork(): Result {
    Jumbo.log(TAG, "running jumbo data sync service")

    return if (JCacheSyncManager.getInstance().sync()) {
      Jumbo.log(TAG, "on sync completed in JumboDataSyncService")
      Result.success()
    } else {
      Jumbo.log(TAG, "on sync failed in JumboDataSyncService")
      Result.failure()
    }
  }
}
