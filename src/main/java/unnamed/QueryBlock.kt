/*
 * Builds an /api/events path from the filter fields, fetches it as text through the client and
 * returns what Event.parseList makes of it. create copies all fields into a new block for each
 * run. invokeSuspend has no suspension point, so a run finishes within its first call.
 */
package unnamed

import java.math.BigDecimal
import java.net.URLEncoder

/**
 * Loads events from /api/events, newest first. Null filters are left out of the query, times are
 * written as plain decimals, and zone and minScore come only from the events screen.
 */
class QueryBlock(
   @JvmField val client: FrigateClient,
   @JvmField val limit: Int,
   @JvmField val cameras: List<*>,
   @JvmField val label: String?,
   @JvmField val hasClip: Boolean,
   @JvmField val after: Double?,
   @JvmField val before: Double?,
   @JvmField val zone: String?,
   @JvmField val minScore: String?,
   completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
   /**
    * Leaves zone and minScore null, so those filters are never sent.
    */
   constructor(
      client: FrigateClient,
      limit: Int,
      cameras: List<*>,
      label: String?,
      hasClip: Boolean,
      after: Double?,
      before: Double?,
      completion: Continuation?
   ) : this(client, limit, cameras, label, hasClip, after, before, null, null, completion)

   override fun invoke(scope: Any?, completion: Any?): Any? {
      return (create(completion as Continuation, scope) as QueryBlock).invokeSuspend(Unit)
   }

   override fun create(completion: Continuation, value: Any?): Continuation {
      return QueryBlock(client, limit, cameras, label, hasClip, after, before, zone, minScore, completion)
   }

   override fun invokeSuspend(result: Any?): Any? {
      ResultChecks.throwOnFailure(result)
      // limit always goes first, which lets every later filter start with an ampersand.
      val path = StringBuilder("/api/events?limit=").append(limit)
      if (!cameras.isEmpty()) {
         // The names are joined before encoding, so the commas are encoded too: ["a", "b"] gives
         // cameras=a%2Cb.
         path.append("&cameras=").append(URLEncoder.encode(cameras.joinToString(","), "UTF-8"))
      }
      if (label != null) {
         path.append("&labels=").append(URLEncoder.encode(label, "UTF-8"))
      }
      if (zone != null) {
         path.append("&zones=").append(URLEncoder.encode(zone, "UTF-8"))
      }
      if (minScore != null) {
         path.append("&min_score=").append(URLEncoder.encode(minScore, "UTF-8"))
      }
      // hasClip asks for events that have a clip.
      if (hasClip) {
         path.append("&has_clip=1")
      }
      if (after != null) {
         // toPlainString avoids exponent notation: 1.7E9 is written as 1700000000, and
         // 1700000000.5 stays 1700000000.5.
         path.append("&after=").append(BigDecimal.valueOf(after).toPlainString())
      }
      if (before != null) {
         path.append("&before=").append(BigDecimal.valueOf(before).toPlainString())
      }
      return Event.parseList(client.fetchText(path.toString()))
   }
}
