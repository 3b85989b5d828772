/*
 * Abstract unchecked exception that carries the fragment it concerns along with its message.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateException extends RuntimeException {
   public final Fragment fragment;

   public FragmentStateException(Fragment fragment, String message) {
      super(message);
      this.fragment = fragment;
   }
}
