/*
 * Calls Parse Cloud functions over plain HTTP with OkHttp and turns each outcome into a Result.
 * Each call builds a new client and POSTs to the host's functions path. The request carries the
 * application, REST-key and optional session headers, and its body holds only a token built from
 * the params JSON. A status other than 200 or 400 becomes an internal error. Otherwise the body is
 * parsed, its result field is unwrapped, and the value is decoded by ParseDecoder. A decoded map
 * with both error and code keys becomes an error, and anything else goes to the caller's handler.
 */
package com.valriza.pocketpay.repository

import com.parse.ParseDecoder
import com.parse.ParseException
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.jwetoken.JwtTokenizer
import com.valriza.pocketpay.utils.extension.toJSON
import com.valriza.pocketpay.utils.toplevel.createErrorFromParse

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

import timber.log.Timber

class ParseServerConnectionOkHttp : IServerConnection {

    override fun <T> execute(
        functionName: String,
        params: Map<String, Any?>?,
        defaultErrorMessage: String,
        handler: (Any?) -> Result<T>
    ): Result<T> {
        return try {
            val client = buildClient()
            val request = buildRequest(functionName, toJSON(params))
            Timber.tag(this::class.java.name).d("request to: ${request.url} \n requestParams: ${toJSON(params)}")
            val response = client.newCall(request).execute()
            Timber.tag(this::class.java.name).d(response.toString())
            // A 400 is let through so the server's error body can be read and reported.
            if (responseHasUnhandledHttpError(response)) {
                // The body is not read on this path, so the response is closed here.
                response.close()
                Result(null, getFormattedHttpError(functionName, response))
            } else {
                val responseBody = getFormattedServerResponse(response)
                Timber.tag(this::class.java.name).d("responseBody \n $responseBody")
                if (serverResponseHasError(responseBody)) {
                    // serverResponseHasError has already confirmed that responseBody is a Map.
                    Result(null, getFormattedServerError(functionName, responseBody as Map<String, *>))
                } else {
                    // Exceptions thrown by the handler fall into the generic catch below.
                    handler(responseBody)
                }
            }
        } catch (e: ParseException) {
            val error = createErrorFromParse(e, defaultErrorMessage, functionName)
            Result(null, error)
        } catch (e: Exception) {
            // The message is always defaultErrorMessage here. The exception, including a JSON parse
            // failure or a missing application instance, is attached.
            val error = Error.createInternalError(defaultErrorMessage, functionName, e)
            Result(null, error)
        }
    }

    /**
     * Connect, write and read each allow DEFAULT_TIME_OUT seconds. With retry turned off, a
     * connection failure surfaces as an exception instead of a resend.
     */
    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()
    }

    /**
     * The URL is the api_host string followed by /functions/ and the function name, so
     * functionName x ends in /functions/x.
     */
    private fun buildRequest(functionName: String, params: JSONObject): Request {
        val builder = Request.Builder()
            .url(PocketPayApplication.instance!!.getString(R.string.api_host) + "/functions/" + functionName)
            .addHeader(HEADER_APPLICATION_ID, PocketPayApplication.instance!!.getString(R.string.parse_app_id))
            .addHeader(HEADER_REST_API, PocketPayApplication.instance!!.getString(R.string.parse_api_key))
            .addHeader(HEADER_CONTENT_TYPE, CONTENT_TYPE_JSON)

        // This header is added only when a user is logged in and has a session token.
        getSessionTokenOrNull()?.let {
            builder.addHeader(HEADER_SESSION, it)
        }
        // The params are not posted directly. Their JSON string is converted by JwtTokenizer, and
        // the body becomes an object with a single _token key.
        val jwsToken = JwtTokenizer.getTokenFromJsonString(params.toString())
        val requestValues = toJSON(mapOf(HEADER_TOKEN to jwsToken))
        builder.post(requestValues.toString().toRequestBody(CONTENT_TYPE_JSON.toMediaType()))
        return builder.build()
    }

    private fun getSessionTokenOrNull(): String? {
        return User.currentUser?.sessionToken
    }

    private fun getEmptyBody(): RequestBody {
        return "".toRequestBody(CONTENT_TYPE_JSON.toMediaType())
    }

    private fun getFormattedServerResponse(response: Response): Any {
        // A missing body becomes an empty string, which JSONObject rejects. That exception yields
        // an internal error with defaultErrorMessage.
        val bodyString = response.body?.string().orEmpty()
        val listValues = JSONObject(bodyString)
        // For example, a body with a result key holding a list decodes to that list. A body
        // without result, such as one with only code and error keys, is decoded whole into a map
        // that serverResponseHasError then flags.
        val resultValue = if (listValues.has(RESULT_KEY)) listValues.get(RESULT_KEY) else listValues
        return ParseDecoder.get().decode(resultValue)
    }

    private fun responseHasUnhandledHttpError(response: Response): Boolean {
        // For example, 200 and 400 return false, while 401, 500 or 504 return true.
        return response.code != HTTP_OK_CODE && response.code != HTTP_BAD_REQUEST_CODE
    }

    private fun getFormattedHttpError(target: String, response: Response): Error {
        // Only 504 gets the io_error text, and every other unhandled status gets the generic HTTP
        // message. The status code itself is not kept in the Error.
        val message = if (response.code == HTTP_TIMEOUT_CODE) {
            PocketPayApplication.instance!!.getString(R.string.io_error)
        } else {
            PocketPayApplication.instance!!.getString(R.string.http_error_message)
        }
        return Error.createInternalError(message, target)
    }

    private fun serverResponseHasError(response: Any?): Boolean {
        // Both keys must be present, so a map with only an error key is passed to the handler as
        // data.
        return response is Map<*, *> && response.containsKey(ERROR_KEY) && response.containsKey(CODE_KEY)
    }

    private fun getFormattedServerError(target: String, response: Map<String, Any?>): Error {
        // When the error key maps to null, the message is the text null.
        val errorMessage = response[ERROR_KEY].toString()
        // The server's own code value is dropped, and every server error uses PARSE_ERROR as its
        // code.
        return Error(PARSE_INVALID_BODY_EXCEPTION_CODE, errorMessage, target)
    }

    companion object {
        private val PARSE_INVALID_BODY_EXCEPTION_CODE = "PARSE_ERROR"
        private const val CODE_KEY = "code"
        private const val ERROR_KEY = "error"
        private const val HTTP_OK_CODE = 200
        private const val HTTP_TIMEOUT_CODE = 504
        private const val HTTP_BAD_REQUEST_CODE = 400
        private const val RESULT_KEY = "result"
        private const val HEADER_TOKEN = "_token"
        const val DEFAULT_TIME_OUT = 60L
        const val HEADER_APPLICATION_ID = "X-Parse-Application-Id"
        const val HEADER_REST_API = "X-Parse-REST-API-Key"
        const val HEADER_SESSION = "X-Parse-Session-Token"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val CONTENT_TYPE_JSON = "application/json"
    }
}
