// Stand-ins for the compose text and clipboard pieces that ActionCoroutine's cut body uses: AnnotatedString's
// builder, PasswordVisualTransformation (a type to test), toClipEntry and the Android clipboard, which hands
// on to the platform ClipboardManager.
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class StyledTextBuilder(text: StyledText) {
   private val builder = StringBuilder(text.text)

   fun append(text: StyledText) {
      builder.append(text.text)
   }

   fun build(): StyledText = StyledText(builder.toString())
}

class PasswordTransformation

class ClipEntry(@JvmField val clipData: ClipData)

object ClipConversions {
   @JvmStatic
   fun toClipEntry(text: StyledText): ClipEntry = ClipEntry(ClipData.newPlainText("plain text", text.text))
}

class AndroidClipboardManager(private val context: Context) {
   fun clipboardManager(): ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}

class AndroidClipboardAccess(@JvmField val owner: AndroidClipboardManager)
