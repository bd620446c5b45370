package com.galvemex.health.db.transaction

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import java.util.concurrent.Callable

/** [TransactionExecutor] implementation.
 *  This class runs the given blocks using Room's built-in transaction features.
 */
internal class TransactionExecutorImpl(
    private val roomDatabase: RoomDatabase,
) : TransactionExecutor {

    /**
     * Room commits if the block returns and rolls back if it throws, rethrowing the exception.
     */
    override fun <R> execute(block: () -> R): R = roomDatabase.runInTransaction(Callable { block() })

    /**
     * The suspending block runs on Room's transaction dispatcher.
     */
    override suspend fun <R> executeSuspend(block: suspend () -> R) = roomDatabase.withTransaction(block)
}
