package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Variant 1 logs in: POST /api/login with user and password. A 401 throws UnauthorizedException,
 * any other failure status "HTTP <code>"; on success the base URL is saved, and AuthInterceptor
 * keeps the token from the frigate_token cookie.
 */
class LoginBlock(
   @JvmField val client: FrigateClient,
   @JvmField val baseUrl: String,
   @JvmField val user: String,
   @JvmField val password: String,
   completion: Continuation?,
   @JvmField val variant: Byte
) : SuspendLambda(2, completion), Function2 {
   override fun invoke(scope: Any?, completion: Any?): Any? {
      return (create(completion as Continuation, scope) as LoginBlock).invokeSuspend(Unit)
   }

   override fun create(completion: Continuation, value: Any?): Continuation {
      return LoginBlock(client, baseUrl, user, password, completion, variant)
   }

   override fun invokeSuspend(result: Any?): Any? {
      ResultChecks.throwOnFailure(result)
      val base = baseUrl.trimEnd('/')
      val body = JSONObject().put("user", user).put("password", password).toString()
      val request = Request.Builder()
         .url("$base/api/login")
         .post(body.toRequestBody("application/json".toMediaType()))
         .build()
      client.client.newCall(request).execute().use { response ->
         if (response.code == 401) throw UnauthorizedException()
         if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code)
      }
      client.prefs.edit().putString("base_url", base).apply()
      return Unit
   }
}
