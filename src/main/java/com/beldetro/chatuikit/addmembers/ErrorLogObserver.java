package com.beldetro.chatuikit.addmembers;

import androidx.lifecycle.Observer;

import com.beldetro.chat.exceptions.BeldeTroException;

/**
 * This class is responsible observing errors.
 */
public final class ErrorLogObserver implements Observer {
   /**
    * Every emitted value must be a BeldeTroException, or the cast throws.
    */
   @Override
   public final void onChanged(Object exception) {
      ((BeldeTroException) exception).printStackTrace();
   }
}
