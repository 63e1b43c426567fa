/*
 * Screen model whose state starts from the object passed in.
 */
package app.lazylist;

import cafe.adriel.voyager.core.model.StateScreenModel;

public final class ListScreenModel extends StateScreenModel {

   public ListScreenModel(Object account) {
      super(account);
   }
}
