package com.galvemex.health.db.transaction

/**
 *  This interface provides an abstraction layer for executing Room transactions
 *  without exposing the Database implementation outside the library.
 */
interface TransactionExecutor {
    /**
     *  Executes a block of code within a transaction and allows the block to return a value.
     *  @param block The code to be executed within the transaction.
     *  @return The result of the executed block.
     */
    fun <R> execute(block: () -> R): R

    /**
     *  Suspends the current coroutine while executing a block of code within a transaction and allows the block to return a value.
     *  @param block The block of code to be executed within the transaction.
     *  @return The result of the executed block.
     */
    suspend fun <R> executeSuspend(block: suspend () -> R): R
}
