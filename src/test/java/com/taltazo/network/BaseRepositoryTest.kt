/*
 * Checks how BaseRepository.safeApiCall turns a reply into a flow of results. Loading always comes
 * first. Code 200 with data gives Success, and code 200 with no data or an empty list gives Empty.
 * Any other code gives Failed carrying the server's code and message, and a thrown exception gives
 * Error carrying it.
 */
package com.taltazo.network

import com.taltazo.network.base.BaseRepository
import com.taltazo.network.entity.ApiResponse
import com.taltazo.network.entity.Empty
import com.taltazo.network.entity.Error
import com.taltazo.network.entity.Failed
import com.taltazo.network.entity.Loading
import com.taltazo.network.entity.Success
import java.io.IOException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a reply of the backend becomes the result the view models see. */
class BaseRepositoryTest {
    private val repository = BaseRepository()

    /**
     * Collects the whole flow in runBlocking, so index 0 holds the first emission and index 1 the
     * mapped result.
     */
    private fun <T> results(reply: suspend () -> ApiResponse<T>) =
        runBlocking { repository.safeApiCall(reply).toList() }

    @Test
    fun loadingComesFirstThenTheMappedReply() {
        val results = results { ApiResponse(data = "x", errorCode = 200) }
        assertEquals(Loading, results[0])
        assertEquals(Success("x"), results[1])
    }

    @Test
    fun successWithoutDataOrWithAnEmptyListIsEmpty() {
        // Both a missing data field and an empty list count as empty, even though the code is 200.
        assertTrue(results { ApiResponse<String>(errorCode = 200) }[1] is Empty)
        assertTrue(results { ApiResponse(data = emptyList<String>(), errorCode = 200) }[1] is Empty)
    }

    @Test
    fun anotherCodeIsFailedWithTheServersCodeAndMessage() {
        // The result must equal Failed with the same code and message, so both pass through
        // untouched.
        assertEquals(Failed<String>(4100, "用户未注册"), results { ApiResponse<String>(errorCode = 4100, errorMsg = "用户未注册") }[1])
    }

    @Test
    fun aThrowingCallIsError() {
        val failure = IOException("offline")
        // The exact exception instance thrown is expected inside Error.
        assertEquals(Error<String>(failure), results<String> { throw failure }[1])
    }
}
