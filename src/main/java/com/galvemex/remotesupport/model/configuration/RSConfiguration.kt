package com.galvemex.remotesupport.model.configuration

class RSConfiguration internal constructor() {
    /**
     * Insertion order is kept, so parameters are returned in the order their keys were first set.
     * Values are Strings or String arrays.
     */
    private val _parameters = LinkedHashMap<String, Any>()

    /**
     * Gets all configured parameters.
     *
     * The dictionary should be modified using [setParameter] or [setArray]
     *
     * @return A map of the configured parameters.
     */
    val parameters: Map<String, Any> get() = _parameters.toMutableMap()

    /**
     * Sets a single [parameter] for the given [key]
     *
     * @param parameter Parameter to set.
     * @param key Key to use for [parameter].
     */
    fun setParameter(parameter: String, key: String) {
        _parameters[key] = parameter
    }

    /**
     * Sets an array of [parameterArray] for the given [key].
     *
     * @param parameterArray Array of Strings to save.
     * @param key The key to use for [parameterArray].
     */
    fun setArray(parameterArray: Array<String>, key: String) {
        // The array is cloned, so later changes to the caller's array do not reach the stored
        // copy.
        _parameters[key] = parameterArray.clone()
    }

    /**
     * Sets the given [parameters] for their associated keys.
     *
     * @param parameters Map of parameters, mapping to Strings.
     */
    fun setParameters(parameters: Map<String, Any>) {
        for (entry in parameters.entries) {
            // Strings are stored as they are, arrays are cloned and any other value is kept by
            // reference. An existing key is overwritten.
            _parameters[entry.key] = (entry.value as? String) ?: (entry.value as? Array<*>)?.clone() ?: entry.value
        }
    }

    /**
     * Returns null when the key is absent or holds an array.
     */
    fun getParameter(key: String) = _parameters[key] as? String

    fun getArray(key: String) = _parameters[key] as? Array<String>

    /**
     * Returns null when the key is absent or holds no String. A non-numeric String makes toInt
     * throw NumberFormatException.
     */
    fun getInteger(key: String) = (_parameters[key] as? String)?.toInt()
}
