package com.galvemex.mobileapps.analytics.impl

/**
 * The name given here is the exact string sent to the analytics provider through toString;
 * renaming a constant in this companion keeps the event name, while changing the string starts a
 * new event.
 */
class Event(private val name: String): com.galvemex.mobileapps.analytics.Event() {
    companion object {
        /** Whenever user move slider in main Home screen, Log how many separate volume commands he used to get to his desired volume level
        This will log the root command. ie 10 steps could have been one command, five commands of two steps etc.  */
        val volumeControlSliderSplit : Event = Event("volume_control_slider_split")

        /** Whenever user move slider in main Home screen, Log how many volume commands he executed in a connected shot.
        This will log the user command  (ie for a 10 step as one single command after the 5 commands above, it will log 1.    */
        val volumeControlSliderJoin : Event = Event("volume_control_slider_join")

        /** Sent when pairing is done.
        Free float: Number of retries.  */
        val pairingNumberOfRetries : Event = Event("pairing_number_of_retries")

        /** Connecting one pair for user error. (PIN number wrong, couldn't connect) */
        val pairingRetry : Event = Event("pairing_retry")

        /** Sent when at least 1 pair is connecting and encounters an error.  */
        val connectingRetry : Event = Event("connecting_retry")

        /** Sent when in the Transparent Onboarding, devices reach one or more fxPrograms.  */
        val successfulTransparentOnboarding : Event = Event("success_transparent_onboarding")

        /** Sent when in the Transparent Onboarding, after 3 attempts the devices memory check fails.  */
        val failedTransparentOnboarding : Event = Event("failed_transparent_onboarding")

        /** Sent when the user opens notification in Responses  */
        val openedFxResponseNotification = Event("open_fx_response_notification")

        /** Sent when we detect an error that requires user fix like failing to bond or failing to connect A2DP. */
        val fxResponseError : Event = Event("fx_response_error")

        /** Sent when the final fx mepf has been received (transfer complete script is invoked).
        Date wins. Free float time in milliseconds.
        Only send this if app was running in foreground when the transfer was initiated.
        Do not send if app was in background. */
        val fxResponseTime : Event = Event("fx_response_time")

        /** Sent when fx transfer done when user was in foreground  */
        val fxResponseForeground : Event = Event("fx_response_foreground")

        /** Sent when fx transfer done when user was in background that means the user did not receive the notification.  */
        val fxResponseBackground : Event = Event("fx_response_background")

        /** Sent after the user reads and accepts the new data agreement.  */
        val dataAgreementAccepted : Event = Event("collection_agreement_accepted")

        /** Sent after the user presses charge now button, only once for both devices  */
        val chargeNow : Event = Event("charge_now")

        /** Sent when user is displayed about bluetooth classic error. Only sent once per background/foreground cycle.  */
        val displayedBluetoothClassicWarning : Event = Event("displayed_classic_bluetooth_error")

        /** Sent when a balance warning is displayed.
        diff wins over same, so if both channels are above threshold do not send event.  */
        val balanceWarning : Event = Event("balance_warning_displayed")

        /** Sent when placement video is played.  */
        val placementVideoPlayed : Event = Event("placement_video_played")

        /** Sent for successful camera request. The camera request is made for earbuds placement support.  */
        val cameraAccepted : Event = Event("camera_permission_accepted")

        /** Sent when the advanced control screen is opened.  */
        val advancedControlOpened : Event = Event("advanced_control_opened")

        /** Sent when WNR is toggled in advanced control.  */
        val wnrToggled : Event = Event("wnr_toggled")

        /** Sent when EQ is adjusted in advanced control.  */
        val equalizerAdjusted : Event = Event("equalizer_adjusted")

        /** Tracks when enhance speech slider is readjusted.
        Sent on value change, not on command send.
        This should be sent when the `Enhance Speech` slider is adjusted from the home screen.  */
        val enhanceSpeechSliderAdjusted : Event = Event("enhance_speech_slider_adjusted")

        /** Tracks when reduce noise slider is readjusted.
        Sent on value change, not on command send.
        This should be sent when the `Reduce Noise` slider is adjusted from the home screen.  */
        val reduceNoiseSliderAdjusted : Event = Event("reduce_noise_slider_adjusted")

        /** Tracks when mic focus slider is readjusted.
        Sent on value change, not on command send.
        This should be sent when the `Mic Focus` slider is adjusted from the home screen.  */
        val micFocusSliderAdjusted : Event = Event("mic_focus_slider_adjusted")

        /** Tracks when ambient balance slider is readjusted.
        Sent on value change, not on command send.
        This should be sent when the `Ambient Balance` slider is adjusted from the home screen.  */
        val ambientBalanceSliderAdjusted : Event = Event("ambient_balance_slider_adjusted")

        /** Tracks when Automat Tinnitus Masker is readjusted.
        Sent on value change, not on command send.
        This should be sent when the `Tinnitus Masker` slider is adjusted from the user profile screen.  */
        val tinnitusMaskerSliderAdjusted : Event = Event("tinnitus_masker_slider_adjusted")

        /** Sent when user taps "Retry Placement" and device retries.  */
        val retryPlacement : Event = Event("retried_placement")

        /** Tap adjust tuning, once per carousel.  */
        val adjustTuning : Event = Event("adjust_tuning")

        /** Tapping the placement tips button, once per carousel.  */
        val placementTipsViewed : Event = Event("app_placement_instructions_opened")

        /** Tracks the total amount of time taken to complete the onboarding process. This includes placement duration and duration before cancelling out of process.  */
        val totalOnboardingTime : Event = Event("total_onboarding_time")

        /** Tracks the total amount of time taken to complete the onboarding process on a second phone. This includes placement duration and duration before cancelling out of process.  */
        val withFittedDevicesOnboardingTime : Event = Event("second_phone_onboarding_time")

        /** Tracks the total amount of time taken to complete the refitting process. This includes placement duration and duration before cancelling out of process.  */
        val totalRefittingTime : Event = Event("total_refitting_time")

        /** Tracks the total amount of time taken to retry placement. This includes placement duration and duration before tapping the home button/closing the app.  */
        val totalRetryPlacementTime : Event = Event("total_retrying_placement_time")

        /** Tracks the eq preset name of the currently active program if the eq preset value matches the preset definition.
        This command should be sent out whenever the left and/or right bass gain, mid gain, high gain, and low mid gain values match one of the eq presets.
        We currently have the following eq presets defined: Comfort, Country, Clarity, Classical, Flat, Folk, Jazz Blue, Rock Pop.  */
        val eqPresetComfort : Event = Event("eq_preset_comfort")

        /** For doc string comment see above eqPresetComfort  */
        val eqPresetCountry : Event = Event("eq_preset_country")

        /** For doc string comment see above eqPresetComfort  */
        val eqPresetClarity : Event = Event("eq_preset_clarity")

        /** For doc string comment see above eqPresetComfort  */
        val eqPresetClassical : Event = Event("eq_preset_classical")

        /** For doc string comment see above eqPresetComfort  */
        val eqPresetFlat : Event = Event("eq_preset_flat")

        /** For doc string comment see above eqPresetComfort  */
        val eqPresetFolk : Event = Event("eq_preset_folk")

        /** For doc string comment see above eqPresetComfort  */
        val eqPresetJazzBlue : Event = Event("eq_preset_jazz_blue")

        /** For doc string comment see above eqPresetComfort  */
        val eqPresetRockPop : Event = Event("eq_preset_rock_pop")

        /** Tracks when the user taps on the help button in the placement view. */
        val onboardingHelpOpened : Event = Event("help_opened")

        /** Generated when a user enters an invalid date format into ADS.  */
        val adsInvalidDateFormat : Event = Event("ads_invalid_date_format")

        /** Sent when external program's external strength is adjusted:
        free float: amount adjusted in dB.  */
        val relaxExternalIncrease : Event = Event("relax_external_increase")

        /** For doc string comment see above relaxExternalIncrease  */
        val relaxExternalDecrease : Event = Event("relax_external_decrease")

        /** Sent when external program's internal smooth clear is adjusted:
        free float: amount adjusted in dB.  */
        val relaxSmoothClearIncrease : Event = Event("relax_smooth_clear_increase")

        /** For doc string comment see above relaxSmoothClearIncrease:
        free float: amount adjusted in dB.  */
        val relaxSmoothClearDecrease : Event = Event("relax_smooth_clear_decrease")

        /** Free float: amount adjusted  */
        val communicationSmoothClearIncrease : Event = Event("communication_smooth_clear_increase")

        /** For doc string comment see above communicationSmoothClearIncrease:
        Free float: amount adjusted  */
        val communicationSmoothClearDecrease : Event = Event("communication_smooth_clear_decrease")

        /** Free float: amount adjusted  */
        val streamingSmoothClearIncrease : Event = Event("stream_smooth_clear_increase")

        /** For doc string comment see above streamingSmoothClearIncrease:
        Free float: amount adjusted  */
        val streamingSmoothClearDecrease : Event = Event("stream_smooth_clear_decrease")

        /** Gets triggered once the user switches to the Earbud controls table.  */
        val earbudControlsView : Event = Event("earbud_controls_view")

        /** Gets triggered when clarity boost is turned on in earbud controls.
        This will occur when clarity boost is tapped and after filler if needed  */
        val clarityBoostOn : Event = Event("clarity_boost_on")

        /** Gets triggered when clarity boost is turned off in earbud controls.  */
        val clarityBoostOff : Event = Event("clarity_boost_off")

        /** Gets triggered when auto is turned on in earbud controls.
        This will occur when auto edit field is tapped and after filler if needed.  */
        val autoOn : Event = Event("auto_on")

        /** Gets triggered when a user is unpaired and use action sheet to remove his device and not simple navigate back.  */
        val removeDevices : Event = Event("remove_devices")

        /** Gets triggered when user start the streaming call action  */
        val tcStreamingCall : Event = Event("tc_streaming_call")

        /** Gets triggered when user start voice assistant  */
        val tcVoiceAssistant : Event = Event("tc_voice_assistant")

        /** User sent pause streaming or resume streaming  */
        val tcPauseResumeStreaming : Event = Event("tc_pause_resume_streaming")

        /** User sent stop streaming or stop voice assistant  */
        val tcOff : Event = Event("tc_off")

        /** Gets triggered when automat mode "Comfort boost" program is turned on/off.  */
        val automatComfortBoost : Event = Event("automat_comfort_boost")

        /** Gets triggered when automat mode "clarity boost" program is turned on/off.  */
        val automatClarityBoost : Event = Event("automat_clarity_boost")

        /** Gets triggered once the user hits add in the accessories page when seeing the OAP card  */
        val oapAdd : Event = Event("oap_add")

        /** Gets triggered once the user hits Save during adding an OAP program  */
        val oapSave : Event = Event("oap_save")

        /** Gets triggered once the user hits Preview during adding an OAP program  */
        val oapPreviewProgram : Event = Event("oap_preview_program")

        /** Gets triggered once the user hits cancel during adding an OAP program  */
        val oapCancel : Event = Event("oap_cancel")

        /** Gets triggered once the use clicks delete during removing an OAP program  */
        val oapRemove : Event = Event("oap_remove")

        /** Gets triggered once a user starts an AudioVitality session from the access screen earbuds.  */
        val accessTinnitusAudioVitality : Event = Event("access_tinnitus_audiovitality")

        /** Gets triggered once a user starts a SilentCloud session from the access screen earbuds.  */
        val accessTinnitusSilentCloud : Event = Event("access_tinnitus_silentcloud")
    }
    /**
     * Returns the raw event name, so any logger that turns events into strings sends exactly this
     * value.
     */
    override fun toString(): String {
        return name
    }
}
