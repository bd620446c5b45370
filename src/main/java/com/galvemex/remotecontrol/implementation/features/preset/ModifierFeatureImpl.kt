/*
 * Holds a side-related modifier level as two copies: an editable display level and a reference
 * level, both taken from the same input at construction. Assigning displayLevel moves the
 * level-object subscriptions to the new level and then fires the internal VALUE_CHANGED event and
 * the public propertyChanged event. Changes made inside a level object bubble up through
 * onSRValueChanged as SUB_VALUE_CHANGED. updateReference commits the display level into the
 * reference, and resetChangesToReference restores the display level from the reference; each acts
 * only when the two differ. The combined and individual subclasses differ in how many level
 * objects they subscribe to (one value versus left and right) and in whether update delays
 * notifications.
 */
package com.galvemex.remotecontrol.implementation.features.preset

import com.galvemex.remotecontrol.implementation.features.presetKit.PresetImpl.InternalModifierFeatureTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.common.deepCopy
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.common.Resettable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.CombinedModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.IndividualModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature
import java.util.TimerTask

/**
 * A [Resettable] and [Copyable] modifier feature implementation, which keeps an editable display level
 * and a reference level of type [ValueType].
 */
sealed class ModifierFeatureImpl<ValueType, UpdatableType> :
    ModifierFeature<ValueType, Unit>, Resettable, Copyable<ModifierFeatureImpl<ValueType, in UpdatableType>>
        where ValueType : Cascadeable<Unit, RecurringEvent<Unit>>, ValueType : Copyable<ValueType> {

    /**
     * The getter casts the store back to its declared type. The setter must unregister handlers on
     * the old level before storing the new one; otherwise changes in the old level would still
     * call onSRValueChanged.
     */
    protected var displayLevel: SideRelated<ValueType>
        get() = displayLevelStore as SideRelated<ValueType>
        set(value) {
            unregisterEventsOnDisplayLevel()
            displayLevelStore = value
            registerEventsOnDisplayLevel()

            // Internal listeners are told first, then public ones.
            internalPropertyChanged.notify(InternalModifierFeatureTrackableProperty.VALUE_CHANGED)
            propertyChanged.notify()
        }

    /**
     * The constructors write this backing store directly, so the setter's register and notify
     * steps do not run during construction; subclasses register in their own constructor bodies
     * instead.
     */
    private var displayLevelStore: SideRelated<ValueType>

    /**
     * Replaced only by updateReference; no event handlers are attached to it.
     */
    protected var referenceLevel: SideRelated<ValueType>

    /**
     * Relies on SideRelated equality. For example, after doUpdate assigns a differing level, this
     * stays true until updateReference or resetChangesToReference runs.
     */
    override val hasResettableChanges get() = displayLevel != referenceLevel

    private var displayLevelDelayedUpdateTimer: TimerTask? = null

    /**
     * Turns each side's input value into ValueType. doUpdate reuses it, and copy passes it on
     * unchanged.
     */
    protected val mapper: (UpdatableType) -> ValueType

    /**
     * Supplied by the caller, and copy passes it along, so a copy shares this internal event with
     * its source, while propertyChanged is created fresh for each instance.
     */
    internal val internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>

    override var propertyChanged = RecurringEvent<Unit>()

    private constructor(
        displayLevel: SideRelated<ValueType>,
        referenceLevel: SideRelated<ValueType>,
        mapper: (UpdatableType) -> ValueType,
        internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>
    ) {
        this.displayLevelStore = displayLevel
        this.referenceLevel = referenceLevel
        this.mapper = mapper
        this.internalPropertyChanged = internalPropertyChanged
    }

    /**
     * Runs the display and reference levels of other through deepCopy; the mapper and internal
     * event come from the caller.
     */
    private constructor(
        other: ModifierFeatureImpl<ValueType, *>, mapper: (UpdatableType) -> ValueType,
        internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>
    ):
            this(
                other.displayLevelStore.deepCopy(),
                other.referenceLevel.deepCopy(),
                mapper,
                internalPropertyChanged
            )

    /**
     * Maps the input and deep-copies it twice, once for the display level and once for the
     * reference, so hasResettableChanges starts false as long as mapping the same input gives
     * equal results.
     */
    private constructor(
        from: SideRelated<UpdatableType>,
        mapper: (UpdatableType) -> ValueType,
        internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>
    ):
            this(
                from.map(mapper).deepCopy(),
                from.map(mapper).deepCopy(),
                mapper,
                internalPropertyChanged
            )

    /**
     * Target of the handlers registered on level objects. Unlike the displayLevel setter, it
     * reports SUB_VALUE_CHANGED, meaning a value inside the current level changed rather than the
     * level being replaced.
     */
    protected fun onSRValueChanged() {
        internalPropertyChanged.notify(InternalModifierFeatureTrackableProperty.SUB_VALUE_CHANGED)
        propertyChanged.notify()
    }

    /**
     * Does nothing when the levels are equal, so UPDATED_REFERENCE fires only on a real commit.
     * propertyChanged is not fired, because the displayed value is unchanged.
     */
    override fun updateReference() {
        if (hasResettableChanges) {
            this.referenceLevel = displayLevelStore.deepCopy()
            internalPropertyChanged.notify(InternalModifierFeatureTrackableProperty.UPDATED_REFERENCE)
        }
    }

    /**
     * Goes through the displayLevel setter, so handlers move to the restored level, and
     * VALUE_CHANGED plus propertyChanged fire before RESET_TO_REFERENCE.
     */
    override fun resetChangesToReference() {
        if (hasResettableChanges) {
            this.displayLevel = referenceLevel.deepCopy()
            internalPropertyChanged.notify(InternalModifierFeatureTrackableProperty.RESET_TO_REFERENCE)
        }
    }

    /**
     * Hash codes are compared first, then the display and reference levels themselves.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ModifierFeatureImpl<*, *>) {
            return hashCode() == other.hashCode() && displayLevelStore == other.displayLevelStore && referenceLevel == other.referenceLevel
        } else {
            return false
        }
    }

    /**
     * Also folds in propertyChanged, so equality depends on the event object's hash as well as on
     * both levels.
     */
    override fun hashCode(): Int {
        var result = propertyChanged.hashCode()
        result = 31 * result + displayLevelStore.hashCode()
        result = 31 * result + referenceLevel.hashCode()
        return result
    }

    override fun toString() = "ModifierFeatureImpl(referenceLevel=${this.referenceLevel.toString()}, displayLevel=${this.displayLevelStore.toString()})"

    /**
     * Maps the input and assigns it only when it differs from the current display level. An equal
     * update therefore fires nothing and keeps the existing subscriptions. The reference is never
     * touched here, so a differing update leaves resettable changes.
     */
    protected open fun doUpdate (from: SideRelated<UpdatableType>) {
        val feature = from.map(mapper).takeUnless { it == displayLevel }

        if (feature != null) {
            this.displayLevel = feature
        }
    }

    /**
     * Called around every displayLevel assignment and from the subclass constructors;
     * implementations keep tokens so that unregister can remove exactly those handlers.
     */
    protected abstract fun registerEventsOnDisplayLevel()
    protected abstract fun unregisterEventsOnDisplayLevel()

    internal class CombinedModifierFeatureImpl<ValueType, UpdatableType> : ModifierFeatureImpl<ValueType, UpdatableType>,
        CombinedModifierFeature<ValueType, Unit>,
        Updatable<SideRelated.Combined<UpdatableType>>
        where ValueType : Cascadeable<Unit, RecurringEvent<Unit>>, ValueType : Copyable<ValueType> {

        // Returns displayLevel.copy() cast to the combined shape, rather than the stored object
        // itself.
        override val level: SideRelated.Combined<ValueType>
            get() = super.displayLevel.copy() as SideRelated.Combined<ValueType>

        // Token for the handler on the single combined value; it is null when nothing is
        // registered.
        private var combinedLevelChangedToken: RecurringEvent<Unit>.EventHandlerToken? = null

        constructor(
            other: CombinedModifierFeatureImpl<ValueType, *>,
            mapper: (UpdatableType) -> ValueType,
            internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>
        ): super(other, mapper, internalPropertyChanged) {
            // Registration happens here, after this class's token field has run its null
            // initializer. Registering from the base constructor would have its token overwritten
            // by that initializer.
            registerEventsOnDisplayLevel()
        }

        constructor(
            from: SideRelated.Combined<UpdatableType>,
            mapper: (UpdatableType) -> ValueType,
            internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>
        ): super(from, mapper, internalPropertyChanged) {
            registerEventsOnDisplayLevel()
        }

        override fun registerEventsOnDisplayLevel() {
            // The as? cast yields null for a level that is not combined; in that case nothing is
            // registered and the token becomes null.
            combinedLevelChangedToken = (displayLevel as? SideRelated.Combined<ValueType>)?.value?.propertyChanged?.addRecurringHandler {
                onSRValueChanged()
            }
        }

        override fun unregisterEventsOnDisplayLevel() {
            // The token is not cleared after removal; the next register call overwrites it.
            combinedLevelChangedToken?.remove()
        }

        // The copy shares this instance's mapper and internal event but gets its own
        // propertyChanged.
        override fun copy(): CombinedModifierFeatureImpl<ValueType, UpdatableType>
                = CombinedModifierFeatureImpl(this, mapper, internalPropertyChanged)

        // Unlike the individual variant, this runs without delaying notifications, so listeners
        // are told as soon as the display level is assigned.
        override fun update(from: SideRelated.Combined<UpdatableType>) = super.doUpdate(from)

        // Both events are set to delay while block runs, then released in the opposite order:
        // internal first, then public. What happens to queued notifications on release is up to
        // RecurringEvent.
        override fun doWithNotificationsDelayed(block: (CombinedModifierFeature<out ValueType, Unit>) -> Unit) {
            propertyChanged.delayChangeNotifications = true
            internalPropertyChanged.delayChangeNotifications = true
            block(this)
            internalPropertyChanged.delayChangeNotifications = false
            propertyChanged.delayChangeNotifications = false
        }

        companion object {
            /**
             * Builds an instance whose mapper is the identity, for inputs already of the value
             * type; for example, a SideRelated.Combined of LevelImpl, which meets both type
             * bounds.
             */
            internal operator fun <Type : Cascadeable<Unit, RecurringEvent<Unit>>> invoke(from: SideRelated.Combined<Type>, internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>) : CombinedModifierFeatureImpl<Type, Type>
                    where Type: Copyable<Type>
                        {
                            return CombinedModifierFeatureImpl(from, { it }, internalPropertyChanged)
                        }
        }
    }

    internal class IndividualModifierFeatureImpl<ValueType, UpdatableType> : ModifierFeatureImpl<ValueType, UpdatableType>,
        IndividualModifierFeature<ValueType, Unit>,
        Updatable<SideRelated.Individual<UpdatableType>>
        where ValueType : Cascadeable<Unit, RecurringEvent<Unit>>, ValueType : Copyable<ValueType> {

        override val level: SideRelated.Individual<ValueType>
            get() = super.displayLevel.copy() as SideRelated.Individual<ValueType>

        /**
         * One token per side; a side whose value is null leaves its token null.
         */
        private var leftLevelChangedToken: RecurringEvent<Unit>.EventHandlerToken? = null
        private var rightLevelChangedToken: RecurringEvent<Unit>.EventHandlerToken? = null

        constructor(
            other: IndividualModifierFeatureImpl<ValueType, *>,
            mapper: (UpdatableType) -> ValueType,
            internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>
        ): super(other, mapper, internalPropertyChanged) {
            // As in the combined variant, registration must follow the subclass field
            // initializers, so it is done in the constructor body.
            registerEventsOnDisplayLevel()
        }

        constructor(
            from: SideRelated.Individual<UpdatableType>,
            mapper: (UpdatableType) -> ValueType,
            internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>
        ): super(from, mapper, internalPropertyChanged) {
            registerEventsOnDisplayLevel()
        }

        override fun registerEventsOnDisplayLevel() {
            // A plain cast is used here, so a display level that is not individual throws
            // ClassCastException instead of registering nothing.
            leftLevelChangedToken = (displayLevel as SideRelated.Individual<ValueType>).lvalue?.propertyChanged?.addRecurringHandler {
                onSRValueChanged()
            }
            rightLevelChangedToken = (displayLevel as SideRelated.Individual<ValueType>).rvalue?.propertyChanged?.addRecurringHandler {
                onSRValueChanged()
            }
        }

        override fun unregisterEventsOnDisplayLevel() {
            leftLevelChangedToken?.remove()
            rightLevelChangedToken?.remove()
        }

        override fun copy(): IndividualModifierFeatureImpl<ValueType, UpdatableType>
                = IndividualModifierFeatureImpl(this, mapper, internalPropertyChanged)

        /**
         * Wraps doUpdate so that VALUE_CHANGED and propertyChanged from the setter are delayed
         * until doUpdate returns.
         */
        override fun update(from: SideRelated.Individual<UpdatableType>) {
            doWithNotificationsDelayed {
                super.doUpdate(from)
            }
        }

        override fun doWithNotificationsDelayed(block: (IndividualModifierFeature<out ValueType, Unit>) -> Unit) {
            propertyChanged.delayChangeNotifications = true
            internalPropertyChanged.delayChangeNotifications = true
            block(this)
            internalPropertyChanged.delayChangeNotifications = false
            propertyChanged.delayChangeNotifications = false
        }

        companion object {
            /**
             * Identity-mapper factory matching the combined one, for individual inputs that
             * already have the value type.
             */
            internal operator fun <Type : Cascadeable<Unit, RecurringEvent<Unit>>> invoke(from: SideRelated.Individual<Type>, internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>) : IndividualModifierFeatureImpl<Type, Type>
                    where Type: Copyable<Type>
                        {
                            return IndividualModifierFeatureImpl(from, { it }, internalPropertyChanged)
                        }
        }
    }
}
