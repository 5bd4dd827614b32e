/*
 * Walks the text held by its z0_2 subclass and hands out the comma-separated pieces one at a time
 * as strings. The field zzb is a state code: 2 means no piece is ready, 1 means a piece is held in
 * zza, 3 means the input is used up, and 4 marks a scan in progress. hasNext computes and keeps a
 * piece, and next hands it out and resets the state to 2, so hasNext may be called any number of
 * times between next calls.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.firebase.messaging.n;
import errors.ErrorReporter;

import java.util.Iterator;

public abstract class x0_2 implements Iterator {
   /**
    * Starts at 2 so the first hasNext call scans for a piece.
    */
   private int zzb = 2;
   private Object zza;

   // Reads the next comma-separated piece of the input and keeps it for next().
   @Override
   public final boolean hasNext() {
      int state = this.zzb;
      if (state != 4) {
         int i = state - 1;
         String piece = null;
         if (state == 0) {
            throw null;
         }

         boolean result = true;
         // State 1 returns true with the held piece untouched, state 3 falls through to false, and
         // only state 2 reaches the scan.
         if (i != 0) {
            if (i != 2) {
               // Set to 4 before scanning, so a re-entrant hasNext during the scan takes the
               // state-4 branch instead of scanning again.
               this.zzb = 4;
               z0_2 splitter = (z0_2)this;
               // The subclass's own zzb is the scan position, separate from this class's state
               // field, and -1 there means no input is left.
               int start = splitter.zzb;

               while(true) {
                  int end = splitter.zzb;
                  if (end == -1) {
                     ((x0_2)splitter).zzb = 3;
                     break;
                  }

                  CharSequence input = ((y0_2)splitter).zza;
                  int length = input.length();
                  w0_2.d(end, length);

                  while(true) {
                     if (end >= length) {
                        end = -1;
                        break;
                     }

                     if (input.charAt(end) == ',') {
                        break;
                     }

                     ++end;
                  }

                  int position;
                  // With no comma left, the piece runs to the end of the input and the position
                  // becomes -1, so the next scan ends the iteration.
                  if (end == -1) {
                     end = splitter.zza.length();
                     splitter.zzb = -1;
                     position = -1;
                  } else {
                     position = end + 1;
                     splitter.zzb = position;
                  }

                  if (position == start) {
                     ++position;
                     splitter.zzb = position;
                     if (position > splitter.zza.length()) {
                        splitter.zzb = -1;
                     }
                     continue;
                  }

                  if (start < end) {
                     splitter.zza.charAt(start);
                  }

                  if (start < end) {
                     splitter.zza.charAt(end - 1);
                  }

                  int limit = splitter.zzc;
                  // zzc counts the pieces still allowed, and at 1 the current piece takes the rest
                  // of the input; with zzc 2, "a,b,c" gives "a" and then "b,c".
                  if (limit == 1) {
                     CharSequence text = splitter.zza;
                     end = text.length();
                     splitter.zzb = -1;
                     if (end > start) {
                        text.charAt(end - 1);
                     }
                  } else {
                     splitter.zzc = limit - 1;
                  }

                  // Empty pieces are kept, so "a,,b" gives "a", "", "b".
                  piece = splitter.zza.subSequence(start, end).toString();
                  break;
               }

               this.zza = piece;
               // The state is 3 here only when the position was already -1, so the piece stays
               // null and false is returned.
               if (this.zzb != 3) {
                  this.zzb = 1;
                  return true;
               }
            }

            result = false;
         }

         return result;
      }

      n.d();
      return false;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // Back to 2 so the following hasNext scans for a fresh piece instead of returning this
         // one again.
         this.zzb = 2;
         Object next = this.zza;
         this.zza = null;
         return next;
      } else {
         ErrorReporter.report();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
