/*
 * Sends the remote a "Live" report for a stream with the given reason.
 */
package app.guide

import com.welbera.dataprovider.models.Report

internal suspend fun GuideViewModel.report(streamId: Int, reason: String) {
    remote.report(Report(streamId, "Live", reason))
}
