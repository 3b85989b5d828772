package unnamed;

/**
 * A runtime error that carries the fragment whose state caused it, so handlers can inspect it.
 */
public abstract class FragmentStateException extends RuntimeException {
   public final BaseFragment fragment;

   public FragmentStateException(BaseFragment fragment, String message) {
      super(message);
      this.fragment = fragment;
   }
}
