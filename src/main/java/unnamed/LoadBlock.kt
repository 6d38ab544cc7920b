package unnamed

import org.json.JSONObject

/**
 * Loads the cameras from /api/config in the server's order. A camera's group is the first floor
 * group (FrigateClient.FLOOR_LABELS) that lists it, else ""; its main stream is the first of its
 * live streams, else its own name.
 */
class LoadBlock(@JvmField val client: FrigateClient, completion: Continuation?, variant: Byte) : SuspendLambda(2, completion), Function2 {
   override fun invoke(scope: Any?, completion: Any?): Any? {
      return (create(completion as Continuation, scope) as LoadBlock).invokeSuspend(Unit)
   }

   override fun create(completion: Continuation, value: Any?): Continuation {
      return LoadBlock(client, completion, 0)
   }

   override fun invokeSuspend(result: Any?): Any? {
      ResultChecks.throwOnFailure(result)
      val config = JSONObject(client.fetchText("/api/config"))
      val cameras = config.optJSONObject("cameras") ?: JSONObject()
      val groups = config.optJSONObject("camera_groups") ?: JSONObject()
      val list = ArrayList<Any?>()
      for (name in cameras.keys()) {
         var group = ""
         for (groupName in groups.keys()) {
            val members = groups.getJSONObject(groupName).optJSONArray("cameras") ?: continue
            for (i in 0 until members.length()) {
               if (group.isEmpty() && members.getString(i) == name && FrigateClient.FLOOR_LABELS.contains(groupName)) {
                  group = groupName
               }
            }
         }
         val streams = cameras.getJSONObject(name).optJSONObject("live")?.optJSONObject("streams")
         val mainStream = if (streams != null && streams.length() > 0) streams.getString(streams.keys().next()) else name
         list.add(Camera(name, CameraNames.displayName(name), group, mainStream))
      }
      return list
   }
}
