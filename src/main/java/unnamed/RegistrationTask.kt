/*
 * Runs one of three screen jobs chosen by variant. Variant 0 shares an event clip while showing a
 * status text, and variant 1 registers a push endpoint and its rules at the relay. Variant 2 logs
 * in and reports busy and error state. Each constructor sets variant and stores its inputs in
 * shared fields whose meaning depends on the variant. invoke copies the task through create with
 * the same variant and runs invokeSuspend, which sets resumed before suspending so a later call
 * resumes in the right branch.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

class RegistrationTask : SuspendLambda, Function2 {
   @JvmField var resumed = false
   @JvmField val variant: Byte
   @JvmField val firstInput: Any?
   @JvmField val secondInput: Any?
   @JvmField val client: FrigateClient
   /**
    * Variant 2: the login callback; variants 0 and 1: the scope from create, cleared before
    * suspending.
    */
   @JvmField var scopeOrCallback: Any? = null
   /**
    * Variant 2: busy state; variant 0: status state saved for resumption; variant 1: the endpoint
    * saved for resumption.
    */
   @JvmField var heldValue: Any? = null
   /**
    * Variant 2: error state; variant 0: status state; variant 1: the helper instance.
    */
   @JvmField var statusOrHelper: Any? = null
   /**
    * Variant 2: server URL state; variant 0: context; variant 1: context saved for resumption.
    */
   @JvmField var contextOrUrl: Any? = null

   constructor(
      client: FrigateClient,
      onLoggedIn: Function0<*>,
      busy: MutableState<Any?>,
      error: MutableState<Any?>,
      serverUrl: MutableState<Any?>,
      username: MutableState<Any?>,
      password: MutableState<Any?>,
      completion: Continuation?
   ) : super(2, completion) {
      this.variant = 2
      this.client = client
      this.scopeOrCallback = onLoggedIn
      this.heldValue = busy
      this.statusOrHelper = error
      this.contextOrUrl = serverUrl
      this.firstInput = username
      this.secondInput = password
   }

   constructor(
      status: MutableState<Any?>,
      context: Context,
      client: FrigateClient,
      event: Event,
      names: LinkedHashMap<*, *>,
      completion: Continuation?
   ) : super(2, completion) {
      this.variant = 0
      this.statusOrHelper = status
      this.contextOrUrl = context
      this.client = client
      this.firstInput = event
      this.secondInput = names
   }

   constructor(context: Context, rules: List<*>?, client: FrigateClient, completion: Continuation?) : super(2, completion) {
      this.variant = 1
      this.firstInput = context
      this.secondInput = rules
      this.client = client
   }

   override fun invoke(scope: Any?, completion: Any?): Any? {
      val receiver = scope as CoroutineScope
      val continuation = completion as Continuation
      // All three branches do the same: copy through create, then start invokeSuspend with Unit.
      when (variant.toInt()) {
         0 -> return (create(continuation, receiver) as RegistrationTask).invokeSuspend(Unit)
         1 -> return (create(continuation, receiver) as RegistrationTask).invokeSuspend(Unit)
         else -> return (create(continuation, receiver) as RegistrationTask).invokeSuspend(Unit)
      }
   }

   override fun create(completion: Continuation, value: Any?): Continuation {
      when (variant.toInt()) {
         0 -> {
            val task = RegistrationTask(
               statusOrHelper as MutableState<Any?>,
               contextOrUrl as Context,
               client,
               firstInput as Event,
               secondInput as LinkedHashMap<*, *>,
               completion
            )
            task.scopeOrCallback = value
            return task
         }
         1 -> {
            val task = RegistrationTask(firstInput as Context, secondInput as List<*>?, client, completion)
            task.scopeOrCallback = value
            return task
         }
         else -> {
            // No scope is stored here because this variant already keeps the login callback in
            // scopeOrCallback.
            return RegistrationTask(
               client,
               scopeOrCallback as Function0<*>,
               heldValue as MutableState<Any?>,
               statusOrHelper as MutableState<Any?>,
               contextOrUrl as MutableState<Any?>,
               firstInput as MutableState<Any?>,
               secondInput as MutableState<Any?>,
               completion
            )
         }
      }
   }

   override fun invokeSuspend(result: Any?): Any? {
      val suspended = COROUTINE_SUSPENDED
      when (variant.toInt()) {
         0 -> {
            var status = statusOrHelper as MutableState<Any?>
            val wasResumed = resumed
            var failure: Throwable? = null
            if (wasResumed) {
               if (!wasResumed) {
                  Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               status = heldValue as MutableState<Any?>
               try {
                  ResultChecks.throwOnFailure(result)
               } catch (e: Throwable) {
                  failure = e
               }
            } else {
               ResultChecks.throwOnFailure(result)
               // The status shows a loading text until shareClip ends, then becomes null on
               // success or an error text on failure, including failures thrown before the first
               // suspension.
               status.value = "Lade\u2026"
               val context = contextOrUrl as Context
               val event = firstInput as Event
               @Suppress("UNCHECKED_CAST")
               val names = secondInput as Map<Any?, Any?>
               try {
                  // The camera name is looked up in names by event.camera and is null when that
                  // camera has no entry.
                  val name = names[event.camera] as String?
                  scopeOrCallback = null
                  heldValue = status
                  resumed = true
                  if (EventsScreenKt.shareClip(context, client, event, name, this) === suspended) {
                     return suspended
                  }
               } catch (e: Throwable) {
                  failure = e
               }
            }

            val outcome: Any? = if (failure != null) ResultFailure(failure) else Unit
            val message = if (outcome is ResultFailure) "Fehler" else null
            status.value = message
            return Unit
         }
         1 -> {
            val context = firstInput as Context
            val wasResumed = resumed
            val requestContext: Context
            val endpoint: String
            var rules: List<*>? = null
            var value = result
            var failure: Throwable? = null
            if (wasResumed) {
               if (!wasResumed) {
                  Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               requestContext = contextOrUrl as Context
               endpoint = heldValue as String
               try {
                  ResultChecks.throwOnFailure(value)
               } catch (e: Throwable) {
                  failure = e
               }
            } else {
               ResultChecks.throwOnFailure(value)
               // With no stored endpoint the task returns false without contacting the server or
               // recording an error.
               endpoint = PushPrefs.getEndpoint(context) ?: return false
               val helper = UnifiedPushUtils.instance
               rules = secondInput as List<*>?
               requestContext = context
               // Rules passed in by the caller are used as given. Only null triggers load.
               if (rules == null) {
                  try {
                     scopeOrCallback = null
                     // The endpoint and context are saved in fields so the resumed call can
                     // restore them after load.
                     heldValue = endpoint
                     statusOrHelper = helper
                     contextOrUrl = context
                     resumed = true
                     // rules is a local, so after resumption it is null again and the fallback
                     // below reads the fetched value; only this path suspends.
                     val fetched = client.load(this)
                     if (fetched === suspended) {
                        return suspended
                     }
                     value = fetched
                  } catch (e: Throwable) {
                     failure = e
                  }
               }
            }

            // Without given rules, fall back to an empty list when fetching them fails
            if (rules == null) {
               val outcome: Any? = if (failure != null) {
                  ResultFailure(failure)
               } else {
                  try {
                     value as List<*>?
                  } catch (e: Throwable) {
                     ResultFailure(e)
                  }
               }
               // Example: a failed load or a value that is not a list gives an empty rule list,
               // which is still registered.
               rules = (if (outcome is ResultFailure) emptyList<Any?>() else outcome) as List<*>?
            }

            val ruleSet = UnifiedPushUtils.loadRules(requestContext, rules)
            // The body is a JSON object with endpoint and rules, sent as PUT to /register.
            val body = JSONObject().put("endpoint", endpoint)
            val payload = body.put("rules", UnifiedPushUtils.toJson(ruleSet))
            val accepted = UnifiedPushUtils.postToHuginn(client, "PUT", "/register", payload)
            // A rejection stores a readable error for the context and acceptance clears it; the
            // boolean is the task result.
            PushPrefs.setLastError(context, if (!accepted) "Relay hat die Anmeldung abgelehnt." else null)
            return accepted
         }
         else -> {
            val error = statusOrHelper as MutableState<Any?>
            val busy = heldValue as MutableState<Any?>
            val wasResumed = resumed
            if (wasResumed) {
               if (!wasResumed) {
                  Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               // Set only on the first call, so a resumed login keeps busy true and the error
               // cleared.
               busy.value = true
               error.value = null
            }
            // The busy flag is cleared once the login finished or failed, not while it is suspended
            try {
               try {
                  if (wasResumed) {
                     // A failed login is rethrown here so the catch clauses below handle it the
                     // same way as a failure before suspending.
                     ResultChecks.throwOnFailure(result)
                  } else {
                     // Server URL and username are trimmed; the password is sent as typed.
                     val serverUrl = ((contextOrUrl as MutableState<Any?>).value as String).trim()
                     val username = ((firstInput as MutableState<Any?>).value as String).trim()
                     val password = (secondInput as MutableState<Any?>).value as String
                     resumed = true
                     if (client.login(serverUrl, username, password, this) === suspended) {
                        return suspended
                     }
                  }
                  (scopeOrCallback as Function0<*>).invoke()
               } catch (e: UnauthorizedException) {
                  // Wrong credentials get their own message because this clause is checked before
                  // the general Exception one.
                  error.value = "Benutzername oder Passwort stimmt nicht."
               } catch (e: Exception) {
                  val message = e.message
                  // A null message falls back to the exception's simple class name, so the text
                  // never shows null.
                  error.value = "Server nicht erreichbar (" + (message ?: e.javaClass.simpleName) + ")."
               }
            } catch (e: Throwable) {
               // Throwables that are not Exceptions are not caught above, so busy is cleared
               // before they propagate.
               busy.value = false
               throw e
            }
            busy.value = false
            return Unit
         }
      }
   }
}
