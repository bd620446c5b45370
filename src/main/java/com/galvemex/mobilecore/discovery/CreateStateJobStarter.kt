/*
 * Starts the scanner, device clean-up, no-subscriber listener and advertisement processor jobs, in
 * that order, each time it is invoked.
 */
package com.galvemex.mobilecore.discovery

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal class CreateStateJobStarter(
    private val scannerJob: Job,
    private val deviceCleanUpJob: Job,
    private val listenForNoSubscribersJob: Job,
    private val advertisementProcessorJob: Job
) {
    suspend operator fun invoke(collector: FlowCollector<Result<List<DiscoveredDeviceImpl>>>) {
        // Job.start launches only a job that has not started yet, so calling invoke again leaves
        // running or finished jobs as they are.
        scannerJob.start()
        deviceCleanUpJob.start()
        listenForNoSubscribersJob.start()
        advertisementProcessorJob.start()
    }
}
