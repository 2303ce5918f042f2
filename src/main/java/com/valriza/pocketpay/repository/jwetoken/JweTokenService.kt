/*
 * Fetches the RSA public key from the getJweKey cloud function and caches it in the companion for
 * the life of the process. A call to getJweToken builds an OkHttp client, builds a POST request
 * with Parse headers, executes it on the calling thread, decodes the "result" field and maps it to
 * a JweToken. After a successful fetch, later calls return the cached token without a network
 * call. If the fetch throws, token stays null, so the next call tries again.
 */
package com.valriza.pocketpay.repository.jwetoken

import com.parse.ParseDecoder
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.application.PocketPayApplication
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class JweTokenService {
    companion object{
        private const val RESULT_KEY = "result"

        private var token: JweToken? = null

        /**
         * Synchronized, so concurrent first callers do not each start a fetch; only one fetch runs
         * and the others reuse its result.
         */
        @Synchronized
        @Throws(IOException::class)
        fun getJweToken(): JweToken{
            if(token == null) {
                token = getJweTokenFromServer()
            }
            return token!!
        }

        @Throws(IOException::class)
        private fun getJweTokenFromServer(): JweToken {
            // execute() blocks until the reply arrives or a 60 second timeout expires, so callers
            // must not be on the main thread.
            val response = buildClient().newCall(buildRequest()).execute()
            return JweToken.fromMap(getFormattedServerResponse(response))
        }

        private fun buildClient(): OkHttpClient{
            return OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false).build()
        }

        private fun buildRequest(): Request{
            val builder = Request.Builder()
                .url(PocketPayApplication.instance!!.getString(R.string.api_host) + "/functions/getJweKey")
                .addHeader("X-Parse-Application-Id", PocketPayApplication.instance!!.getString(R.string.parse_app_id))
                .addHeader("X-Parse-REST-API-Key", PocketPayApplication.instance!!.getString(R.string.parse_api_key))
                .addHeader("Content-Type", "application/json")
            // The session header is only sent when a user is signed in; anonymous calls still
            // reach the function.
            User.currentUser?.sessionToken?.let {
                builder.addHeader("X-Parse-Session-Token", it)
            }
            // OkHttp's post() needs a body, so an empty JSON body is sent.
            builder.post("".toRequestBody("application/json".toMediaType()))
            return builder.build()
        }

        @Throws(IOException::class)
        private fun getFormattedServerResponse(response: Response): Map<String, Any> {
            val responseJson: JSONObject = JSONObject(response.body?.string() ?: "")
            // The function's return value sits under "result"; after decoding it must be a map
            // whose "data" entry JweToken.fromMap can read.
            return ParseDecoder.get().decode(responseJson[RESULT_KEY]) as Map<String, Any>
        }

    }
}
