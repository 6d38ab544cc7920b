package unnamed

import android.graphics.BitmapFactory
import java.io.File
import okhttp3.Request

/**
 * GET of a server path. Variant 0 decodes the answer as a Bitmap: a 401 throws
 * UnauthorizedException, any other failure status gives null. Made with a file, it writes the
 * answer to that file and returns it, and throws on any failure status.
 */
class ImageRequest : SuspendLambda, Function2 {
   @JvmField val client: FrigateClient
   @JvmField val path: String
   @JvmField val file: File?

   constructor(client: FrigateClient, path: String, completion: Continuation?, variant: Byte) : super(2, completion) {
      this.client = client
      this.path = path
      this.file = null
   }

   constructor(client: FrigateClient, path: String, file: File?, completion: Continuation?) : super(2, completion) {
      this.client = client
      this.path = path
      this.file = file
   }

   override fun invoke(scope: Any?, completion: Any?): Any? {
      return (create(completion as Continuation, scope) as ImageRequest).invokeSuspend(Unit)
   }

   override fun create(completion: Continuation, value: Any?): Continuation {
      return ImageRequest(client, path, file, completion)
   }

   override fun invokeSuspend(result: Any?): Any? {
      ResultChecks.throwOnFailure(result)
      val request = Request.Builder().url(client.baseUrl + path).build()
      client.client.newCall(request).execute().use { response ->
         if (response.code == 401) throw UnauthorizedException()
         if (file != null) {
            if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code + " for " + path)
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
            return file
         }
         if (!response.isSuccessful) return null
         val bytes = response.body!!.bytes()
         return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
      }
   }
}
