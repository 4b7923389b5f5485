package app.res;

import com.beldetro.chat.core.BeldeTro;
import com.beldetro.chat.exceptions.BeldeTroException;

/** Callback that ignores both the string result and any error. */
public final class NoOpCallbackListener extends BeldeTro.CallbackListener<String> {

  /**
   * Errors are dropped without any handling, so a failed call leaves no trace for the caller.
   */
  @Override
  public final void onError(BeldeTroException e) {
  }

  /**
   * The result string is discarded. Use this only where the outcome is not needed.
   */
  @Override
  public final void onSuccess(String result) {
  }
}
