/*
 * Turns hearing-instrument battery, self-test and wearing-time readings into event reports and
 * posts them over HTTP to a configured endpoint. Each log call builds a list of payloads, with one
 * entry per side whose inputs are all present. It hands that list and its action to submitRequest,
 * which moves the work onto a single-thread executor and then onto a sequential dispatch queue.
 * There the set is added to a pending list and a token is requested; the token callback passes
 * through the same executor and queue before onReceiveToken wraps each pending set in an
 * EventReport, serialises it with Gson and posts it. initialize must be called before the first
 * queued operation runs, because both lateinit fields are read there.
 */
package com.galvemex.mobileapps.application.impl

import android.os.Build

import com.google.gson.Gson
import com.galvemex.mobileapps.application.BigDataWebConfigurator
import com.galvemex.mobileapps.application.ClassifierClassDl
import com.galvemex.mobileapps.application.ClassifierClassToProgramTypeMappingDl
import com.galvemex.mobileapps.application.DataLoggingGhostAutomatUsageDl
import com.galvemex.mobileapps.application.DataLoggingSlotAdjustmentDl
import com.galvemex.mobileapps.application.DataLoggingSlotCorrectionDl
import com.galvemex.mobileapps.application.DataLoggingSlotUsageDl
import com.galvemex.mobileapps.application.DataLoggingUserDl
import com.galvemex.mobileapps.application.EndUserAdjustmentConfigDl
import com.galvemex.mobileapps.application.EndUserAdjustmentControlDl
import com.galvemex.mobileapps.application.HdScenarioContextDl
import com.galvemex.mobileapps.application.HdSituationClusterDl
import com.galvemex.mobileapps.application.HdSituationDl
import com.galvemex.mobileapps.application.HiIdentification
import com.galvemex.mobileapps.application.ProgramInstanceKeyDl
import com.galvemex.mobileapps.application.SelfTestDl
import com.galvemex.mobileapps.application.WearingTimeDl
import com.galvemex.mobileapps.application.impl.EventReport.Action
import com.galvemex.mobileapps.application.impl.EventReport.Category
import com.galvemex.mobileapps.application.impl.EventReport.Context
import com.galvemex.mobileapps.application.impl.EventReport.EndUser
import com.galvemex.mobileapps.application.impl.EventReport.Event
import com.galvemex.mobileapps.application.impl.EventReport.EventReport
import com.galvemex.mobileapps.application.impl.EventReport.Identification
import com.galvemex.mobileapps.application.impl.EventReport.Payload.HIIdentification
import com.galvemex.mobileapps.application.impl.EventReport.Payload.HIVersion
import com.galvemex.mobileapps.application.impl.EventReport.Payload.Payload
import com.galvemex.mobileapps.application.impl.EventReport.Payload.battery.BatteryLevel
import com.galvemex.mobileapps.application.impl.EventReport.Payload.battery.BatteryState
import com.galvemex.mobileapps.application.impl.EventReport.Payload.battery.BatteryStateOfCharge
import com.galvemex.mobileapps.application.impl.EventReport.Payload.selftest.SelfTest
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.ClassifierClass
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.ClassifierClassToProgramTypeMapping
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.DataLoggingGhostAutomatUsage
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.DataLoggingSlotAdjustment
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.DataLoggingSlotCorrection
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.DataLoggingSlotUsage
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.DataLoggingUser
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.EndUserAdjustmentConfig
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.EndUserAdjustmentControl
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.ForeignKey
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.HdSituation
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.ProgramInstanceKey
import com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime.WearingTime
import com.galvemex.mobileapps.application.impl.EventReport.TimestampFormatter
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.platformabstraction.HttpClient
import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpResponse
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueue
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory
import com.galvemex.mobileapps.platformabstraction.UrlFactory
import com.galvemex.mobileapps.requiredinterface.AuthenticationResult
import com.galvemex.mobileapps.requiredinterface.AuthenticationService

import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements the abstract application DataLogger. The constructor only stores its collaborators
 * and creates the queue; authentication and web configuration arrive later through initialize.
 */
class DataLogger(
    private val httpclient: HttpClient,
    private val platformLogger: PlatformLogger,
    private val urlFactory: UrlFactory,
    sequentialDispatchQueueFactory: SequentialDispatchQueueFactory
) : com.galvemex.mobileapps.application.DataLogger() {

    /**
     * One worker thread runs tasks in submission order, so calls from any thread reach
     * bigDataQueue in the order they were made, and the caller returns without waiting for network
     * work.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set by initialize. Reading either one before that throws
     * UninitializedPropertyAccessException on the thread running the queued operation, not on the
     * caller's thread.
     */
    private lateinit var authenticationService: AuthenticationService
    private lateinit var webConfigurator: BigDataWebConfigurator

    /**
     * Sent as Content-Type on every request, whatever the action.
     */
    private val CONTENT_TYPE = "application/vnd.galvemex.eventreport+json; version=1.0.2"

    /**
     * Payload-Type values that createHeaders picks by action; an action with no string here is
     * rejected there.
     */
    private val BATTERY_LEVEL_PAYLOAD_TYPE = "HI.BatteryLevel; version=1.0.0"
    private val BATTERY_STATE_PAYLOAD_TYPE = "HI.BatteryState; version=1.0.0"
    private val SELF_TEST_PAYLOAD_TYPE = "HI.SelfTest; version=1.0.0"
    private val WEARING_TIME_PAYLOAD_TYPE = "HI.WearingTime; version=1.1.0"

    /**
     * Every read and write of payloadSets happens inside operations enqueued here, both when a set
     * is added and when the token callback sends and clears the sets.
     */
    private val bigDataQueue: SequentialDispatchQueue =
        sequentialDispatchQueueFactory.create("BigDataQueue")

    /**
     * Keeps one log call's action together with its payloads, so each call becomes exactly one
     * event report and one POST.
     */
    data class PayloadSet(
        val action: Action,
        val payload: ArrayList<Payload>
    )

    /**
     * Sets waiting for a valid token. It grows with each log call and is emptied only after a
     * token arrives and every set has been posted; with an invalid token it is kept, so the sets
     * go out with the next valid one.
     */
    private var payloadSets = ArrayList<PayloadSet>()

    override fun logBatteryStateOfCharge(
        leftHiIdentification: HiIdentification?,
        leftLevel: Byte?,
        rightHiIdentification: HiIdentification?,
        rightLevel: Byte?
    ) {
        // A side is added only when its identification and level are both non-null. For example, a
        // left id with level 80 and a null right level give a one-element list for the left side
        // only.
        val payload: ArrayList<Payload> = ArrayList()

        if (leftHiIdentification != null && leftLevel != null) {
            payload.add(
                BatteryLevel(
                    leftHiIdentification.toHiIdentification(),
                    BatteryStateOfCharge(leftLevel)
                )
            )
        }

        if (rightHiIdentification != null && rightLevel != null) {
            payload.add(
                BatteryLevel(
                    rightHiIdentification.toHiIdentification(),
                    BatteryStateOfCharge(rightLevel)
                )
            )
        }

        // When neither side had complete data, nothing is queued and no token is requested.
        if (payload.isNotEmpty()) {
            platformLogger.log(LogLevel.INFO, "DataLogger: Logging BatteryLevel event")
            submitRequest(Action.BATTERYLEVEL, payload)
        }
    }

    override fun logBatteryStateOfHealth(
        leftHiIdentification: HiIdentification?,
        leftActualCapacity: Short?,
        leftFullChargeCycles: Int?,
        rightHiIdentification: HiIdentification?,
        rightActualCapacity: Short?,
        rightFullChargeCycles: Int?
    ) {
        val payload: ArrayList<Payload> = ArrayList()

        // All three values for a side must be present; a single null drops that side without any
        // log message.
        if (leftHiIdentification != null && leftActualCapacity != null && leftFullChargeCycles != null) {
            payload.add(
                BatteryState(
                    leftHiIdentification.toHiIdentification(), leftActualCapacity, leftFullChargeCycles
                )
            )
        }

        if (rightHiIdentification != null && rightActualCapacity != null && rightFullChargeCycles != null) {
            payload.add(
                BatteryState(
                    rightHiIdentification.toHiIdentification(), rightActualCapacity, rightFullChargeCycles
                )
            )
        }

        if (payload.isNotEmpty()) {
            platformLogger.log(LogLevel.INFO, "DataLogger: Logging BatteryState event")
            submitRequest(Action.BATTERYSTATE, payload)
        }
    }

    override fun logSelfTestInfo(
        leftHiIdentification: HiIdentification?,
        leftSelfTest: SelfTestDl?,
        rightHiIdentification: HiIdentification?,
        rightSelfTest: SelfTestDl?
    ) {
        val payload: ArrayList<Payload> = ArrayList()

        if (leftHiIdentification != null && leftSelfTest != null) {
            payload.add(leftHiIdentification.toSelfTest(leftSelfTest))
        }

        if (rightHiIdentification != null && rightSelfTest != null) {
            payload.add(rightHiIdentification.toSelfTest(rightSelfTest))
        }

        if (payload.isNotEmpty()) {
            platformLogger.log(LogLevel.INFO, "DataLogger: Logging SelfTest event")
            submitRequest(Action.SELFTEST, payload)
        }
    }

    /**
     * Copies the three measurement fields from the self-test data unchanged and attaches the
     * converted identification of the receiver.
     */
    private fun HiIdentification.toSelfTest(dto: SelfTestDl): SelfTest {
        return SelfTest(
            this.toHiIdentification(),
            dto.beamformerDeltaRollOff,
            dto.feedbackGain,
            dto.microphoneMismatch
        )
    }

    override fun logWearingTime(
        leftHiIdentification: HiIdentification?,
        leftWearingTime: WearingTimeDl?,
        rightHiIdentification: HiIdentification?,
        rightWearingTime: WearingTimeDl?,
        capturedOn: Date?
    ) {
        val payload: ArrayList<Payload> = ArrayList()

        // capturedOn is required for both sides, so a null date sends nothing even when both
        // wearing-time objects are present. Conversion runs here on the caller's thread, so an
        // exception from it, such as one for an adjustment control of NONE, reaches the caller and
        // nothing is queued.
        if (leftHiIdentification != null && leftWearingTime != null && capturedOn != null) {
            payload.add(leftWearingTime.toWearingTime(leftHiIdentification, capturedOn))
        }

        if (rightHiIdentification != null && rightWearingTime != null && capturedOn != null) {
            payload.add(rightWearingTime.toWearingTime(rightHiIdentification, capturedOn))
        }

        if (payload.isNotEmpty()) {
            platformLogger.log(LogLevel.INFO, "DataLogger: Submitting WearingTime event")
            submitRequest(Action.WEARINGTIME, payload)
        }
    }

    /**
     * Builds the five headers for one POST: the fixed content type, a payload type chosen by
     * action, the token as Authorization, the configured apikey, and the current UTC time as Date.
     * Actions other than the four logged here throw IllegalArgumentException.
     */
    private fun createHeaders(action: Action, token: String): ArrayList<HttpHeader> {

        val contentType = HttpHeader("Content-Type", CONTENT_TYPE)
        val artifactType = HttpHeader(
            "Payload-Type", when (action) {
                Action.BATTERYLEVEL -> BATTERY_LEVEL_PAYLOAD_TYPE
                Action.BATTERYSTATE -> BATTERY_STATE_PAYLOAD_TYPE
                Action.SELFTEST -> SELF_TEST_PAYLOAD_TYPE
                Action.WEARINGTIME -> WEARING_TIME_PAYLOAD_TYPE
                else -> throw IllegalArgumentException("Payload not implemented")
            }
        )
        val authToken = HttpHeader("Authorization", token)
        val apiKey = HttpHeader("apikey", webConfigurator.apiKey)
        // Formatted on each call, so every request in a batch carries its own send time.
        val dateHeader = HttpHeader("Date", TimestampFormatter.httpFormat.UtcNow())

        val headers = ArrayList<HttpHeader>()
        headers.addAll(listOf(contentType, artifactType, authToken, apiKey, dateHeader))

        return headers
    }

    /**
     * Returns at once; the set is added and a token requested on the queue, in call order. Every
     * call asks for a token. The first callback that finds sets posts all of them, and later
     * callbacks find an empty list and return.
     */
    private fun submitRequest(action: Action, payloads: ArrayList<Payload>) {
        executorService.execute {
            bigDataQueue.enqueue(Operation {
                // The payload list is stored by reference, not copied; each log method builds a
                // fresh list per call and keeps no reference to it afterwards.
                payloadSets.add(PayloadSet(action, payloads))
                authenticationService.getTokenAsync(AuthenticationReceiver())
            })
        }
    }

    /**
     * Posts the JSON to the performance report endpoint, which is read from webConfigurator on
     * each call, and returns the client's response. Headers are rebuilt for every request.
     */
    private fun executeHttpRequest(action: Action, payloadJson: String, token: String): HttpResponse {

        return this.httpclient.executeRequest(
            HttpRequestType.POST,
            this.urlFactory.createUrl(this.webConfigurator.performanceReportEndpoint),
            createHeaders(action, token),
            payloadJson
        )
    }

    /**
     * Gives the capitalised side names used in the identification payload. The when has no else,
     * so a new Side value will not compile here until it is mapped.
     */
    private fun Side.toSide(): String {
        return when (this) {
            Side.LEFT -> "Left"
            Side.RIGHT -> "Right"
        }
    }

    /**
     * Groups the type and image version into one HIVersion and converts privateLabel with toShort.
     * Side, label, name and serial number pass through unchanged.
     */
    private fun HiIdentification.toHiIdentification(): HIIdentification {
        return HIIdentification(
            this.assignedSide.toSide(),
            this.hiLabel,
            HIVersion(this.hiType, this.imageVersion),
            this.privateLabel.toShort(),
            this.name,
            this.serialNumber
        )
    }

    /**
     * Sends each slot usage as its two foreign key values plus its operating seconds, keeping the
     * list order.
     */
    private fun ArrayList<DataLoggingSlotUsageDl>.toDataLoggingSlotUsages(): List<DataLoggingSlotUsage> {
        return this.map {
            DataLoggingSlotUsage(
                it.situationForeignKey.key,
                it.scenarioContextForeignKey.key,
                it.secondsOfOperationSinceLastLoggingReset
            )
        }
    }

    /**
     * Keeps only the scenario key of each scenario context, wrapped as a ForeignKey.
     */
    private fun ArrayList<HdScenarioContextDl>.toHdScenarionContexts(): List<ForeignKey> {
        return this.map {
            ForeignKey(it.scenarioForeignKey.key)
        }
    }

    /**
     * Reads scenarioForeignKey from each cluster and wraps it as a ForeignKey, the same way the
     * scenario contexts are handled.
     */
    private fun ArrayList<HdSituationClusterDl>.toHdSituationClusters(): List<ForeignKey> {
        return this.map {
            ForeignKey(it.scenarioForeignKey.key)
        }
    }

    private fun ArrayList<HdSituationDl>.toHdSituations(): List<HdSituation> {
        return this.map {
            HdSituation(it.situationClusterForeignKey.key)
        }
    }

    /**
     * The program type is sent by enum ordinal, so reordering or inserting constants in its enum
     * changes the numbers the server receives.
     */
    private fun ArrayList<ProgramInstanceKeyDl>.toProgramInstanceKeys(): List<ProgramInstanceKey> {
        return this.map {
            ProgramInstanceKey(it.programType.ordinal, it.instanceNumber)
        }
    }

    /**
     * A missing user block stays null in the payload. The reset time uses the same round-trip
     * format as capturedOn.
     */
    private fun DataLoggingUserDl?.toDataLoggingUser(): DataLoggingUser? {
        return if (this == null) {
            null
        } else {
            DataLoggingUser(
                TimestampFormatter.roundTrip.Format(this.lastLoggingResetTime),
                this.secondsOfOperationSinceLastLoggingReset,
                this.bootCountSinceLastLoggingReset
            )
        }
    }

    /**
     * Classes and seconds are converted element by element into two separate lists, each keeping
     * its input order; the seconds are converted with toInt.
     */
    private fun DataLoggingGhostAutomatUsageDl?.toDataLoggingGhostAutomatUsage(): DataLoggingGhostAutomatUsage? {
        return if (this == null) {
            null
        } else {
            DataLoggingGhostAutomatUsage(
                this.classes.map { it.toClassifierClass() },
                this.secondsOfOperationSinceLastLoggingReset.map { it.toInt() }
            )
        }
    }

    /**
     * Unlike slot usages, adjustments and corrections may be null, and a null list stays null
     * instead of becoming an empty list.
     */
    private fun ArrayList<DataLoggingSlotAdjustmentDl>?.toDataLoggingAdjustments(): List<DataLoggingSlotAdjustment>? {
        return this?.map {
            DataLoggingSlotAdjustment(
                it.situationForeignKey.key,
                it.scenarioContextForeignKey.key,
                it.adjustmentsSinceLastLoggingReset
            )
        }
    }

    private fun ArrayList<DataLoggingSlotCorrectionDl>?.toDataLoggingCorrections(): List<DataLoggingSlotCorrection>? {
        return this?.map {
            DataLoggingSlotCorrection(
                it.situationForeignKey.key,
                it.scenarioContextForeignKey.key,
                it.correctionSinceLastLoggingReset
            )
        }
    }

    /**
     * Maps each control to its payload enum value. NONE throws IllegalArgumentException, so a
     * single NONE in either list of any config aborts the whole wearing-time conversion.
     */
    private fun ArrayList<EndUserAdjustmentControlDl>.toEndUserAdjustmentControls(): List<Int> {
        return this.map {
            when (it) {
                EndUserAdjustmentControlDl.VOLUME -> EndUserAdjustmentControl.VOLUME.value
                EndUserAdjustmentControlDl.TINNITUS -> EndUserAdjustmentControl.TINNITUS.value
                EndUserAdjustmentControlDl.AMBIENT_BALANCE -> EndUserAdjustmentControl.AMBIENT_BALANCE.value
                EndUserAdjustmentControlDl.CROS_BALANCE -> EndUserAdjustmentControl.CROS_BALANCE.value
                EndUserAdjustmentControlDl.PROGRESSIVE_LEVEL -> EndUserAdjustmentControl.PROGRESSIVE_LEVEL.value
                EndUserAdjustmentControlDl.NONE -> throw IllegalArgumentException("EndUserAdjustmentControl.NONE not implemented")
            }
        }
    }

    private fun ArrayList<EndUserAdjustmentConfigDl>.toEndUserAdjustmentConfigs(): List<EndUserAdjustmentConfig> {
        return this.map {
            EndUserAdjustmentConfig(
                it.supportedAdjustments.toEndUserAdjustmentControls(),
                it.hdUiConfiguredAdjustments.toEndUserAdjustmentControls()
            )
        }
    }

    /**
     * The when has no else, so a new ClassifierClassDl constant will not compile until it gets a
     * mapping. The numbers come from ClassifierClass.value, not from ordinals.
     */
    private fun ClassifierClassDl.toClassifierClass(): Int {
        return when (this) {
            ClassifierClassDl.NONE -> ClassifierClass.NONE.value
            ClassifierClassDl.SPEECH_IN_QUIET -> ClassifierClass.SPEECH_IN_QUIET.value
            ClassifierClassDl.QUIET -> ClassifierClass.QUIET.value
            ClassifierClassDl.SPEECH_IN_NOISE -> ClassifierClass.SPEECH_IN_NOISE.value
            ClassifierClassDl.NOISE -> ClassifierClass.NOISE.value
            ClassifierClassDl.REVERBERANT_SPEECH -> ClassifierClass.REVERBERANT_SPEECH.value
            ClassifierClassDl.IN_CAR -> ClassifierClass.IN_CAR.value
            ClassifierClassDl.MUSIC -> ClassifierClass.MUSIC.value
            ClassifierClassDl.AUTO_STEREO_ZOOM -> ClassifierClass.AUTO_STEREO_ZOOM.value
            ClassifierClassDl.CONVERSATION_ONE_ON_ONE -> ClassifierClass.CONVERSATION_ONE_ON_ONE.value
            ClassifierClassDl.CONVERSATION_SMALL_GROUP -> ClassifierClass.CONVERSATION_SMALL_GROUP.value
            ClassifierClassDl.CONVERSATION_LARGE_GROUP -> ClassifierClass.CONVERSATION_LARGE_GROUP.value
            ClassifierClassDl.CONVERSATION_NOISE -> ClassifierClass.CONVERSATION_NOISE.value
            ClassifierClassDl.NOISE_NO_SPEECH -> ClassifierClass.NOISE_NO_SPEECH.value
        }
    }

    /**
     * Null stays null. Otherwise, classes and program types become two Int lists in input order.
     */
    private fun ClassifierClassToProgramTypeMappingDl?.toGhostAutomatClassToProgramTypeMapping(): ClassifierClassToProgramTypeMapping? {
        return if (this == null) {
            null
        } else {
            ClassifierClassToProgramTypeMapping(
                this.classes.map { it.toClassifierClass() },
                this.programTypes.map { it.toInt() }
            )
        }
    }

    /**
     * Assembles one side's wearing-time payload, turning capturedOn into a round-trip timestamp
     * and passing every nested section through the converters above. Nullable sections stay null,
     * while slot usages, configs, contexts, clusters, situations and program keys are always
     * mapped to lists.
     */
    private fun WearingTimeDl.toWearingTime(
        identification: HiIdentification,
        capturedOn: Date
    ): WearingTime {
        return WearingTime(
            identification.toHiIdentification(),
            TimestampFormatter.roundTrip.Format(capturedOn),
            this.dataLoggingUser.toDataLoggingUser(),
            this.automaticAcclimatizationHoursOfOperation,
            this.dataLoggingDeviceTotalSecondsOfOperation,
            this.dataLoggingEnabled,
            this.dataLoggingGhostAutomatUsage.toDataLoggingGhostAutomatUsage(),
            this.dataLoggingSlotAdjustments.toDataLoggingAdjustments(),
            this.dataLoggingSlotCorrections.toDataLoggingCorrections(),
            this.dataLoggingSlotUsages.toDataLoggingSlotUsages(),
            this.endUserAdjustmentConfigs.toEndUserAdjustmentConfigs(),
            this.ghostAutomatClassToProgramTypeMapping.toGhostAutomatClassToProgramTypeMapping(),
            this.hdScenarioContext.toHdScenarionContexts(),
            this.hdSituationClusters.toHdSituationClusters(),
            this.hdSituations.toHdSituations(),
            this.programInstanceKeys.toProgramInstanceKeys()
        )
    }

    /**
     * Does not touch payloadSets directly. It posts the result through the same executor and queue
     * as submitRequest, so token handling is ordered after the submissions already queued.
     */
    inner class AuthenticationReceiver : com.galvemex.mobileapps.requiredinterface.AuthenticationReceiver() {
        override fun receive(token: AuthenticationResult?) {
            executorService.execute {
                bigDataQueue.enqueue(Operation {
                    onReceiveToken(token)
                })
            }
        }
    }

    private fun onReceiveToken(authenticationResult: AuthenticationResult?) {

        // An earlier callback has already sent every pending set.
        if (payloadSets.isEmpty()) {
            return
        }

        // A null result or a null token logs an error and leaves the pending sets for a later
        // token.
        if (authenticationResult?.token != null) {
            // Device and locale details are read once and shared by every report in this batch.
            val tzoffset = TimestampFormatter.timeZone.Now()

            var manufacturer = Build.MANUFACTURER
            // Upper-cases only the first character, so xyz becomes Xyz before the model is
            // appended after a space. An empty manufacturer is left alone, so indexing it cannot
            // fail.
            if (manufacturer.isNotEmpty()) {
                manufacturer = manufacturer[0].uppercase() + manufacturer.substring(1)
            }
            val manufacturerAndModel = manufacturer + " " + Build.MODEL

            // Gives a value such as en_US for an English US default locale.
            val language = Locale.getDefault().toString()

            val apiLevel = Build.VERSION.SDK_INT

            for (payloadSet in payloadSets) {
                val action = payloadSet.action
                val payload = payloadSet.payload

                // The event time is the send time, taken for each report, not the time the reading
                // was logged. Wearing time carries its capture time in its own payload.
                val eventReport = EventReport(
                    Context(EndUser(tzoffset)),
                    Event(Category.HI, action, payload, TimestampFormatter.roundTrip.Now()),
                    Identification("Android", apiLevel.toString(), manufacturerAndModel, language)
                )

                // A new Gson instance serialises each report's object tree.
                val payloadJson = Gson().toJson(eventReport)
                platformLogger.log(LogLevel.DEBUGGING, "DataLogger: Submitting $action payload $payloadJson")
                // The call returns the response directly, so the posts in this loop happen one
                // after another while the queue waits.
                val response = executeHttpRequest(action, payloadJson, authenticationResult.token)

                // Only OK counts as success. Any other status is only logged, and that set is
                // still dropped by the clear below.
                if (response.status == HttpStatusCode.OK) {
                    platformLogger.log(LogLevel.INFO, "DataLogger: Request submitted successfully")
                } else {
                    platformLogger.log(LogLevel.ERROR, "DataLogger: Failed to submit request")
                }
            }

            // Clearing after the loop drops every set in this batch together, whatever their
            // responses were.
            payloadSets.clear()

        } else {
            platformLogger.log(LogLevel.ERROR, "DataLogger: Invalid token")
        }
    }

    /**
     * Must run before the first queued operation executes, because submitRequest reads
     * authenticationService and the headers and URL read webConfigurator. Calling it again
     * replaces both for later operations.
     */
    fun initialize(authenticationService: AuthenticationService, webConfigurator: BigDataWebConfigurator) {
        this.authenticationService = authenticationService
        this.webConfigurator = webConfigurator
    }
}
