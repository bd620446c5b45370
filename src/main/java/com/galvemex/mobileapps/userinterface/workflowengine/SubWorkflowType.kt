/*
 * Keys that identify each sub-workflow, both in manager maps and in sub-workflow requests.
 */
package com.galvemex.mobileapps.userinterface.workflowengine

enum class SubWorkflowType {
    INTRODUCTION_WORKFLOW,
    ENABLE_BLUETOOTH_WORKFLOW,
    LOCATION_WORKFLOW,
    PAIRING_WORKFLOW,
    WELCOME_WORKFLOW,
    INSIGHTS_ACTIVATION_WORKFLOW,
    APP_MODE_WORKFLOW
}
