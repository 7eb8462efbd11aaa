/*
 * Supplies one shared factory that builds a ContextService from the Context the container returns
 * for Context.class.
 */
package app.model;

import android.content.Context;
import inject.Container;
import inject.Factory;

public final class ContextProvider implements Factory {
   public static final ContextProvider instance;

   @Override
   public final Object create(Container container) {
      return new ContextService((Context)container.get(Context.class));
   }

   static {
      instance = new ContextProvider();
   }
}
