package com.galvemex.mobileapps.userinterface.workflowengine

/**
 * A component that handles [InputEvent]s and returns a collection of [OutputCommand]s.
 */
interface StateType<InputEvent, OutputCommand> {

    /**
     * Returns the commands produced by one event; an empty collection is a valid result.
     */
    fun handleEvent(event: InputEvent): Collection<OutputCommand>
}
