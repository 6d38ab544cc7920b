/*
 * Holds a static helper that moves a 32-bit ARGB value into the upper half of a long, and three
 * login field labels. Each label is a FieldLabel wrapped as a composable lambda, and each draws
 * its fixed text.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Colour packing and the labels of the login fields.
 */
public final class Styling {
   /**
    * Each label is created once, when the class is loaded, so every screen that uses it shares the
    * same instance.
    */
   public static final Function2 urlLabel = Lambdas.composableLambdaInstance(-1436810651, new FieldLabel("Server-URL"));
   public static final Function2 userLabel = Lambdas.composableLambdaInstance(1920376366, new FieldLabel("Benutzer"));
   public static final Function2 passwordLabel = Lambdas.composableLambdaInstance(-1013405013, new FieldLabel("Passwort"));

   // For example 0xFFC9C4BB becomes 0xFFC9C4BB00000000.
   public static long color(long argb) {
      // Masking first drops any bits above the low 32, for example from a sign-extended negative
      // int, before the shift. So 0x1FFC9C4BB also becomes 0xFFC9C4BB00000000.
      return (argb & 0xFFFFFFFFL) << 32;
   }

   static final class FieldLabel implements Function2 {
      final String text;

      FieldLabel(String text) {
         this.text = text;
      }

      @Override
      public Object invoke(Object composerObject, Object changedObject) {
         Composer composer = (Composer)composerObject;
         int changed = ((Number)changedObject).intValue();
         // When composer.shouldExecute returns false, the group is skipped and the text drawn
         // earlier stays.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.text(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }
         return kotlin.Unit.INSTANCE;
      }
   }
}
