/*
 * Orders items by whether they appear in a key set, with mode choosing the rule. Mode 0 and any
 * unlisted mode compare Strings and put members first, because false sorts before true and
 * membership is negated. Mode 1 compares SelectionItem ids as strings and puts members last.
 */
package app.extension;

import java.util.Comparator;
import java.util.Set;

import kotlin.comparisons.ComparisonsKt;

import selection.SelectionItem;

public final class SetMembershipComparator implements Comparator {
   public final int mode;
   public final Set keys;

   public SetMembershipComparator(int mode, Set keys) {
      this.mode = mode;
      this.keys = keys;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.mode) {
         case 0: {
            String key = (String)first;
            Set keys = this.keys;
            // For example, with keys {a}, compare("a", "b") compares false with true and returns a
            // negative number, so "a" comes first. Two members or two non-members compare equal.
            return ComparisonsKt.compareValues(!keys.contains(key), !keys.contains((String)second));
         }
         case 1: {
            String key = String.valueOf(((SelectionItem)first).id);
            Set keys = this.keys;
            return ComparisonsKt.compareValues(keys.contains(key), keys.contains(String.valueOf(((SelectionItem)second).id)));
         }
         default: {
            String key = (String)first;
            Set keys = this.keys;
            return ComparisonsKt.compareValues(!keys.contains(key), !keys.contains((String)second));
         }
      }
   }
}
