/*
 * Stores a captured long and then a captured string through the helper's storage, and returns
 * Unit.
 */
package sk.o2.stories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoriesHelperUpdateAction implements Function0 {
    public final StoriesHelper helper;
    public final long longValue;
    public final String stringValue;

    public StoriesHelperUpdateAction(StoriesHelper storiesHelper, long longValue, String stringValue) {
        this.helper = storiesHelper;
        this.longValue = longValue;
        this.stringValue = stringValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StoriesHelper storiesHelper = this.helper;
        // Each call performs both writes in this fixed order, long first and string second, using
        // the values captured at construction.
        storiesHelper.storage.saveLong(this.longValue);
        storiesHelper.storage.saveString(this.stringValue);
        return Unit.INSTANCE;
    }
}
