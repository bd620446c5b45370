/*
 * Holds a value that is either kept per side (Individual, with a left and a right value that may
 * each be null) or shared by both sides (Combined). Callers read it uniformly through get(side),
 * the de facto values, destructuring and the predicate methods, where Combined answers with its
 * single value for either side. Combined.split turns a shared value into two equal sides, while
 * stripNull and the combineTo methods collapse an Individual into a Combined. Top-level extensions
 * add deep copying and lower or higher picks by natural order.
 */
package com.galvemex.remotecontrol.interfacemodel.common

import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable

sealed class SideRelated<T> : Copyable<SideRelated<out T>> {

    open operator fun component1() = defactoLValue

    open operator fun component2() = defactoRValue

    /**
     * Uses the top-level natural-order getLower and wraps the result, so it yields null only when
     * both sides are null.
     */
    fun <C : Comparable<C>> Individual<out C>.combineToLower() = getLower()?.let(::Combined)

    fun <C : Comparable<C>> Individual<out C>.combineToHigher() = getHigher()?.let(::Combined)

    abstract val defactoLValue: T?
    abstract val defactoRValue: T?
    abstract fun doOnValues(action: (T?) -> Unit)

    abstract override fun copy(): SideRelated<T>

    abstract fun <R> map(mapping: (T) -> R): SideRelated<R>
    abstract fun <C : Comparable<C>> getLower(mapper: (T) -> C): T?
    abstract fun <C : Comparable<C>> getHigher(mapper: (T) -> C): T?
    abstract operator fun get(side: Side): T?
    abstract fun all(predicate: (T?) -> Boolean): Boolean
    abstract fun all(elem: T): Boolean
    abstract fun none(predicate: (T?) -> Boolean): Boolean
    abstract fun none(elem: T): Boolean
    abstract fun any(predicate: (T?) -> Boolean): Boolean
    abstract fun any(elem: T): Boolean

    data class Individual<T>(val lvalue: T?, val rvalue: T?) : SideRelated<T>() {
        override val defactoLValue get() = lvalue
        override val defactoRValue get() = rvalue

        override fun copy() = Individual(lvalue, rvalue)

        override fun <R> map(mapping: (T) -> R): Individual<R> {
            return Individual(
                lvalue = lvalue?.let { mapping(it) },
                rvalue = rvalue?.let { mapping(it) },
            )
        }

        fun <R> mapNullable(mapping: (T?) -> R?): Individual<R> {
            return Individual(
                lvalue = mapping(lvalue),
                rvalue = mapping(rvalue),
            )
        }

        /**
         * Same as the extension form but ranks by mapper; for Individual(null, null) the result is
         * null rather than an empty Combined.
         */
        fun <C : Comparable<C>> combineToLower(mapper: (T) -> C) = getLower(mapper)?.let(::Combined)

        fun <C : Comparable<C>> combineToHigher(mapper: (T) -> C) = getHigher(mapper)?.let(::Combined)

        /**
         * The action runs only when both sides are set; a single null side skips it silently.
         */
        inline fun doIfNeitherNull(action: (Pair<T, T>) -> Unit) {
            val lval = lvalue ?: return
            val rval = rvalue ?: return

            action(lval to rval)
        }

        /**
         * Right is visited before left, and null sides are still passed on, unlike
         * doOnNotNullValues.
         */
        override fun doOnValues(action: (T?) -> Unit) {
            action(rvalue)
            action(lvalue)
        }

        inline fun doOnNotNullValues(action: (T) -> Unit) {
            lvalue?.let(action)
            rvalue?.let(action)
        }

        // Collapses to a single value when at most one side is set
        fun stripNull(): SideRelated<T>? = when {
            // Two set sides keep this; otherwise the companion invoke wraps the non-null side,
            // trying left first, so Individual(null, null) gives null.
            lvalue != null && rvalue != null -> this
            else -> Combined.invoke(lvalue) ?: Combined.invoke(rvalue)
        }

        override fun <C : Comparable<C>> getLower(mapper: (T) -> C): T? = when {
            lvalue != null && rvalue != null -> {
                // Left wins ties: with mapper = length, ("abc", "xyz") returns "abc" because
                // rvalue is picked only when strictly lower.
                if (mapper(rvalue).compareTo(mapper(lvalue)) < 0) rvalue else lvalue
            }

            lvalue != null -> lvalue
            else -> rvalue
        }

        override fun <C : Comparable<C>> getHigher(mapper: (T) -> C): T? = when {
            lvalue != null && rvalue != null -> {
                // Ties also go to the left, since rvalue is picked only when lvalue ranks strictly
                // lower.
                if (mapper(lvalue) < mapper(rvalue)) rvalue else lvalue
            }

            lvalue != null -> lvalue
            else -> rvalue
        }

        override fun get(side: Side): T? = when (side) {
            Side.LEFT -> lvalue
            Side.RIGHT -> rvalue
        }

        /**
         * Null sides reach the predicate, so it must accept null; Individual(1, null).all { it !=
         * null } is false.
         */
        override fun all(predicate: (T?) -> Boolean): Boolean {
            return predicate(lvalue) && predicate(rvalue)
        }

        override fun all(elem: T): Boolean {
            return lvalue == elem && rvalue == elem
        }

        override fun none(predicate: (T?) -> Boolean): Boolean {
            return !predicate(lvalue) && !predicate(rvalue)
        }

        override fun none(elem: T): Boolean {
            // Both sides must differ from elem, so a null side counts as different from any
            // non-null elem.
            return lvalue != elem && rvalue != elem
        }

        override fun any(predicate: (T?) -> Boolean): Boolean {
            return predicate(lvalue) || predicate(rvalue)
        }

        override fun any(elem: T): Boolean {
            return lvalue == elem || rvalue == elem
        }
    }

    /**
     * The constructor is internal, so outside the module a Combined comes from the companion
     * invoke, which returns null instead of wrapping null.
     */
    data class Combined<T> internal constructor(val value: T) : SideRelated<T>() {
        override val defactoLValue get() = value
        override val defactoRValue get() = value

        override fun copy() = Combined(value)

        override fun <R> map(mapping: (T) -> R): Combined<R> {
            return Combined(mapping(value))
        }

        fun split() = Individual(lvalue = value, rvalue = value)

        /**
         * Called once, so actions that count calls see one value here but two for an equal-valued
         * Individual.
         */
        override fun doOnValues(action: (T?) -> Unit) {
            action(value)
        }

        override fun <C : Comparable<C>> getLower(mapper: (T) -> C) = value

        override fun <C : Comparable<C>> getHigher(mapper: (T) -> C) = value

        override fun get(side: Side) = value

        override fun all(predicate: (T?) -> Boolean) = predicate(value)

        override fun all(elem: T) = value == elem

        override fun none(predicate: (T?) -> Boolean) = !predicate(value)

        override fun none(elem: T) = value != elem

        override fun any(predicate: (T?) -> Boolean) = predicate(value)

        override fun any(elem: T) = value == elem

        companion object {
            /**
             * Turns a nullable value into an optional Combined, so absence stays null rather than
             * a wrapped null.
             */
            operator fun <NT> invoke(value: NT?): Combined<NT>? {
                return value?.let { Combined(it) }
            }
        }
    }
}

/**
 * Individual.map skips null sides, so those stay null and only set values are copied.
 */
fun <T : Copyable<out T>> SideRelated<out T>.deepCopy(): SideRelated<T> {
    return map { it.copy() }
}

/**
 * With one side set that side is returned, e.g. Individual(3, null) gives 3; both null gives null.
 */
fun <T : Comparable<T>> SideRelated<out T>.getLower() = when (this) {
    is SideRelated.Individual -> {
        if (lvalue != null && rvalue != null) {
            minOf(lvalue, rvalue)
        } else {
            lvalue ?: rvalue
        }
    }
    is SideRelated.Combined -> value
}

/**
 * Mirrors getLower with maxOf, so Individual(2, 5) gives 5 and Combined gives its value.
 */
fun <T : Comparable<T>> SideRelated<out T>.getHigher() = when (this) {
    is SideRelated.Individual -> {
        if (lvalue != null && rvalue != null) {
            maxOf(lvalue, rvalue)
        } else {
            lvalue ?: rvalue
        }
    }
    is SideRelated.Combined -> value
}
