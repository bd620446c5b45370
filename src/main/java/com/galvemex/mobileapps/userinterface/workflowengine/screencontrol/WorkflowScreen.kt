/*
 * Lists every screen the workflow engine can be asked to show; these values are passed as the
 * screen argument of WorkflowScreenControllable.showScreen.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.screencontrol

enum class WorkflowScreen {
    PRIVACY_POLICY,
    LOCATION_FDA_WARNING,
    FDA_WARNING,
    DATA_SHARING,
    WELCOME,
    ENABLE_BLUETOOTH_ADAPTER,
    TURN_ON_LOCATION,
    LOCATION_PERMISSION,
    LOCATION_ERROR,
    PAIRING_INTRODUCTION,
    SEARCHING,
    DISCOVERED_DEVICES,
    PAIRING,
    PAIRING_SUCCESSFUL,
    CONNECTION_LOST,
    INSIGHTS_NOT_ACTIVATED,
    INSIGHTS_WAITING_FOR_ACTIVATION,
    INSIGHTS_ACTIVATION_INTRO,
    NOTIFICATION_PERMISSION_REQUEST,
    APP_MODE,
    REMOTE_CONTROL_SCREEN;
}
