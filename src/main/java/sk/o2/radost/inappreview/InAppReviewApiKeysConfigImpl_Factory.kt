/*
 * Dagger factory that returns a new InAppReviewApiKeysConfigImpl on every get call; the class is
 * built without dependencies.
 */
package sk.o2.radost.inappreview

import dagger.internal.Factory

public class InAppReviewApiKeysConfigImpl_Factory :
    Factory<InAppReviewApiKeysConfigImpl> {
  override fun `get`(): InAppReviewApiKeysConfigImpl = InAppReviewApiKeysConfigImpl()
}
