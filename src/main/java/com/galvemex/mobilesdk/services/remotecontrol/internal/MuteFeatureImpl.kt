/*
 * Lets callers mute or unmute the left and right sides and publishes the current mute state as an
 * observable. Each setter runs its work inside handler.asyncCond and first rejects the request
 * with an InvalidState error when available is false. It then writes the requested side values,
 * calls applyChanges on activePreset and reports success through the result callback. muteEnabled
 * changes only in onFeatureUpdated, which reads the de facto values, so a setter's write shows up
 * there only after that hook runs.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.mobilesdk.services.remotecontrol.MuteFeature
import com.galvemex.remotecontrol.implementation.features.preset.featureTypes.MuteState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.IndividualModifierFeature

internal class MuteFeatureImpl(
    handler: Handler,
    logger: Logger,
) : MuteFeature,
    FeatureImpl<MuteState>(handler, logger) {
    /**
     * Holds (null, null) until onFeatureUpdated first assigns it.
     */
    override val muteEnabled: Observable<SideRelatedPair<Boolean?>> =
        Observable(SideRelatedPair(null, null), handler, logger)

    /**
     * A null side in pair is left as it was: (true, null) mutes only the left side. This method
     * writes through activePreset.mute.level rather than through rcModifierFeature as the
     * single-side setters do. A missing link along that path skips that side without failing the
     * request.
     */
    override fun setMuteEnable(
        pair: SideRelatedPair<Boolean?>,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    ) {
        handler.asyncCond {
            // Read inside the block, so the availability at the time the block runs decides, not
            // the availability at call time.
            if (!available.value) {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Mute modifier not available.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(message = "The mute modifier is not available."),
                        ),
                    ),
                )
                return@asyncCond
            }

            pair.left?.let { leftMuted ->
                activePreset?.mute?.level?.lvalue?.muted = leftMuted
            }

            pair.right?.let { rightMuted ->
                activePreset?.mute?.level?.rvalue?.muted = rightMuted
            }

            // One applyChanges call covers both side writes.
            activePreset?.applyChanges()

            // Success is reported before the log line, and the callback does not wait for
            // muteEnabled to change.
            result?.invoke(AsyncResult.Success(Unit))
            logger.logMessage(MessageSeverity.DEBUG, TAG, "Set Mute both ($pair) applied.")
        }
    }

    override fun setMuteEnableLeft(
        left: Boolean,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    ) {
        handler.asyncCond {
            if (!available.value) {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Mute modifier not available.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(message = "The Mute modifier is not available."),
                        ),
                    ),
                )
                return@asyncCond
            }

            // setLeft returns false when rcModifierFeature is not an IndividualModifierFeature or
            // has no left level value. In that case nothing is written and applyChanges is
            // skipped.
            val isPropertySet = setLeft(left)
            if (!isPropertySet) {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Mute left modifier not available.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(message = "Mute left modifier not available."),
                        ),
                    ),
                )
                return@asyncCond
            }
            // The value was written on rcModifierFeature, but the changes are applied through
            // activePreset.
            activePreset?.applyChanges()

            result?.invoke(AsyncResult.Success(Unit))
            logger.logMessage(MessageSeverity.DEBUG, TAG, "Set Mute left ($left) applied.")
        }
    }

    override fun setMuteEnableRight(
        right: Boolean,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    ) {
        handler.asyncCond {
            if (!available.value) {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Mute modifier not available.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(message = "The mute modifier is not available."),
                        ),
                    ),
                )
                return@asyncCond
            }
            // Same rule as the left setter: false means no write, so the request fails before
            // applyChanges.
            val isPropertySet = setRight(right)
            if (!isPropertySet) {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Mute right modifier not available.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(message = "Mute right modifier not available."),
                        ),
                    ),
                )
                return@asyncCond
            }

            activePreset?.applyChanges()

            result?.invoke(AsyncResult.Success(Unit))
            logger.logMessage(MessageSeverity.DEBUG, TAG, "Set Mute right ($right) applied.")
        }
    }

    /**
     * Writes the left muted flag directly on rcModifierFeature's level. The Boolean result tells
     * the caller whether the write happened.
     */
    private fun setLeft(left: Boolean): Boolean {
        val modifier = rcModifierFeature as? IndividualModifierFeature<MuteState, Unit> ?: return false
        val lvalue = modifier.level?.lvalue ?: return false
        lvalue.muted = left

        return true
    }

    /**
     * Mirror of setLeft for the right side value.
     */
    private fun setRight(right: Boolean): Boolean {
        val modifier = rcModifierFeature as? IndividualModifierFeature<MuteState, Unit> ?: return false
        val rvalue = modifier.level?.rvalue ?: return false
        rvalue.muted = right
        return true
    }

    /**
     * Reads defactoLValue/defactoRValue rather than the lvalue/rvalue that the setters write. A
     * missing feature or level gives null for that side.
     */
    override fun onFeatureUpdated() {
        muteEnabled.value =
            SideRelatedPair(
                left = rcModifierFeature?.level?.defactoLValue?.muted,
                right = rcModifierFeature?.level?.defactoRValue?.muted,
            )

        logger.debug(TAG, "Mute value changed -> ${muteEnabled.value}.")
    }
}
